/*
 * Shows a list of rental requests, each a map of string fields, as RecyclerView rows and offers
 * the actions each row's status allows. Binding fills the row text, switches the date labels
 * between one inspection date and a from/to range, and shows only the buttons that fit the status.
 * The pay, reschedule and quotation buttons start other screens, or an external viewer, with
 * values taken from the row's map. The cancel button opens a dialog that collects a message and
 * sends it with a Volley POST. On a successful cancel the host, which must be an Activity, is
 * replaced by a fresh history screen.
 */
package com.valnevo.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valnevo.radcomm.R;
import com.valnevo.radcomm.RentalRequestDeviceTonBaseFormActivity;
import com.valnevo.radcomm.RentalRequestHistoryActivity;
import com.valnevo.radcomm.RentalRequestPaymentQRCodeActivity;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each row map must hold "status" and "offer_no", because both are read through equalsIgnoreCase.
 * Other keys may be absent, and a TextView then gets null.
 */
public class RentalDeviceAdapter extends RecyclerView.Adapter<RentalDeviceAdapter.ViewHolder> {
    /**
     * Holds the dialog built most recently by showCancelDialog. The dialog's own buttons close it
     * through a local reference, not through this field.
     */
    AlertDialog mCancelDialog;
    /**
     * Shared by every cancel request. The response and error callbacks dismiss whatever dialog
     * this field holds when they run.
     */
    ProgressDialog progressDialog;
    private Context mcontext;
    /**
     * The caller's list itself. Adapter positions are indexes into it, so outside changes need a
     * matching notify call.
     */
    private ArrayList<HashMap<String, String>> mDataset;

