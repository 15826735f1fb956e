package com.valnevo.radcomm;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnevo.utils.PreferenceHelper;

import payment.gateway.PaymentGateway;

/**
 * Online payment of a quoted request: hands the request and its payable amount to the payment
 * gateway and shows the gateway's answer in the web view. The gateway tells the back office of a
 * payment itself, so nothing is recorded here.
 */
public class PaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        ((TextView) findViewById(R.id.txtHeader)).setText(new PreferenceHelper(this).getAppHeader());
        Button btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All four extras are Strings; RequestNo is "" after a new rental request.
        Bundle bundle = getIntent().getExtras();
        String requestType = bundle.getString("RequestType");
        String requestID = bundle.getString("RequestID");
        String requestNo = bundle.getString("RequestNo");
        String payableAmount = bundle.getString("PayableAmount");

        PaymentGateway.Result result = PaymentGateway.checkout(requestType + "-" + requestID, payableAmount);
        String page = "<h3>Online Payment</h3>"
                + "<p>Request No: " + requestNo + "</p>"
                + "<p>Amount: " + payableAmount + "</p>"
                + "<p><b>" + (result.paid ? "Paid" : "Not paid") + "</b></p>"
                + "<p>" + result.message + "</p>";
        ((WebView) findViewById(R.id.webkit)).loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
