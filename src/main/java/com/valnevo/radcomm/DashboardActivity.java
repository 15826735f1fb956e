/*
 * Sets the header text from PreferenceHelper and starts the marquee, then wires each service tile
 * to open its screen and the two QR icons to open QRActivity, each with a different qr_type extra.
 */
package com.valnevo.radcomm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnevo.utils.PreferenceHelper;

/**
 * The logged-in home screen: one tile per service, and the header's QR icons.
 */
public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        ((TextView) findViewById(R.id.txtHeader)).setText(preferenceHelper.getAppHeader());
        ((TextView) findViewById(R.id.marqueeText)).setSelected(true);

        open(R.id.layNewRequest, RentalRequestFormActivity.class);
        // The buy and calibration tiles open the customer step, the first step of their wizards.
        open(R.id.layBuyNewDevice, BuyDeviceCustomerWizardFormActivity.class);
        open(R.id.layCallibrationRequest, CalibrationCustomerFormActivity.class);
        open(R.id.layBuyedDevice, MyDeviceActivity.class);
        open(R.id.layProfile, ProfileFormActivity.class);
        open(R.id.laySupportRequest, SupportRequestActivity.class);
        open(R.id.layViewProduct, MainActivity.class);
        open(R.id.layFAQ, FAQActivity.class);
        showQR(R.id.imgWebSiteQR, "WebSite");
        showQR(R.id.imgContactQR, "Contact");
    }

    /**
     * The screen opens with no extras, so it gets no data from the dashboard.
     */
    private void open(int tileId, final Class<?> screen) {
        findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardActivity.this, screen));
            }
        });
    }

    private void showQR(int iconId, final String qrType) {
        findViewById(iconId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qr_type extra, "WebSite" or "Contact", is what tells the two icons apart.
                Intent intent = new Intent(DashboardActivity.this, QRActivity.class);
                intent.putExtra("qr_type", qrType);
                startActivity(intent);
            }
        });
    }
}
