/*
 * Shows the signed-in user's rental request history as a vertical list loaded from the server.
 * onCreate only wires the header, the back button and the RecyclerView, and onStart triggers the
 * load every time the screen becomes visible. CallHistoryListAPI checks connectivity and posts the
 * stored user id to listUrl(). It turns each JSON row into a string map using the keys from
 * rowKeys() and hands the whole list to createAdapter(). Because those three methods are
 * protected, an override can point the same flow at another list, key set and adapter without
 * touching the request and parsing code.
 */
package com.valnevo.radcomm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valnevo.adapter.RentalDeviceAdapter;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;
import com.valnevo.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RentalRequestHistoryActivity extends AppCompatActivity {

    /**
     * Gets a fresh adapter after each successful load; until then it has none and shows nothing.
     */
    RecyclerView mRecyclerview;
    Button btnBack;
    /**
     * Replaced by a new list on every response, so an adapter set earlier keeps the list it was
     * given.
     */
    ArrayList<HashMap<String, String>> DataList;
    PreferenceHelper preferenceHelper;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyed_device_list);

        preferenceHelper = new PreferenceHelper(this);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(preferenceHelper.getAppHeader());

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        mRecyclerview = (RecyclerView) findViewById(R.id.mRecyclerview);
        // Vertical and not reversed, so row 0 of the server's "data" array appears at the top.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /** The buy and calibration histories list their own requests on this screen. */
    protected String listUrl() {
        return ConstantVariable.RentalHistoryListUrl;
    }

    protected String[] rowKeys() {
        return new String[]{"request_id", "request_no", "request_date", "device_name", "from_date", "to_date",
                "inspection_date", "inspection_hr", "inspection_qty", "payable_amount", "paid_amount",
                "remaining_days", "installation_location", "status", "offer_no", "offer_pdf_path"};
    }

    protected RecyclerView.Adapter<?> createAdapter(ArrayList<HashMap<String, String>> rows) {
        return new RentalDeviceAdapter(this, rows);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this runs in onStart and not onCreate, the list is fetched again whenever the
        // user comes back to this screen, for example after closing a detail screen.
        CallHistoryListAPI();
    }

    /**
     * A null active network means there is no default network. A network that is still connecting
     * counts as connected, so the request can still fail later and land in the error listener.
     */
    protected boolean isConnection()
    {
        boolean isconnected = false;
        final ConnectivityManager connMgr = (ConnectivityManager)
                this.getSystemService(this.CONNECTIVITY_SERVICE);
        final android.net.NetworkInfo networkInfo = connMgr
                .getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isconnected = true;
        } else {
            isconnected = false;
        }
        return isconnected;
    }

    private void CallHistoryListAPI() {
        progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
        if (isConnection()) {

            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            // The user can dismiss the dialog with back or by tapping outside it, but the request
            // keeps running and its response is still handled.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);

            String url = listUrl();
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // The isShowing check covers the case where the user has already
                            // cancelled the dialog.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            DataList = new ArrayList<HashMap<String, String>>();

                            try {

                                JSONObject object = new JSONObject(response);

                                // Boolean.parseBoolean accepts only "true", in any letter case, so
                                // a status of "1" or "yes" takes the message branch below.
                                if (Boolean.parseBoolean(object.getString("status"))) {

                                    JSONArray jsonArray = object.getJSONArray("data");

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        HashMap<String, String> map = new HashMap<String, String>();

                                        // getString throws if any row lacks a key. The catch below
                                        // then abandons the whole list, so one incomplete row
                                        // means no adapter is set.
                                        for (String key : rowKeys()) {
                                            map.put(key, jsonObject.getString(key));
                                        }
                                        // Keeps the full row as JSON text, including fields that
                                        // rowKeys() does not copy.
                                        map.put("response", jsonObject.toString());

                                        DataList.add(map);
                                    }

                                    // An empty "data" array still sets an adapter with zero rows,
                                    // and no message is shown.
                                    mRecyclerview.setAdapter(createAdapter(DataList));
                                }
                                else {
                                    // If "message" is missing, getString throws before the dialog
                                    // is built, and nothing is shown. Pressing Done closes this
                                    // screen as well as the dialog.
                                    new AlertDialog.Builder(RentalRequestHistoryActivity.this, R.style.mAlertDialog)
                                            .setIcon(R.drawable.radcomm_logo_a)
                                            .setTitle("Message")
                                            .setMessage(object.getString("message"))
                                            .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            })
                                            .show();
                                }

                            } catch (final Exception e) {
                                // The error goes only to standard output. The user sees no
                                // message, and the list stays as it was.
                                System.out.print(e.getMessage());
                            }
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Network errors and timeouts are only logged. No toast or dialog
                            // tells the user.
                            if (error != null)
                                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    }

            ) {

                // Volley sends these params form-encoded in the POST body. The server filters the
                // history by this one field.
                protected Map<String, String> getParams() {

                    Map<String, String> MyData = new HashMap<String, String>();

                    MyData.put("user_id", preferenceHelper.getUserID());
                    return MyData;
                }

            };

            // 120 s is the initial socket timeout. With the default retry count and backoff, a
            // timed-out request is sent again with a longer timeout, so the user may wait well
            // over two minutes.
            int socketTimeout = 120 * 1000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            AppController.getInstance().addToRequestQueue(postRequest, "Response");
        } else {

            // When offline, only this toast appears. Any list shown before is left unchanged, and
            // nothing retries until onStart runs again.
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();

        }
    }
}