    /**
     * Position must be from 0 to the list size. notifyItemInserted lets RecyclerView animate just
     * that row instead of rebinding every row.
     */
    public void add(int position, HashMap<String, String> item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Finds the row with equals on the map, so when two maps are equal the first one is removed.
     * The item must be in the list.
     */
    public void remove(HashMap<String, String> item) {
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public RentalDeviceAdapter(Context context, ArrayList<HashMap<String, String>> data) {
        mcontext = context;
        mDataset = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_rental_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are reused, so every view that can vary is set on each bind. Otherwise a row
        // would keep the state of an earlier row.
        final HashMap<String, String> itemData = mDataset.get(position);

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData

        holder.txtRequestNo.setText(itemData.get("request_no"));
        holder.txtRequestDate.setText(itemData.get("request_date"));
        holder.txtRentFromDate.setText(itemData.get("from_date"));
        holder.txtRentToDate.setText(itemData.get("to_date"));
        holder.txtInspectionHr.setText(itemData.get("inspection_hr"));
        holder.txtInspectionQty.setText(itemData.get("inspection_qty"));
        holder.txtDeviceName.setText(itemData.get("device_name"));
        holder.txtInstallationLocation.setText(itemData.get("installation_location"));

        // Stays 0 when the value is missing or not an integer, for example "" or "2.5". Such a row
        // is shown as a rent range.
        int inspection_hr = 0;
        try {
            inspection_hr = Integer.parseInt(itemData.get("inspection_hr"));
        } catch (Exception ex) {
        }

        // For example "3" hours gives a single "Inspection Date" and hides the to-date. INVISIBLE
        // keeps the space the to-date takes, so the layout does not shift, while GONE below
        // removes the hours/quantity block entirely.
        if (inspection_hr > 0) {
            holder.lblInspectionFromDate.setText("Inspection Date");
            holder.lblInspectionToDate.setVisibility(View.INVISIBLE);
            holder.txtRentToDate.setVisibility(View.INVISIBLE);
            holder.layInspectionHrQty.setVisibility(View.VISIBLE);
        } else {
            holder.lblInspectionFromDate.setText("Rent/Inspection From Date");
            holder.lblInspectionToDate.setVisibility(View.VISIBLE);
            holder.txtRentToDate.setVisibility(View.VISIBLE);
            holder.layInspectionHrQty.setVisibility(View.GONE);
        }

        // Only a successful request shows its remaining days in the status slot. Any other status
        // shows its own text there.
        if (itemData.get("status").equalsIgnoreCase("Success")) {
            holder.lblStatus.setText("Remaining Days");
            holder.txtStatus.setText(itemData.get("remaining_days"));
        } else {
            holder.lblStatus.setText("Status");
            holder.txtStatus.setText(itemData.get("status"));
        }

        // Status decides the buttons. "New Request" gets reschedule and cancel, "Accepted" gets
        // pay, "Reschedule" and "Rescheduled" get reschedule, and any other status, "Success"
        // included, gets none. Each branch sets all three buttons so a recycled holder cannot keep
        // a button from its last row.
        if (itemData.get("status").equalsIgnoreCase("New Request")) {
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnReschedule.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
        } else if (itemData.get("status").equalsIgnoreCase("Accepted")) {
            holder.btnPayNow.setVisibility(View.VISIBLE);
            holder.btnReschedule.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
        } else if (itemData.get("status").equalsIgnoreCase("Reschedule")) {
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnReschedule.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.GONE);
        } else if (itemData.get("status").equalsIgnoreCase("Rescheduled")) {
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnReschedule.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.GONE);
        } else if (itemData.get("status").equalsIgnoreCase("Success")) {
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnReschedule.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
        } else {
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnReschedule.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
        }

        // An empty offer number hides the whole quotation block, download button included.
        if (!itemData.get("offer_no").equalsIgnoreCase("")) {
            holder.layQuotation.setVisibility(View.VISIBLE);
            holder.txtQuotationNo.setText(itemData.get("offer_no"));
        } else {
            holder.layQuotation.setVisibility(View.GONE);

        }

        // Listeners look up the row at click time through getAdapterPosition, not through the
        // bound position, so they follow rows that have moved since binding. A row being removed
        // has no position, and a click on it has no effect.
        holder.btnQuotationDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens offer_pdf_path with ACTION_VIEW. If no app can handle the URI, or the path
                // is missing, the exception is caught and the click does nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                String url = mDataset.get(holder.getAdapterPosition()).get("offer_pdf_path");
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    mcontext.startActivity(i);
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        });

        holder.btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Passes the row's raw "response" string on as paymentInfo, along with the request
                // number.
                Intent intent = new Intent(mcontext, RentalRequestPaymentQRCodeActivity.class);
                intent.putExtra("paymentInfo", mDataset.get(holder.getAdapterPosition()).get("response"));
                intent.putExtra("RequestNo", mDataset.get(holder.getAdapterPosition()).get("request_no"));
                mcontext.startActivity(intent);

            }
        });

        holder.btnReschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Sends the reschedule form both the request id and the request number of this
                // row.
                Intent intent = new Intent(mcontext, RentalRequestDeviceTonBaseFormActivity.class);
                intent.putExtra("RequestID", mDataset.get(holder.getAdapterPosition()).get("request_id"));
                intent.putExtra("RequestNo", mDataset.get(holder.getAdapterPosition()).get("request_no"));
                mcontext.startActivity(intent);

            }
        });

        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Only the request id goes on to the dialog and from there into the POST body.
                showCancelDialog(mDataset.get(holder.getAdapterPosition()).get("request_id"));
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // Provide a reference to the views for each itemsData
    // Complex itemsData may need more than one view per item, and
    // you provide access to all the views for a itemsData in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtRequestNo, txtRequestDate, lblInspectionFromDate, txtRentFromDate, lblInspectionToDate,
                txtRentToDate, txtInspectionHr, txtInspectionQty, txtDeviceName, txtInstallationLocation, lblStatus,
                txtStatus, txtQuotationNo;
        public LinearLayout layQuotation, layInspectionHrQty;
        public Button btnPayNow, btnCancel, btnReschedule, btnQuotationDownload;

        /**
         * Looks up each view once per holder, so onBindViewHolder can set views without calling
         * findViewById again.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            layInspectionHrQty = itemLayoutView.findViewById(R.id.layInspectionHrQty);
            txtRequestNo = itemLayoutView.findViewById(R.id.txtRequestNo);
            txtRequestDate = itemLayoutView.findViewById(R.id.txtRequestDate);
            lblInspectionFromDate = itemLayoutView.findViewById(R.id.lblInspectionFromDate);
            txtRentFromDate = itemLayoutView.findViewById(R.id.txtRentFromDate);
            lblInspectionToDate = itemLayoutView.findViewById(R.id.lblInspectionToDate);
            txtRentToDate = itemLayoutView.findViewById(R.id.txtRentToDate);
            txtInspectionHr = itemLayoutView.findViewById(R.id.txtInspectionHr);
            txtInspectionQty = itemLayoutView.findViewById(R.id.txtInspectionQty);
            txtDeviceName = itemLayoutView.findViewById(R.id.txtDeviceName);
            txtInstallationLocation = itemLayoutView.findViewById(R.id.txtInstallationLocation);
            lblStatus = itemLayoutView.findViewById(R.id.lblStatus);
            txtStatus = itemLayoutView.findViewById(R.id.txtStatus);
            txtQuotationNo = itemLayoutView.findViewById(R.id.txtQuotationNo);
            layQuotation = itemLayoutView.findViewById(R.id.layQuotation);
            btnPayNow = itemLayoutView.findViewById(R.id.btnPayNow);
            btnReschedule = itemLayoutView.findViewById(R.id.btnReschedule);
            btnCancel = itemLayoutView.findViewById(R.id.btnCancel);
            btnQuotationDownload = itemLayoutView.findViewById(R.id.btnQuotationDownload);

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int position = getLayoutPosition(); // gets item _position
                        HashMap<String, String> mResItemData = mDataset.get(position);

                    } catch (Exception ignore) {
                    }
                }
            });
        }
    }

    /**
     * True when the active network is connected or still connecting. A request can therefore still
     * fail, and the Volley error listener covers that case.
     */
    protected boolean isConnection() {
        ConnectivityManager cm = (ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Builds a fresh dialog on each call. Only the latest dialog is held in the field, so the
     * button listeners dismiss their own dialog.
     */
    private void showCancelDialog(final String RequestID) {

        // Inflated with no parent because the AlertDialog supplies its own container for the view.
        View dialogView = LayoutInflater.from(mcontext).inflate(R.layout.dialog_cancel_request, null);

        AlertDialog.Builder cancelDialogBuilder = new AlertDialog.Builder(mcontext, R.style.mAlertDialog);
        cancelDialogBuilder.setView(dialogView);
        final AlertDialog cancelDialog = cancelDialogBuilder.create();
        mCancelDialog = cancelDialog;

        final Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        final Button btnSubmit = dialogView.findViewById(R.id.btnSubmit);

        final EditText txtMessage = dialogView.findViewById(R.id.txtMessage);

        // An empty message keeps the dialog open and shows a toast. Otherwise the dialog closes
        // before the request starts. The length check does not trim, so a message of only spaces
        // is accepted.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View btnView) {

                String message = txtMessage.getText().toString();

                if (message != null && message.length() != 0) {
                    cancelDialog.dismiss();
                    CallCancelAPI(RequestID, message);
                } else {
                    Toast.makeText(mcontext, "Enter Cancel Message", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btnView) {
                cancelDialog.dismiss();
            }
        });

        cancelDialog.show();
    }

    private void CallCancelAPI(final String RequestID, final String CancelMessage) {

        progressDialog = new ProgressDialog(mcontext, R.style.mAlertDialog);

        // When offline, only a toast appears, and no request is made.
        if (!isConnection()) {
            Toast.makeText(mcontext, mcontext.getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
        } else {
            // The user can dismiss the progress dialog with back or an outside touch while the
            // request keeps running. That is why both callbacks check isShowing before they
            // dismiss it.
            progressDialog = ProgressDialog.show(mcontext, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);

            String URL = ConstantVariable.RentalRequestCancelUrl;

            StringRequest strReq = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    // Boolean.parseBoolean is true only for "true", ignoring case. A status of "1"
                    // or "yes" therefore counts as a failure.
                    String status = "false";

                    try {

                        JSONObject pObj = new JSONObject(response);
                        status = pObj.getString("status");

                        if (Boolean.parseBoolean(status)) {

                            // The new history screen reloads the list, and finish closes the
                            // current screen. The cast needs the adapter's context to be an
                            // Activity.
                            Intent intent = new Intent(mcontext, RentalRequestHistoryActivity.class);
                            mcontext.startActivity(intent);
                            ((Activity) mcontext).finish();
                        }

                        // The server message is shown whether or not the cancel worked. If the
                        // body is not JSON or lacks a key, the exception is caught and no toast
                        // appears.
                        Toast.makeText(mcontext, "" + pObj.getString("message"), Toast.LENGTH_LONG).show();

                    } catch (Exception ex) {
                        System.out.print(ex.getMessage());
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors are only logged and close the progress dialog. The
                    // user sees no message.
                    if (error != null) {
                        Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                    }
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Volley sends these pairs as the form-encoded POST body.
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("request_id", RequestID);
                    params.put("cancel_message", CancelMessage);

                    return params;
                }
            };

            // The first attempt may take 120000 ms, which is two minutes. Retries follow Volley's
            // default count and backoff multiplier.
            strReq.setRetryPolicy(
                    new DefaultRetryPolicy(120000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(strReq, "Response");
        }
    }

}
