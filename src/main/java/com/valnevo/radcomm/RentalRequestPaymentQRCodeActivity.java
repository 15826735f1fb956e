/*
 * Displays the payment breakdown for one rental request and offers two ways forward: paying online
 * or opening a payment confirmation form. onCreate reads the "RequestNo" extra and the
 * "paymentInfo" extra, which is a JSON string. It parses the amounts into fields, shows the
 * server's text in the table and hides rows whose amount is zero. The two button listeners read
 * the fields filled in during onCreate, so they carry whatever parsing left behind: the defaults
 * 0, null or "" when paymentInfo is absent.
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

public class RentalRequestPaymentQRCodeActivity extends AppCompatActivity {

    Button btnBack;
    Button btnPayOnline, btnPaymentDetails;

    TableRow trRentPerDay, trRentalDays, trAmount, trDiscountAmount, trTotalAmount, trShippingCharges, trFinalAmount;
    TableRow trIGSTAmount, trCGSTAmount, trSGSTAmount;

    TextView txtRentPerDay, txtRentalDays, txtAmount, txtDiscountAmount, txtTotalAmount, txtShippingCharges, txtFinalAmount;
    TextView txtIGSTAmount, txtCGSTAmount, txtSGSTAmount, txtPayableAmt, lblInspectionPerTonDay, lblPerTonDay;

    /**
     * Stays "" when the "RequestNo" extra is absent, and is then passed on as an empty string.
     */
    String RequestNo = "";
    /**
     * These ints default to 0, so without paymentInfo the inspection branch is skipped and
     * RequestID is sent as "0".
     */
    int RequestID, InspectionHr, InspectionQty, RentalDays;
    /**
     * These are boxed Doubles, so they are null until parsed. The zero checks below unbox them,
     * which is only reached after parsing succeeds.
     */
    Double PerDayAmount, Amount, DiscountAmt, TotalAmt, ShipmentAmt, FinalAmt, IGSTAmt, CGSTAmt, SGSTAmt, GrandAmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_qr_code);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(new PreferenceHelper(this).getAppHeader());

        btnBack = (Button) findViewById(R.id.btnBack);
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

        lblInspectionPerTonDay = (TextView) findViewById(R.id.lblInspectionPerTonDay);
        lblPerTonDay = (TextView) findViewById(R.id.lblPerTonDay);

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


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // All amounts arrive as strings. parseInt or parseDouble throws on empty or non-numeric
        // text, such as "1,500". One bad field leaves nothing to pay, and the screen closes.
        try {

            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RequestNo")) {
                RequestNo = bundle.getString("RequestNo");
            }
            if (bundle != null && bundle.containsKey("paymentInfo")) {
                String response = bundle.getString("paymentInfo");

                JSONObject object = new JSONObject(response);

                RequestID = Integer.parseInt(object.getString("request_id"));

                InspectionHr = Integer.parseInt(object.getString("inspection_hr"));
                InspectionQty = Integer.parseInt(object.getString("inspection_qty"));
                PerDayAmount = Double.parseDouble(object.getString("per_day_amount"));

                RentalDays = Integer.parseInt(object.getString("rental_days"));
                Amount = Double.parseDouble(object.getString("amount"));
                DiscountAmt = Double.parseDouble(object.getString("discount_amount"));
                TotalAmt = Double.parseDouble(object.getString("total_amount"));
                ShipmentAmt = Double.parseDouble(object.getString("shipment_charge"));
                FinalAmt = Double.parseDouble(object.getString("final_amount"));

                IGSTAmt = Double.parseDouble(object.getString("igst_amount"));
                CGSTAmt = Double.parseDouble(object.getString("cgst_amount"));
                SGSTAmt = Double.parseDouble(object.getString("sgst_amount"));
                GrandAmt = Double.parseDouble(object.getString("grand_amount"));

                // The table shows the server's text exactly as sent, not the parsed numbers.
                // "1500.50" appears as "1500.50", while the parsed values only drive the row
                // visibility.
                txtRentPerDay.setText(object.getString("per_day_amount"));
                txtRentalDays.setText(object.getString("rental_days"));
                txtAmount.setText(object.getString("amount"));
                // A "-" is put in front of the text, so a discount of "200" is shown as "-200".
                txtDiscountAmount.setText("-"+object.getString("discount_amount"));
                txtTotalAmount.setText(object.getString("total_amount"));
                txtShippingCharges.setText(object.getString("shipment_charge"));
                txtFinalAmount.setText(object.getString("final_amount"));

                txtIGSTAmount.setText(object.getString("igst_amount"));
                txtCGSTAmount.setText(object.getString("cgst_amount"));
                txtSGSTAmount.setText(object.getString("sgst_amount"));
                txtPayableAmt.setText(object.getString("grand_amount"));

                // Both values must be positive to switch to inspection wording. For example, with
                // inspection_hr 4 and inspection_qty 10, the rental-days row is relabelled and
                // shows 10. If either value is 0, the rental labels and rental_days stay.
                if (InspectionHr > 0 && InspectionQty > 0) {

                    lblInspectionPerTonDay.setText("Rent/Inspection Service (Per Ton)");
                    lblPerTonDay.setText("Inspection Qty (in Ton)");

                    txtRentalDays.setText(object.getString("inspection_qty"));
                }

                // The comparison is numeric, so "0.00" also parses to 0.0 and hides the row. A
                // zero discount hides the total row along with the discount row.
                if(DiscountAmt == 0) {
                    trDiscountAmount.setVisibility(View.GONE);
                    trTotalAmount.setVisibility(View.GONE);
                }

                // A zero shipping charge hides the final-amount row as well.
                if(ShipmentAmt == 0) {
                    trShippingCharges.setVisibility(View.GONE);
                    trFinalAmount.setVisibility(View.GONE);
                }

                // Each tax row is hidden on its own, so an IGST-only bill shows just the IGST row.
                if(IGSTAmt == 0)
                    trIGSTAmount.setVisibility(View.GONE);

                if(CGSTAmt == 0)
                    trCGSTAmount.setVisibility(View.GONE);

                if(SGSTAmt == 0)
                    trSGSTAmount.setVisibility(View.GONE);
            }

        }
        catch (Exception ex) {
            System.out.print(ex.getMessage());
            // The toast survives the screen closing because it is shown independently of the
            // activity.
            Toast.makeText(this, "Error getting payment details", Toast.LENGTH_LONG).show();
            // finish() only schedules the close. The rest of onCreate still runs and attaches both
            // button listeners.
            finish();
        }



        // Hands the payment off to PaymentActivity with the request id and number, the grand
        // total, and a type tag.
        btnPayOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RentalRequestPaymentQRCodeActivity.this, PaymentActivity.class);
                intent.putExtra("RequestID", String.valueOf(RequestID));
                intent.putExtra("RequestNo", RequestNo);
                // Sends the parsed double, not the server text. For example, "1500" is sent as
                // "1500.0". Without paymentInfo, GrandAmt is still null and the extra is the text
                // "null".
                intent.putExtra("PayableAmount", String.valueOf(GrandAmt));
                // This tag tells PaymentActivity that the payment belongs to a rental request.
                intent.putExtra("RequestType", "RentalDevice");
                startActivity(intent);
            }
        });

        btnPaymentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RentalRequestPaymentQRCodeActivity.this, RentalPaymentConfirmationFormActivity.class);
                // This screen uses the key "request_id", while PaymentActivity receives
                // "RequestID". Without paymentInfo, both carry "0".
                intent.putExtra("request_id", String.valueOf(RequestID));
                startActivity(intent);
            }
        });
    }
}
