/*
 * Shows a list of calibration requests, each given as a map of string fields, and lets the user
 * pay for or cancel a request from its row. onBindViewHolder fills a row from its map and uses the
 * "status" value to decide which of the two buttons appears. Pay Now opens the QR payment screen
 * with the stored response. Cancel opens a dialog for a reason, and submitting it sends a POST
 * through the shared Volley queue via CallCancelAPI. On a response whose status is true, the
 * history screen is opened again and the current activity is finished.
 */
package com.valnevo.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valnevo.radcomm.CalibrationHistoryActivity;
import com.valnevo.radcomm.CalibrationPaymentQRCodeActivity;
import com.valnevo.radcomm.R;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CalibrationRequestAdapter extends RecyclerView.Adapter<CalibrationRequestAdapter.ViewHolder> {

    private Context mcontext;
    /**
     * The list passed to the constructor is stored as is, so add and remove change the caller's
     * list, and changes the caller makes elsewhere need their own notify call.
     */
    private ArrayList<HashMap<String, String>> mDataset;
    /**
     * Holds the spinner of the latest cancel request; the Volley callbacks dismiss whatever this
     * field refers to when they run.
     */
    ProgressDialog progressDialog;
    AlertDialog mCancelDialog;

    /**
     * Inserts at the given index, which must lie between 0 and the list size, and tells the
     * RecyclerView only that one row changed.
     */
    public void add(int position, HashMap<String, String> item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * indexOf compares maps by content, so the first row with equal fields is removed; an item not
     * in the list gives -1 and remove(-1) throws IndexOutOfBoundsException.
     */
    public void remove(HashMap<String, String> item) {
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public CalibrationRequestAdapter(Context context , ArrayList<HashMap<String, String>> myDataset) {
        mcontext = context;
        mDataset = myDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_calibration_history, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HashMap<String, String> hashMap = mDataset.get(position);
        holder.txtRequestNo.setText(hashMap.get("request_no"));
        holder.txtRequestDate.setText(hashMap.get("request_date"));
        holder.txtDeviceName.setText(hashMap.get("device_name"));
        holder.txtSerialNo.setText(hashMap.get("device_serialno"));
        holder.txtLastCalibrationDate.setText(hashMap.get("last_calibration_date"));
        holder.txtCalibrationRequestDate.setText(hashMap.get("calibration_request_date"));
        holder.txtContactPersonName.setText(hashMap.get("calibration_contact_person_name"));
        holder.txtContactPersonMobile.setText(hashMap.get("calibration_contact_person_mobile"));
        holder.txtInstallationLocation.setText(hashMap.get("installation_location"));
        holder.txtDeviceOSVersion.setText(hashMap.get("device_os_version"));
        holder.txtStatus.setText(hashMap.get("status"));

        // The status match ignores case: "New Request" shows only Cancel and "Accepted" shows only
        // Pay Now. "Success" and any other value hide both buttons, so a recycled row never keeps
        // a button from an earlier status.
        if(hashMap.get("status").equalsIgnoreCase("New Request")){
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.VISIBLE);
        }else if(hashMap.get("status").equalsIgnoreCase("Accepted")){
            holder.btnPayNow.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.GONE);
        }else if(hashMap.get("status").equalsIgnoreCase("Success")){
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
        }else{
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
        }

        holder.btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row being removed has no position, and the click has no effect.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The row's "response" string goes through as "paymentInfo" and its "request_no"
                // goes as "RequestNo"; the payment screen gets nothing else from this row.
                Intent intent = new Intent(mcontext, CalibrationPaymentQRCodeActivity.class);
                intent.putExtra("paymentInfo",mDataset.get(holder.getAdapterPosition()).get("response"));
                intent.putExtra("RequestNo",mDataset.get(holder.getAdapterPosition()).get("request_no"));
                mcontext.startActivity(intent);
            }
        });

        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so a shifted list still gives the right row.
                // A removed row gives NO_POSITION (-1), get throws, and the empty catch makes the
                // click do nothing.
                try {
                    showCancelDialog(mDataset.get(holder.getAdapterPosition()).get("request_id"));
                }catch (Exception e){
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        public TextView txtRequestNo, txtRequestDate, txtDeviceName, txtSerialNo,
                txtLastCalibrationDate, txtCalibrationRequestDate, txtContactPersonName,
                txtContactPersonMobile, txtInstallationLocation, txtDeviceOSVersion, txtStatus;
        public Button btnPayNow, btnCancel;

        public ViewHolder(View view) {
            super(view);
            txtRequestNo = (TextView) view.findViewById(R.id.txtRequestNo);
            txtRequestDate = (TextView) view.findViewById(R.id.txtRequestDate);
            txtDeviceName = (TextView) view.findViewById(R.id.txtDeviceName);
            txtSerialNo = (TextView) view.findViewById(R.id.txtSerialNo);
            txtLastCalibrationDate = (TextView) view.findViewById(R.id.txtLastCalibrationDate);
            txtCalibrationRequestDate = (TextView) view.findViewById(R.id.txtCalibrationRequestDate);
            txtContactPersonName = (TextView) view.findViewById(R.id.txtContactPersonName);
            txtContactPersonMobile = (TextView) view.findViewById(R.id.txtContactPersonMobile);
            txtInstallationLocation = (TextView) view.findViewById(R.id.txtInstallationLocation);
            txtDeviceOSVersion = (TextView) view.findViewById(R.id.txtDeviceOSVersion);
            txtStatus = (TextView) view.findViewById(R.id.txtStatus);
            btnPayNow = (Button) view.findViewById(R.id.btnPayNow);
            btnCancel = (Button) view.findViewById(R.id.btnCancel);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int pos = getLayoutPosition();
                        HashMap<String, String> hashMap = mDataset.get(pos);

                    }catch (Exception e){
                    }
                }
            });

        }


    }

    /**
     * True only when an active network exists and is connected or connecting; a null NetworkInfo
     * means no network and gives false.
     */
    protected boolean isConnection() {
        ConnectivityManager cm = (ConnectivityManager)mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return true;
        }
        return false;
    }

    /**
     * A new dialog is built on each call and kept in mCancelDialog; its own buttons
     * dismiss it, even when a later dialog has taken the field.
     */
    private void showCancelDialog(final String RequestID){

        final LayoutInflater inflater = LayoutInflater.from(mcontext);
        View mview = inflater.inflate(R.layout.dialog_cancel_request,null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mcontext,R.style.mAlertDialog);
        mBuilder.setView(mview);
        final AlertDialog cancelDialog = mBuilder.create();
        mCancelDialog = cancelDialog;

        Button btnCancel = (Button) mview.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button) mview.findViewById(R.id.btnSubmit);
        final EditText txtMessage = (EditText) mview.findViewById(R.id.txtMessage);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String CancelMessage = txtMessage.getText().toString();
                // An empty reason leaves the dialog open and only shows a toast, so the user can
                // type and submit again.
                if (CancelMessage == null || CancelMessage.length() == 0){
                    Toast.makeText(mcontext, "Enter Cancel Message",
                            Toast.LENGTH_LONG).show();
                }else {
                    // The dialog is closed before the request starts, so a second tap cannot send
                    // the same cancellation twice from this dialog.
                    cancelDialog.dismiss();
                    CallCancelAPI(RequestID, CancelMessage);
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });

        cancelDialog.show();

    }

    private void CallCancelAPI(final String RequestID, final String cancelMessage) {
        progressDialog = new ProgressDialog(mcontext,R.style.mAlertDialog);
        // Without a network the method returns after a toast, so no request is queued and no
        // spinner is shown.
        if (!isConnection()) {
            Toast.makeText(mcontext, mcontext.getString(R.string.dialog_no_inter_message),
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            progressDialog = ProgressDialog.show(mcontext, "", "Please Wait...", true);
            // The user can dismiss the spinner by touching outside it, but the request keeps
            // running and its callbacks still handle the result.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            String str_url = ConstantVariable.CalibrationRequestCancelUrl;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, str_url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // If Network load successfully
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Boolean.parseBoolean is true only for the text "true" in any
                                // case, so a missing value or "1" counts as failure and the screen
                                // stays open.
                                boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                                if (status) {
                                    // Reopens the history list so it is loaded again without the
                                    // cancelled entry. The cast needs an Activity context; any
                                    // other context throws, and the catch below then skips the
                                    // toast.
                                    Intent intent = new Intent(mcontext, CalibrationHistoryActivity.class);
                                    mcontext.startActivity(intent);
                                    ((Activity) mcontext).finish();
                                }

                                // The server message is shown on success and on failure, unless
                                // the response was not JSON or had no "message" key.
                                Toast.makeText(mcontext, "" + jsonObject.getString("message"),
                                        Toast.LENGTH_LONG).show();
                            }
                            catch (Exception e){
                                // Malformed JSON or a missing key ends up here, so after the
                                // spinner is gone nothing further is shown to the user.
                                System.out.print(e.getMessage());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only logs the failure and clears the spinner; the user gets no toast and the
                    // dialog's reason is not kept.
                    if (error != null) {
                        Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                    }
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                }
            }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley sends these as form-encoded POST fields, so their keys must match
                    // what the cancel endpoint reads.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("request_id", RequestID);
                    params.put("cancel_message", cancelMessage);
                    return params;
                }
            };
            // Each attempt may wait up to 120000 ms, and one retry is allowed. Before the retry
            // Volley adds timeout × multiplier to the timeout, so with 1f the second attempt may
            // wait 240000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    //Retry Policy
                    1,
                    //Default Number of attempts
                    1f));
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(stringRequest, "Response");
        }
    }
}
