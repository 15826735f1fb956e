/*
 * Acts as a menu of three tappable layouts, each opening a history screen for rentals, bought
 * devices or calibration requests, with a back button that closes the menu.
 */
package com.valnevo.radcomm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnevo.utils.PreferenceHelper;

public class MyDeviceActivity extends AppCompatActivity {
    Button btnBack;
    PreferenceHelper preferenceHelper;
    LinearLayout layRentalHistory,layBuyedDeviceHistory,layCalibrationRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_device);

        preferenceHelper = new PreferenceHelper(this);
        TextView txtHeader = (TextView)findViewById(R.id.txtHeader);
        txtHeader.setText(preferenceHelper.getAppHeader());

        btnBack = (Button)findViewById(R.id.btnBack);
        // The back button is made visible in code, as on the other screens that share this header.
        btnBack.setVisibility(View.VISIBLE);
        layRentalHistory=(LinearLayout) findViewById(R.id.layRentalHistory);
        layBuyedDeviceHistory=(LinearLayout) findViewById(R.id.layBuyedDeviceHistory);
        layCalibrationRequest=(LinearLayout) findViewById(R.id.layCalibrationRequest);



        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tile starts its screen with a plain intent and no extras, so nothing about the user
        // or a request is handed over from this menu.
        layRentalHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDeviceActivity.this,  RentalRequestHistoryActivity.class);
                startActivity(intent);
            }
        });
        layBuyedDeviceHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDeviceActivity.this,   BuyDeviceHistoryActivity.class);
                startActivity(intent);
            }
        });
        // Calibration history is the third entry; like the other two, one tap opens one activity,
        // and the tiles share no state.
        layCalibrationRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDeviceActivity.this,   CalibrationHistoryActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
    }

}
