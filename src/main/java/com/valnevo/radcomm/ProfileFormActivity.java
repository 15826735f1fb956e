/*
 * Lets a signed-in customer review and edit a billing profile. On start, a POST with the stored
 * user ID fetches the current profile, fills the text fields and keeps the saved state and city
 * names. It then loads the state and city lists into two spinners with those names preselected.
 * Picking a state asks the server for that state's cities. Tapping Next reads every field and
 * checks them in a fixed order; once all pass, it posts them as JSON, and a success response
 * closes the screen. All requests go through the shared Volley queue and report back on the main
 * thread, where they update the shared fields and spinner lists.
 */
package com.valnevo.radcomm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.adapter.SpinnerAdapter;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;
import com.valnevo.utils.PreferenceHelper;
import com.eldavex.maplocationpicker.MapUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFormActivity extends AppCompatActivity {

    Button btnNext, btnBack;
    TextInputEditText txtCompanyName, txtFullName, txtMobile, txtEmail, txtGSTIN, txtBillingAddress, txtBillingPincode;
    Spinner spinBillingCity, spinBillingState;
    /**
     * One dialog reference shared by every request; each call that shows a dialog replaces it, and
     * a response dismisses whatever it points to at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Values read on each Next tap and sent by CallUpdateAPI. The state and city fields are also
     * set by the profile response and by the state spinner, so they can hold a value before Next
     * is ever tapped.
     */
    String getCompanyName, getFullName, getMobile, getEmail, getGSTIN, getBillingAddress, getBillingPincode, getspinBillingCity, getspinBillingState;
    PreferenceHelper preferenceHelper;
    /**
     * Items backing the two spinners, with the placeholder "Select" at index 0 so a spinner
     * position maps straight to a list index. Each stays null until its list response arrives, and
     * each later response replaces it rather than adding to it.
     */
    ArrayList<String> billingCityList,billingStateList;
    /**
     * Request code matched in onActivityResult; any other code reaching it is treated as
     * cancelled.
     */
    private static final int ADDRESS_PICKER_REQUEST = 1020;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_form);
        // Created before anything else reads preferences, since the header text and the user ID
        // sent by requests come from it.
        preferenceHelper = new PreferenceHelper(this);
        TextView tvHeader = findViewById(R.id.txtHeader);
        tvHeader.setText(preferenceHelper.getAppHeader());
        btnBack = findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        btnNext = findViewById(R.id.btnNext);
        txtCompanyName = findViewById(R.id.txtCompanyName);
        txtFullName = findViewById(R.id.txtFullName);
        txtMobile = findViewById(R.id.txtMobile);
        txtEmail = findViewById(R.id.txtEmail);
        txtGSTIN = findViewById(R.id.txtGSTIN);
        txtBillingAddress = findViewById(R.id.txtBillingAddress);
        txtBillingPincode = findViewById(R.id.txtBillingPincode);
        spinBillingState = findViewById(R.id.spinBillingState);
        spinBillingCity = findViewById(R.id.spinBillingCity);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the form without saving; nothing entered is kept.
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming means a field holding only spaces counts as empty in the checks below.
                getCompanyName = txtCompanyName.getText().toString().trim();
                getFullName = txtFullName.getText().toString().trim();
                getMobile = txtMobile.getText().toString().trim();
                getEmail = txtEmail.getText().toString().trim();
                getGSTIN = txtGSTIN.getText().toString().trim();
                getBillingAddress = txtBillingAddress.getText().toString().trim();
                // If the city list has not loaded yet or no item is selected, this read throws.
                // The exception is swallowed and the field keeps whatever the profile response or
                // an earlier tap stored.
                try {
                    getspinBillingCity = billingCityList.get(spinBillingCity.getSelectedItemPosition());
                } catch (Exception e) {

                }
                try {
                    // Same fallback for the state as for the city above.
                    getspinBillingState = billingStateList.get(spinBillingState.getSelectedItemPosition());
                } catch (Exception e) {

                }
                getBillingPincode = txtBillingPincode.getText().toString().trim();

                // Checks run in this order and stop at the first failure, so one tap shows only
                // one toast; for example, an empty mobile together with an invalid email reports
                // only the mobile.
                if (getCompanyName == null || getCompanyName.length() == 0) {
                    Toast.makeText(ProfileFormActivity.this, "Enter Company Name", Toast.LENGTH_LONG).show();
                } else if (getFullName == null || getFullName.length() == 0) {
                    Toast.makeText(ProfileFormActivity.this, "Enter Customer Name", Toast.LENGTH_LONG).show();
                } else if (getMobile == null || getMobile.length() == 0) {
                    Toast.makeText(ProfileFormActivity.this, "Enter Mobile No.", Toast.LENGTH_LONG).show();
                } else if (!ConstantVariable.mobNumberValidation(getMobile)) {
                    Toast.makeText(ProfileFormActivity.this, "InValid Mobile No.", Toast.LENGTH_LONG).show();
                } else if (getEmail == null || getEmail.length() == 0) {
                    Toast.makeText(ProfileFormActivity.this, "Enter Email ID.", Toast.LENGTH_LONG).show();
                } else if (!ConstantVariable.eMailValidation(getEmail)) {
                    Toast.makeText(ProfileFormActivity.this, "InValid Email ID.", Toast.LENGTH_LONG).show();
                } else if (getGSTIN == null || getGSTIN.length() == 0) {
                    Toast.makeText(ProfileFormActivity.this, "Enter GSTIN.", Toast.LENGTH_LONG).show();
                } else if (getBillingAddress == null || getBillingAddress.length() == 0) {
                    Toast.makeText(ProfileFormActivity.this, "Enter Billing Address", Toast.LENGTH_LONG).show();
                } else if (getspinBillingState == null || getspinBillingState.length() == 0 || getspinBillingState.equals("Select")) {
                    Toast.makeText(ProfileFormActivity.this, "Choose Billing State", Toast.LENGTH_LONG).show();
                } else if (getspinBillingCity == null || getspinBillingCity.length() == 0 || getspinBillingCity.equals("Select")) {
                    Toast.makeText(ProfileFormActivity.this, "Choose Billing City", Toast.LENGTH_LONG).show();
                } else if (getBillingPincode == null || getBillingPincode.length() == 0) {
                    Toast.makeText(ProfileFormActivity.this, "Enter Billing Pin code", Toast.LENGTH_LONG).show();
                } else {
                    // Reached only when every check passes; the values captured on this tap are
                    // what gets sent.
                    CallUpdateAPI();
                }
            }
        });

        // Runs without a dialog, so the form stays editable while the profile loads and nothing is
        // shown if the request fails.
        CallCustomerDetailsAPI(false);

        // Volley delivers responses later on this thread, so this listener is in place before any
        // list response sets an adapter.
        spinBillingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the picked name even when it is the placeholder, so going back to
                // "Select" makes the Next check fail.
                if (billingStateList != null && billingStateList.size() > 0) {
                    getspinBillingState = billingStateList.get(position);
                    // Position 0 is the placeholder, so no city request goes out for it. The
                    // current city name is passed for preselection and only sticks if the new
                    // state's list has a city of that name; otherwise the city spinner shows
                    // "Select". A selection set in code by the state list response also lands
                    // here, so cities may be requested a second time.
                    if (position > 0) {
                        CallBillingCityAPI(false, getspinBillingState, getspinBillingCity);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's result is handled; any other request code shows the cancelled
        // toast, whatever the result code.
        if (requestCode == ADDRESS_PICKER_REQUEST) {
            try {
                // Without an Intent or an address string nothing happens.
                if (data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {

                    Double selectedLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0);
                    Double selectedLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0);
                    // A missing fullAddress bundle makes the reads below throw; the catch prints
                    // the trace and the form is left as it was.
                    Bundle fullAddress = data.getBundleExtra("fullAddress");

                    // Only the first address line is defaulted to an empty string; the other reads
                    // can be null.
                    String mAdd1 = fullAddress.getString("addressline1") == null ? "" : fullAddress.getString("addressline1");
                    String mAdd2 = fullAddress.getString("addressline2");
                    String mCity = fullAddress.getString("city");
                    String mPincode = fullAddress.getString("postalcode");
                    String mState = fullAddress.getString("state");

                    mAdd1.length();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    //Function Internet Connection
    protected boolean isConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // False when there is no active network. A network still connecting counts as available,
        // so a request can still fail later and reach its error listener.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Loads the saved profile; showDialog controls whether a progress dialog covers the wait.
     */
    private void CallCustomerDetailsAPI(final Boolean showDialog) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog can be cancelled by back or an outside tap, so it may already be gone when
        // the response checks isShowing.
        if (showDialog) {
            progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);

        }
        String url = ConstantVariable.CustomerDetailsUrl;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    // Status arrives as a string, and only "true" in any letter case parses to
                    // true, so "1" or "yes" count as failure. A missing status key throws into the
                    // catch below and leaves the form empty.
                    boolean status = Boolean.parseBoolean(obj.getString("status"));
                    if (status) {
                        // Each getString throws if its key is absent. That jumps to the outer
                        // catch and leaves the remaining fields unfilled and the spinner lists
                        // unloaded.
                        txtCompanyName.setText(obj.getString("company_name"));
                        txtFullName.setText(obj.getString("name"));
                        txtEmail.setText(obj.getString("email"));
                        txtMobile.setText(obj.getString("mobile"));
                        txtGSTIN.setText(obj.getString("gstin"));
                        txtBillingAddress.setText(obj.getString("billing_address"));
                        txtBillingPincode.setText(obj.getString("billing_pincode"));
                        // Stored before the list requests, so Next can still send these names even
                        // if neither list ever loads.
                        getspinBillingState = obj.getString("billing_state");
                        getspinBillingCity = obj.getString("billing_city");
                        // Each list request sits in its own try so one failing lookup does not
                        // stop the other. The two requests run independently, and their responses
                        // can arrive in either order.
                        try{
                            CallBillingStateAPI(false, obj.getString("billing_state"));
                        } catch (Exception e) {

                        }
                        try{
                            CallBillingCityAPI(false, obj.getString("billing_state"),obj.getString("billing_city"));
                        } catch (Exception e) {

                        }
                    }

                } catch (Exception e) {
                    // Parse failures are only printed to standard output; the user sees no
                    // message.
                    System.out.print(e.getMessage());
                }
                // Dismissed here and in the error listener, so either outcome closes a shown
                // dialog.
                if (showDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Log.d throws on a null message, which many Volley errors have
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                if (showDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The user ID stored in preferences identifies whose profile is returned.
                params.put("user_id", preferenceHelper.getUserID());

                return params;
            }
        };
        // Setting Time out
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                1,
                1.0f));
        // The policy above sets a 120000 ms timeout, one retry and a multiplier of 1. The retry
        // therefore waits 120000 + 120000 = 240000 ms, and one call can take about six minutes
        // before its error listener runs.
        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
    }

    /**
     * Rebuilds the state spinner and preselects selectedState by name.
     */
    private void CallBillingStateAPI(final Boolean showDialog, final String selectedState) {

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        if (showDialog) {
            progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);

        }
        String url = ConstantVariable.StateList;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj;
                // Rebuilt on every response, so the positions read by the Next handler refer to
                // this response's items.
                billingStateList = new ArrayList<>();
                billingStateList.add("Select");
                // pos stays 0 unless a title matches, which leaves the placeholder showing.
                int pos = 0;
                try {
                    obj = new JSONObject(response);
                    boolean status = Boolean.parseBoolean(obj.getString("status"));
                    if (status) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String stateName = jsonObject.getString("title");
                            // The match ignores case, and with duplicate titles the last match
                            // wins. A null selectedState never matches, so pos stays 0 and the
                            // placeholder remains selected.
                            if(stateName.equalsIgnoreCase(selectedState)) {
                                // Offset by one for the placeholder. With titles ["Goa", "Kerala"]
                                // and selectedState "kerala", i is 1 and pos is 2, which is
                                // "Kerala" in the list.
                                pos = i + 1;
                            }
                            billingStateList.add(stateName);

                        }
                    }
                    // Set even when status is false, which leaves a spinner holding only "Select".
                    SpinnerAdapter adapter = new SpinnerAdapter(ProfileFormActivity.this, billingStateList);
                    spinBillingState.setAdapter(adapter);
                    if(pos > 0) {
                        spinBillingState.setSelection(pos);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                if (showDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                if (showDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", preferenceHelper.getUserID());

                return params;
            }
        };
        // Setting Time out
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
    }

    /**
     * stateName is the state name sent to the server. selectedCity is the city to preselect in
     * the returned list.
     */
    private void CallBillingCityAPI(final Boolean showDialog, final String stateName, final String selectedCity) {

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        if (showDialog) {
            progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);

        }
        String url = ConstantVariable.CityList;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj;
                // Same layout as the state list: placeholder first, then the server titles, so
                // title i sits at position i + 1.
                billingCityList = new ArrayList<>();
                billingCityList.add("Select");
                int pos = 0;
                try {
                    obj = new JSONObject(response);
                    boolean status = Boolean.parseBoolean(obj.getString("status"));
                    if (status) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String cityName = jsonObject.getString("title");
                            if(cityName.equalsIgnoreCase(selectedCity)) {
                                pos = i + 1;
                            }
                            billingCityList.add(cityName);

                        }
                    }
                    SpinnerAdapter adapter = new SpinnerAdapter(ProfileFormActivity.this, billingCityList);
                    // Replacing the adapter resets the city choice. A city picked before a new
                    // state was chosen is dropped unless pos restores it by name.
                    spinBillingCity.setAdapter(adapter);
                    if(pos > 0) {
                        spinBillingCity.setSelection(pos);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                if (showDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                if (showDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Only the state name goes to the server; no user ID is sent with this request.
                params.put("state_name", stateName);

                return params;
            }
        };
        // Setting Time out
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                1,
                1.0f));
        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
    }

    /**
     * Called only after all the checks on Next pass, and it sends the values captured on that tap.
     * Unlike the other calls, it posts a JSON body instead of form parameters.
     */
    public void CallUpdateAPI() {
        progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
        // Connectivity is checked before the dialog is shown, so an offline tap shows only the
        // toast.
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        // Blocks the screen during the save, but back or an outside tap dismisses it while the
        // request keeps running.
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        // Keys here are what the save endpoint reads. The name goes out as full_name, while the
        // profile response supplies it as name; request_type is fixed to "Update".
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", preferenceHelper.getUserID());
            requestObject.put("company_name", getCompanyName);
            requestObject.put("full_name", getFullName);
            requestObject.put("mobile", getMobile);
            requestObject.put("email", getEmail);
            requestObject.put("gstin", getGSTIN);
            requestObject.put("billing_address", getBillingAddress);
            requestObject.put("billing_city", getspinBillingCity);
            requestObject.put("billing_state", getspinBillingState);
            requestObject.put("billing_pincode", getBillingPincode);
            requestObject.put("request_type", "Update");

        } catch (JSONException e) {
            // A put failure is only printed, and the request is still sent with the keys added so
            // far.
            e.printStackTrace();
        }
        // A response body that is not a JSON object fails Volley's parsing and reaches the error
        // listener instead.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ConstantVariable.CustomerSaveUpdate, requestObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed first so it is gone before the screen closes or an alert opens.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                try {
                    boolean status = Boolean.parseBoolean(response.getString("status"));
                    if (status) {
                        // On success the form closes and the server message is shown as a toast.
                        ProfileFormActivity.this.finish();
                        Toast.makeText(ProfileFormActivity.this, response.getString("message"), Toast.LENGTH_LONG).show();
                    } else {
                        // On failure the screen stays open with the entered values, so the user
                        // can correct them after reading the server message.
                        new AlertDialog.Builder(ProfileFormActivity.this, R.style.mAlertDialog)
                                .setIcon(R.drawable.radcomm_logo_a)
                                .setTitle("Alert")
                                .setMessage(response.getString("message"))
                                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }

                } catch (JSONException e) {
                    // A missing status or message key lands here; the dialog is already dismissed
                    // and the user sees nothing further.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Timeouts, network failures and unparseable bodies all show this same message.
                Toast.makeText(ProfileFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
            }
        });

        // Setting Time out
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                1,
                1.0f));

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Response");
    }

}
