/*
 * Shows the payment breakdown for a device purchase request and sends the user on to pay or to
 * enter payment details. onCreate binds the header, rows and labels, then reads the "RequestNo"
 * and "paymentInfo" intent extras. It parses the JSON amounts into fields, puts the raw strings
 * into the labels, and hides rows whose amounts are zero. RequestID, RequestNo and GrandAmt are
 * kept as fields because the two button handlers read them later, at click time, to build intents
 * for PaymentActivity and BuyPaymentConfirmationFormActivity.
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

public class BuyRequestPaymentQRCodeActivity extends AppCompatActivity {

    Button btnBack, btnPayOnline, btnPaymentDetails;
    TableRow trRentPerDay, trRentalDays,trAmount, trDiscountAmount, trTotalAmount, trShippingCharges, trFinalAmount,
            trIGSTAmount, trCGSTAmount, trSGSTAmount;
    TextView txtRentPerDay, txtRentalDays,txtAmount, txtDiscountAmount, txtTotalAmount, txtShippingCharges, txtFinalAmount,
            txtIGSTAmount, txtCGSTAmount, txtSGSTAmount, txtPayableAmt;
    /**
     * RequestID keeps its default of 0 until paymentInfo is parsed, and both button handlers send
     * that value as a string.
     */
    int RequestID, qty;
    /**
     * These are boxed Doubles, so they stay null until parsing reaches them, and the zero checks
     * below unbox them.
     */
    Double UnitAmount, Amount, DiscountAmt, TotalAmt, ShipmentAmt, FinalAmt, IGSTAmt, CGSTAmt, SGSTAmt, GrandAmt;
    String RequestNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_qr_code);

        final TextView txtHeader = findViewById(R.id.txtHeader);
        // The header text comes from stored preferences rather than from the layout.
        txtHeader.setText(new PreferenceHelper(BuyRequestPaymentQRCodeActivity.this).getAppHeader());

        btnBack = findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);

        btnPayOnline = (Button) findViewById(R.id.btnPayOnline);
        btnPaymentDetails = (Button) findViewById(R.id.btnPaymentDetails);

        trRentPerDay = (TableRow) findViewById(R.id.trRentPerDay);
        trRentalDays = (TableRow) findViewById(R.id.trRentalDays);
        trAmount = (TableRow) findViewById(R.id.trAmount);
        trDiscountAmount = (TableRow) findViewById(R.id.trDiscountAmount);
        trTotalAmount = (TableRow) findViewById(R.id.trTotalAmount);
        trShippingCharges = (TableRow) findViewById(R.id.trShippingCharges);
        trFinalAmount = (TableRow) findViewById(R.id.trFinalAmount);
        trIGSTAmount = (TableRow) findViewById(R.id.trIGSTAmount);
        trCGSTAmount = (TableRow) findViewById(R.id.trCGSTAmount);
        trSGSTAmount = (TableRow) findViewById(R.id.trSGSTAmount);

        txtRentPerDay = (TextView) findViewById(R.id.txtRentPerDay);
        txtRentalDays = (TextView) findViewById(R.id.txtRentalDays);
        txtAmount = (TextView) findViewById(R.id.txtAmount);
        txtDiscountAmount = (TextView) findViewById(R.id.txtDiscountAmount);
        txtTotalAmount = (TextView) findViewById(R.id.txtTotalAmount);
        txtShippingCharges = (TextView) findViewById(R.id.txtShippingCharges);
        txtFinalAmount = (TextView) findViewById(R.id.txtFinalAmount);
        txtIGSTAmount = (TextView) findViewById(R.id.txtIGSTAmount);
        txtCGSTAmount = (TextView) findViewById(R.id.txtCGSTAmount);
        txtSGSTAmount = (TextView) findViewById(R.id.txtSGSTAmount);
        txtPayableAmt = (TextView) findViewById(R.id.txtPayableAmt);

        // Back only calls finish(), so Android returns to whichever activity started this one.
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try{
            // Both extras are optional, and a missing Bundle or key leaves the field defaults in
            // place.
            Bundle b = getIntent().getExtras();
            if (b != null) {
                if (b.containsKey("RequestNo")) {
                    RequestNo = b.getString("RequestNo");
                }
            }

            if (b != null) {
                if(b.containsKey("paymentInfo")) {
                    String paymentInfo = b.getString("paymentInfo");
                    JSONObject jRentObj = new JSONObject(paymentInfo);
                    // getString converts a numeric JSON value to text before parsing, so 150 and
                    // "150" both give 150.0. A missing key throws, and the catch below closes the
                    // screen.
                    RequestID = Integer.parseInt(jRentObj.getString(("request_id")));
                    UnitAmount = Double.parseDouble(jRentObj.getString(("unit_amount")));
                    qty = Integer.parseInt(jRentObj.getString(("qty")));
                    Amount = Double.parseDouble(jRentObj.getString(("amount")));
                    DiscountAmt = Double.parseDouble(jRentObj.getString(("discount_amount")));
                    TotalAmt = Double.parseDouble(jRentObj.getString(("total_amount")));
                    ShipmentAmt = Double.parseDouble(jRentObj.getString(("shipment_charge")));
                    FinalAmt = Double.parseDouble(jRentObj.getString(("final_amount")));
                    IGSTAmt = Double.parseDouble(jRentObj.getString(("igst_amount")));
                    CGSTAmt = Double.parseDouble(jRentObj.getString(("cgst_amount")));
                    SGSTAmt = Double.parseDouble(jRentObj.getString(("sgst_amount")));
                    GrandAmt = Double.parseDouble(jRentObj.getString(("grand_amount")));

                    // The labels show the strings exactly as received, not the parsed doubles, so
                    // a value sent as "150.00" is shown as "150.00" rather than "150.0".
                    txtRentPerDay.setText(jRentObj.getString(("unit_amount")));
                    txtRentalDays.setText(jRentObj.getString(("qty")));
                    txtAmount.setText(jRentObj.getString(("amount")));
                    txtDiscountAmount.setText(jRentObj.getString(("discount_amount")));
                    txtTotalAmount.setText(jRentObj.getString(("total_amount")));
                    txtShippingCharges.setText(jRentObj.getString(("shipment_charge")));
                    txtFinalAmount.setText(jRentObj.getString(("final_amount")));
                    txtIGSTAmount.setText(jRentObj.getString(("igst_amount")));
                    txtCGSTAmount.setText(jRentObj.getString(("cgst_amount")));
                    txtSGSTAmount.setText(jRentObj.getString(("sgst_amount")));
                    txtPayableAmt.setText(jRentObj.getString(("grand_amount")));

                    // The rent-per-day and rental-days rows are hidden whenever paymentInfo is
                    // present, whatever their values.
                    trRentPerDay.setVisibility(View.GONE);
                    trRentalDays.setVisibility(View.GONE);
                    // This is an exact comparison against zero after unboxing. A discount of
                    // "0.00" parses to 0.0 and hides both the discount and total rows, while
                    // "0.01" keeps both visible.
                    if(DiscountAmt == 0) {
                        trDiscountAmount.setVisibility(View.GONE);
                        trTotalAmount.setVisibility(View.GONE);
                    }
                    // The shipping and final-amount rows are shown or hidden together, using the
                    // same exact-zero rule as the discount.
                    if(ShipmentAmt == 0) {
                        trShippingCharges.setVisibility(View.GONE);
                        trFinalAmount.setVisibility(View.GONE);
                    }
                    // Each GST row is checked on its own. For example, IGST 18.0 with CGST and
                    // SGST at 0.0 leaves only the IGST row visible.
                    if(IGSTAmt == 0) {
                        trIGSTAmount.setVisibility(View.GONE);
                    }
                    if(CGSTAmt == 0) {
                        trCGSTAmount.setVisibility(View.GONE);
                    }
                    if(SGSTAmt == 0) {
                        trSGSTAmount.setVisibility(View.GONE);
                    }
                }
            }

        }catch(Exception e){
            // Payment info that cannot be read leaves no request or amount to pay, so the screen
            // tells the user and closes.
            System.out.print(e.getMessage());
            Toast.makeText(this, "Error getting payment details", Toast.LENGTH_LONG).show();
            // finish() does not return from onCreate, so the button listeners below are still
            // attached before the activity closes.
            finish();
        }

        // The fields are read when the button is clicked, not when the listener is created, so it
        // always sees the values left by the parsing above.
        btnPayOnline.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(BuyRequestPaymentQRCodeActivity.this, PaymentActivity.class);
                // RequestID stays 0 when paymentInfo is absent.
                mIntent.putExtra("RequestID", String.valueOf(RequestID));
                mIntent.putExtra("RequestNo", RequestNo);
                // GrandAmt stays null when paymentInfo is absent, and String.valueOf then passes
                // the text "null".
                mIntent.putExtra("PayableAmount", String.valueOf(GrandAmt));
                // A fixed request type is sent along with the id, number and payable amount.
                mIntent.putExtra("RequestType", "BuyDevice");
                startActivity(mIntent);
            }
        });

        btnPaymentDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(BuyRequestPaymentQRCodeActivity.this, BuyPaymentConfirmationFormActivity.class);
                // The id goes under the key "request_id", unlike the "RequestID" key used for
                // PaymentActivity, and it is likewise 0 when paymentInfo was absent.
                mIntent.putExtra("request_id", String.valueOf(RequestID));
                startActivity(mIntent);
            }
        });
    }
}
