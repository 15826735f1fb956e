/*
 * Displays the charge breakdown of a calibration request that arrives as a JSON string extra, then
 * lets the user pay online or open the payment details form. onCreate binds the views, reads
 * RequestNo and paymentInfo from the launching intent, parses every amount into fields, copies the
 * same raw strings into the text views and hides rows whose amounts are zero. RequestID, RequestNo
 * and GrandAmt are the state left for the two button listeners, which forward them as string
 * extras to the next screen.
 */
package com.valnevo.radcomm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valnevo.utils.PreferenceHelper;

import org.json.JSONObject;

public class CalibrationPaymentQRCodeActivity extends AppCompatActivity {
    Button btnBack,btnPayOnline,btnPaymentDetails;
    String RequestNo = "";
    TableRow trRentPerDay,trRentalDays,trAmount,trDiscountAmount,trTotalAmount,trShippingCharges,trFinalAmount,trIGSTAmount,trCGSTAmount,trSGSTAmount;
    TextView txtRentPerDay,txtRentalDays,txtAmount,txtDiscountAmount,txtTotalAmount,txtShippingCharges,txtFinalAmount,txtIGSTAmount,txtCGSTAmount,txtSGSTAmount,txtPayableAmt;
    /**
     * RequestID and qty keep their default of 0 when no paymentInfo extra is given.
     */
    int RequestID;
    /**
     * Boxed Doubles, so each stays null until paymentInfo is parsed; the zero checks below unbox
     * them, and they are reached only after all twelve values have been assigned.
     */
    Double UnitAmount,Amount,DiscountAmt,TotalAmt,ShipmentAmt,FinalAmt,IGSTAmt,CGSTAmt,SGSTAmt,GrandAmt;
    int qty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_qr_code);

        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        TextView txtHeader = (TextView)findViewById(R.id.txtHeader);
        txtHeader.setText(preferenceHelper.getAppHeader());

        btnBack = (Button)findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        btnPayOnline = (Button)findViewById(R.id.btnPayOnline);
        btnPaymentDetails =(Button)findViewById(R.id.btnPaymentDetails);

        //-----Calibration Details---

        trRentPerDay=(TableRow)findViewById(R.id.trRentPerDay);
        trRentalDays=(TableRow)findViewById(R.id.trRentalDays);
        trAmount=(TableRow)findViewById(R.id.trAmount);
        trDiscountAmount=(TableRow)findViewById(R.id.trDiscountAmount);
        trTotalAmount=(TableRow)findViewById(R.id.trTotalAmount);
        trShippingCharges=(TableRow)findViewById(R.id.trShippingCharges);
        trFinalAmount=(TableRow)findViewById(R.id.trFinalAmount);
        trIGSTAmount=(TableRow)findViewById(R.id.trIGSTAmount);
        trCGSTAmount=(TableRow)findViewById(R.id.trCGSTAmount);
        trSGSTAmount=(TableRow)findViewById(R.id.trSGSTAmount);

        txtRentPerDay=(TextView)findViewById(R.id.txtRentPerDay);
        txtRentalDays=(TextView)findViewById(R.id.txtRentalDays);
        txtAmount=(TextView)findViewById(R.id.txtAmount);
        txtDiscountAmount=(TextView)findViewById(R.id.txtDiscountAmount);
        txtTotalAmount=(TextView)findViewById(R.id.txtTotalAmount);
        txtShippingCharges=(TextView)findViewById(R.id.txtShippingCharges);
        txtFinalAmount=(TextView)findViewById(R.id.txtFinalAmount);
        txtIGSTAmount=(TextView)findViewById(R.id.txtIGSTAmount);
        txtCGSTAmount=(TextView)findViewById(R.id.txtCGSTAmount);
        txtSGSTAmount=(TextView)findViewById(R.id.txtSGSTAmount);

        txtPayableAmt=(TextView)findViewById(R.id.txtPayableAmt);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try
        {
            // getExtras returns null when the intent carries no extras, hence the null check
            // before each containsKey.
            Bundle extras = getIntent().getExtras();
            if(extras!=null && extras.containsKey("RequestNo"))
            {
                RequestNo = extras.getString("RequestNo");
            }

            if(extras!=null && extras.containsKey("paymentInfo"))
            {
                String paymentInfo = extras.getString("paymentInfo");

                // A paymentInfo string that is not a JSON object makes this constructor throw
                // JSONException, which lands in the catch below.
                JSONObject json = new JSONObject(paymentInfo);

                // getString throws if a key is missing and turns JSON numbers into text, so both
                // 1500 and "1500.00" parse. All twelve values are parsed before any text is set,
                // so one bad value leaves every view untouched. request_id and qty go through
                // Integer.parseInt, so a decimal such as "3.0" throws.
                RequestID = Integer.parseInt(json.getString("request_id"));
                UnitAmount = Double.parseDouble(json.getString("unit_amount"));
                qty = Integer.parseInt(json.getString("qty"));
                Amount = Double.parseDouble(json.getString("amount"));
                DiscountAmt = Double.parseDouble(json.getString("discount_amount"));
                TotalAmt = Double.parseDouble(json.getString("total_amount"));
                ShipmentAmt = Double.parseDouble(json.getString("shipment_charge"));
                FinalAmt = Double.parseDouble(json.getString("final_amount"));
                IGSTAmt = Double.parseDouble(json.getString("igst_amount"));
                CGSTAmt = Double.parseDouble(json.getString("cgst_amount"));
                SGSTAmt = Double.parseDouble(json.getString("sgst_amount"));
                GrandAmt = Double.parseDouble(json.getString("grand_amount"));

                // The views show the server's strings as given, not the parsed numbers, so
                // "1500.50" appears exactly so, with no rounding or currency format added here.
                txtRentPerDay.setText(json.getString("unit_amount"));
                txtRentalDays.setText(json.getString("qty"));
                txtAmount.setText(json.getString("amount"));
                txtDiscountAmount.setText(json.getString("discount_amount"));
                txtTotalAmount.setText(json.getString("total_amount"));
                txtShippingCharges.setText(json.getString("shipment_charge"));
                txtFinalAmount.setText(json.getString("final_amount"));
                txtIGSTAmount.setText(json.getString("igst_amount"));
                txtCGSTAmount.setText(json.getString("cgst_amount"));
                txtSGSTAmount.setText(json.getString("sgst_amount"));

                txtPayableAmt.setText(json.getString("grand_amount"));

                // These two rows are hidden whenever paymentInfo is present, though their text was
                // set above; unit_amount and qty must still parse for the screen to stay open.
                trRentPerDay.setVisibility(View.GONE);
                trRentalDays.setVisibility(View.GONE);
                // The test is on the parsed value, so "0", "0.0" and "0.00" all hide the discount
                // and total rows together, while a discount of 0.01 keeps both.
                if(DiscountAmt == 0)
                {
                    trDiscountAmount.setVisibility(View.GONE);
                    trTotalAmount.setVisibility(View.GONE);
                }
                // Shipping and final-amount rows are hidden as a pair on the same rule.
                if(ShipmentAmt == 0)
                {
                    trShippingCharges.setVisibility(View.GONE);
                    trFinalAmount.setVisibility(View.GONE);
                }
                // Each tax row is hidden on its own, so IGST 0 with CGST and SGST of 90 each
                // leaves only the CGST and SGST rows showing.
                if(IGSTAmt == 0)
                {
                    trIGSTAmount.setVisibility(View.GONE);
                }
                if(CGSTAmt == 0)
                {
                    trCGSTAmount.setVisibility(View.GONE);
                }
                if(SGSTAmt == 0)
                {
                    trSGSTAmount.setVisibility(View.GONE);
                }
            }

        }
        catch (Exception ex)
        {
            // Payment info that cannot be read leaves no request or amount to pay, so the screen
            // tells the user and closes.
            System.out.print(ex.getMessage());
            Toast.makeText(this, "Error getting payment details", Toast.LENGTH_LONG).show();
            finish();
        }

        btnPayOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalibrationPaymentQRCodeActivity.this, PaymentActivity.class);
                // Everything is sent as a string. Without paymentInfo, GrandAmt is unset and
                // String.valueOf gives the text "null" for PayableAmount.
                intent.putExtra("RequestID",String.valueOf(RequestID));
                intent.putExtra("RequestNo",RequestNo);
                intent.putExtra("PayableAmount", String.valueOf(GrandAmt));
                // RequestType is the fixed text "Calibration"; the other three extras come from
                // the fields set in onCreate.
                intent.putExtra("RequestType", "Calibration");
                startActivity(intent);
            }
        });

        btnPaymentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalibrationPaymentQRCodeActivity.this, CalibrationPaymentConfirmationFormActivity.class);
                // Only the request id is passed, as a string; without paymentInfo RequestID is
                // still 0, so "0" is sent.
                intent.putExtra("request_id",String.valueOf(RequestID));
                startActivity(intent);
            }
        });
    }
}
