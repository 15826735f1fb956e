/*
 * Builds a screen under the app header with a scrolling marquee line, two QR images that serve as
 * entry points to QRActivity, and a back button that closes the screen.
 */
package com.valnevo.radcomm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnevo.utils.PreferenceHelper;

/**
 * Shows a scrolling marquee and QR images. The website and contact images each open QRActivity
 * with a "qr_type" extra.
 */
public class CustomProductActivity extends AppCompatActivity {
    Button btnBack;
    ImageView imgQRDisplay, imgWebSiteQR, imgContactQR;
    TextView txtDisplay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_product);

        TextView marqTextView = (TextView) findViewById(R.id.marqueeText);
        // A marquee TextView scrolls only while selected, so this call starts the animation
        // without the view needing focus.
        marqTextView.setSelected(true);

        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        TextView txtHeader = (TextView)findViewById(R.id.txtHeader);
        txtHeader.setText(preferenceHelper.getAppHeader());

        txtDisplay = (TextView)findViewById(R.id.txtDisplay);
        imgQRDisplay = (ImageView)findViewById(R.id.imgQRDisplay);
        btnBack = (Button)findViewById(R.id.btnBack);
        imgWebSiteQR = (ImageView)findViewById(R.id.imgWebSiteQR);
        imgContactQR = (ImageView)findViewById(R.id.imgContactQR);


        imgWebSiteQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QRActivity shows the code that qr_type names; Back returns here.
                Intent intent = new Intent(CustomProductActivity.this,  QRActivity.class);
                // The two image listeners differ only in this value, "WebSite" here and "Contact"
                // below; no other data goes with the intent.
                intent.putExtra("qr_type", "WebSite");
                startActivity(intent);
            }
        });

        imgContactQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomProductActivity.this,  QRActivity.class);
                intent.putExtra("qr_type", "Contact");
                startActivity(intent);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen and returns to whatever started it.
                finish();
            }
        });

    }
}
