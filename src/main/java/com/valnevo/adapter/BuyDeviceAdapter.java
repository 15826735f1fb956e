/*
 * Shows a list of device buy requests, each held as a map of string fields, and lets the user act
 * on a request according to its status. Each row's status decides whether Pay Now, Cancel or
 * neither button shows. Pay Now opens the payment QR screen with that row's stored response and
 * request number. Cancel opens a dialog that asks for a message and then posts the request id and
 * message to the cancel endpoint through the shared Volley queue. On a success reply it starts the
 * history screen again and finishes the current one, so the context passed in must be an Activity.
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
import com.valnevo.radcomm.BuyDeviceHistoryActivity;
import com.valnevo.radcomm.BuyRequestPaymentQRCodeActivity;
import com.valnevo.radcomm.R;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BuyDeviceAdapter extends RecyclerView.Adapter<BuyDeviceAdapter.ViewHolder> {
    /**
     * Rows keyed by request_no, request_date, device_name, installation_location, status, response
     * and request_id. The caller's list is stored as given, so add and remove change that same
     * list.
     */
    private ArrayList<HashMap<String, String>> mDataset;
    private Context mcontext;
    /**
     * Only the most recently built cancel dialog is held here.
     */
    AlertDialog mCancelDialog;
    /**
     * Shared by each cancel call; the response and error callbacks dismiss whatever dialog this
     * holds when they run.
     */
    ProgressDialog progressDialog;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtRequestNo ,txtRequestDate,txtDeviceName,txtInstallationLocation,txtStatus;
        public Button btnPayNow, btnCancel;
        public ViewHolder(View v) {
            super(v);
            txtRequestNo = v.findViewById(R.id.txtRequestNo);
            txtRequestDate=v.findViewById(R.id.txtRequestDate);
            txtDeviceName=v.findViewById(R.id.txtDeviceName);
            txtInstallationLocation=v.findViewById(R.id.txtInstallationLocation);
            txtStatus=v.findViewById(R.id.txtStatus);
            btnPayNow=v.findViewById(R.id.btnPayNow);
            btnCancel=v.findViewById(R.id.btnCancel);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The row's map is looked up on a tap but nothing is done with it; the
                        // catch absorbs a bad position.
                        int position = getLayoutPosition();
                        HashMap<String, String> stringStringHashMap = mDataset.get(position);
                    }catch (Exception ex){

                    }
                }
            });
        }
    }

    public void add(int position, HashMap<String, String> item) {
        // Inserts into the backing list and tells the RecyclerView, so only the new row is
        // animated instead of the whole list being redrawn.
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(HashMap<String, String> item) {
        // indexOf compares maps by content, so the first row with equal keys and values is
        // removed, not necessarily the same object.
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public BuyDeviceAdapter(Context mcontext,ArrayList<HashMap<String, String>> myDataset) {
        this.mcontext=mcontext;
        this.mDataset = myDataset;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public BuyDeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_buy_history, parent, false);
        BuyDeviceAdapter.ViewHolder vh = new BuyDeviceAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final BuyDeviceAdapter.ViewHolder holder, final int position) {
        // Reads by the bind-time position; click listeners below re-read the position at click
        // time instead.
        final HashMap<String, String> items = mDataset.get(position);
        holder.txtRequestNo.setText(items.get("request_no"));
        holder.txtRequestDate.setText(items.get("request_date"));
        holder.txtDeviceName.setText(items.get("device_name"));
        holder.txtInstallationLocation.setText(items.get("installation_location"));
        holder.txtStatus.setText(items.get("status"));

        // Matching ignores case, so "accepted" and "ACCEPTED" both show only Pay Now. Every branch
        // sets both buttons because recycled holders keep the visibility from their previous row.
        if(items.get("status").equalsIgnoreCase("New Request")){
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.VISIBLE);
             }
        else if(items.get("status").equalsIgnoreCase("Accepted")){
            holder.btnPayNow.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.GONE);
        }
        else if(items.get("status").equalsIgnoreCase("Success")){
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
        }
        else{
            holder.btnPayNow.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
        }

        holder.btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row being removed has no position, and the click has no effect.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(mcontext, BuyRequestPaymentQRCodeActivity.class);
                // Uses the current adapter position rather than the bound one, so a row shifted by
                // add or remove still sends its own payment data and request number.
                intent.putExtra("paymentInfo",mDataset.get(holder.getAdapterPosition()).get("response"));
                intent.putExtra("RequestNo",mDataset.get(holder.getAdapterPosition()).get("request_no"));
                mcontext.startActivity(intent);
            }
        });

        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A row being removed gives NO_POSITION (-1), and get(-1) throws; the catch
                    // turns that tap into a no-op.
                    showCancelDialog(mDataset.get(holder.getAdapterPosition()).get("request_id"));
                }catch (Exception ex){

                }
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    protected boolean isConnection() {
        // Counts a connection that is still being set up as available; no active network gives
        // false.
        ConnectivityManager connectivityManager = (ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }

    private void showCancelDialog(String RequestID)
    {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(mcontext);
        final View view = layoutInflaterAndroid.inflate(R.layout.dialog_cancel_request, null);
        // Builds a new dialog on every Cancel tap, using the app's mAlertDialog style.
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(mcontext,R.style.mAlertDialog);
        alertDialogBuilderUserInput.setView(view);
        // This is kept in a field; opening a new dialog replaces the reference, so both button
        // listeners dismiss their own dialog.
        final AlertDialog cancelDialog = alertDialogBuilderUserInput.create();
        mCancelDialog = cancelDialog;
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        final EditText txtMessage = view.findViewById(R.id.txtMessage);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String CancelMessage=txtMessage.getText().toString();
                // Only an empty field is rejected; a message of spaces has length greater than
                // zero and is sent as is.
                if(CancelMessage==null || CancelMessage.length()==0){
                    Toast.makeText(mcontext,"Enter Cancel Message",Toast.LENGTH_LONG).show();
                }
                else{
                    // The dialog is dismissed before the request starts, so a failed request
                    // leaves no dialog to retry from.
                    cancelDialog.dismiss();
                    CallCancelAPI(RequestID,CancelMessage);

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


    private void CallCancelAPI(final String RequestID,final String CancelMessage) {
        progressDialog  = new ProgressDialog(mcontext,R.style.mAlertDialog);
        // Offline, only a short toast is shown and no request is queued.
        if(!isConnection()) {
            Toast.makeText(mcontext, mcontext.getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }

        // Indeterminate and cancelable; cancelling it only hides the spinner, the request keeps
        // running.
        progressDialog = ProgressDialog.show(mcontext, "", "Please Wait...", true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        String url = ConstantVariable.BuyRequestCancelUrl;
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    // Expects a JSON object with status and message. A status of "true" in any
                    // case counts as success; anything else does not, and the message toast is
                    // shown either way. A missing key throws, the error is printed and no toast
                    // appears.
                    JSONObject jObj = new JSONObject(response);
                    if (Boolean.parseBoolean(jObj.getString("status"))) {
                        Intent intent = new Intent(mcontext,BuyDeviceHistoryActivity.class);
                        // The cast below fails if the adapter was built with a non-Activity
                        // context.
                        mcontext.startActivity(intent);
                        ((Activity)mcontext).finish();
                    }
                    Toast.makeText(mcontext, "" + jObj.getString("message"), Toast.LENGTH_LONG).show();

                } catch (Exception ex){
                    System.out.print(ex.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Log.d rejects a null message, e.g. from a timeout
                if (error != null)
                    Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams()
            {
                // Sent as form fields in the POST body.
                Map<String, String>  params = new HashMap<String, String>();
                params.put("request_id", RequestID);
                params.put("cancel_message", CancelMessage);
                return params;
            }

        };

        // 120000 ms timeout with one retry; a backoff multiplier of 1 raises the retry's timeout
        // to 240000 ms, so a stalled call can take about six minutes before the error listener
        // runs.
        strReq.setRetryPolicy(new DefaultRetryPolicy(120000,
                1, 1));

        // Queued under the tag "Response" through the app-wide controller.
        AppController.getInstance().addToRequestQueue(strReq, "Response");
    }
}
