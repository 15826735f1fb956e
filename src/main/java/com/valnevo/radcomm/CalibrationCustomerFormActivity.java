/*
 * Collects a customer's contact and billing details as the first of three wizard steps, submits
 * them as a calibration request, and on success opens CalibrationDeviceFormActivity with the
 * request id and number the server returns. On creation it asks the server for the stored customer
 * details; that response fills the text fields and starts the state-list and city-list loads, each
 * preselecting the stored value. Choosing a state in the spinner reloads the city list for that
 * state. Both lists keep "Select" at index 0, so a spinner position maps to list index one past
 * the server's array index. The Next button copies the form into the get* fields, validates them
 * in a fixed order, and only when every check passes posts them as JSON.
 */
package com.valnevo.radcomm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the date picker listener so that onResume can reattach this activity to a picker
 * fragment that was restored by its tag.
 */
public class CalibrationCustomerFormActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    TextInputEditText txtFullName, txtMobile, txtEmail, txtGSTIN, txtBillingAddress, txtBillingPincode;
    Spinner spinBillingCity, spinBillingState;
    ImageView imgStep1, imgStep2, imgStep3;
    TextView txtStep1, txtStep2, txtStep3;
    Button btnNext, btnBack;
    ProgressDialog progressDialog;
    PreferenceHelper preferenceHelper;
    /**
     * RequestID starts at 0 and is sent as "request_id" on submit; a successful submit replaces it
     * with the server's id, so a later resubmit from this screen sends that id.
     */
    int datePicker = 0, RequestID = 0;
    /**
     * Filled from "request_no" in a successful submit response and passed on as an extra to the
     * next step.
     */
    String RequestNo = "";
    /**
     * Snapshot of the form that the submit body is built from. The state and city values are also
     * written by the customer-details response and by the state spinner listener, not only by the
     * Next click.
     */
    String getFullName, getMobile, getEmail, getGSTIN, getspinBillingState, getspinBillingCity, getBillingAddress, getBillingPincode;
    /**
     * Backing lists for the two spinners, rebuilt on each list response. They stay null until the
     * first response arrives, and index 0 always holds the "Select" placeholder.
     */
    ArrayList<String> billingCityList, billingStateList;
    /**
     * Request code compared in onActivityResult to recognise results from the map address picker.
     */
    private static final int ADDRESS_PICKER_REQUEST = 1020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibration_customer_form);

        preferenceHelper = new PreferenceHelper(this);

        TextView txtHeader;
        txtHeader = findViewById(R.id.txtHeader);
        // The header text comes from stored preferences rather than the layout.
        txtHeader.setText(preferenceHelper.getAppHeader());

        imgStep1 = (ImageView) findViewById(R.id.imgStep1);
        imgStep2 = (ImageView) findViewById(R.id.imgStep2);
        imgStep3 = (ImageView) findViewById(R.id.imgStep3);

        txtStep1 = (TextView) findViewById(R.id.txtStep1);
        txtStep2 = (TextView) findViewById(R.id.txtStep2);
        // The shared wizard layout's second label is set here to name this flow's next step.
        txtStep2.setText("Calibration");
        txtStep3 = (TextView) findViewById(R.id.txtStep3);

        // Step 1 gets the active icon and colour and steps 2 and 3 the inactive ones, marking this
        // screen as the first step.
        imgStep1.setImageResource(R.drawable.ic_wizard_blue);
        imgStep2.setImageResource(R.drawable.ic_wizard_gray);
        imgStep3.setImageResource(R.drawable.ic_wizard_gray);

        txtStep1.setTextColor((getResources().getColor(R.color.purple_200)));
        txtStep2.setTextColor((getResources().getColor(R.color.hint_color)));
        txtStep3.setTextColor((getResources().getColor(R.color.hint_color)));

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);

        btnNext = (Button) findViewById(R.id.btnNext);

        txtFullName = (TextInputEditText) findViewById(R.id.txtFullName);
        txtMobile = (TextInputEditText) findViewById(R.id.txtMobile);
        txtEmail = (TextInputEditText) findViewById(R.id.txtEmail);
        txtGSTIN = (TextInputEditText) findViewById(R.id.txtGSTIN);
        txtBillingAddress = (TextInputEditText) findViewById(R.id.txtBillingAddress);
        txtBillingPincode = (TextInputEditText) findViewById(R.id.txtBillingPincode);

        spinBillingState = (Spinner) findViewById(R.id.spinBillingState);
        spinBillingCity = (Spinner) findViewById(R.id.spinBillingCity);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without saving anything entered.
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read and trimmed on every click, so input that is only whitespace
                // counts as empty.
                getFullName = txtFullName.getText().toString().trim();
                getMobile = txtMobile.getText().toString().trim();
                getEmail = txtEmail.getText().toString().trim();

                getGSTIN = txtGSTIN.getText().toString().trim();
                getBillingAddress = txtBillingAddress.getText().toString().trim();
                // Before the city list loads the list is null, and with no adapter the spinner
                // reports position -1; either way get throws, the exception is swallowed, and
                // getspinBillingCity keeps whatever it held before, such as the city from the
                // customer-details response.
                try {
                    getspinBillingCity = billingCityList.get(spinBillingCity.getSelectedItemPosition());
                } catch (Exception e) {

                }
                // Same fallback as for the city: a failed lookup leaves the earlier state value in
                // place.
                try {
                    getspinBillingState = billingStateList.get(spinBillingState.getSelectedItemPosition());
                } catch (Exception e) {

                }

                getBillingPincode = txtBillingPincode.getText().toString().trim();

                // Checks run top to bottom and only the first failure is reported. For example, a
                // valid name and mobile with an empty email show "Enter Email ID." and nothing is
                // submitted; the format checks for mobile and email are delegated to
                // ConstantVariable.
                if (getFullName == null || getFullName.length() == 0) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "Enter Name", Toast.LENGTH_LONG).show();
                } else if (getMobile == null || getMobile.length() == 0) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "Enter Mobile No.", Toast.LENGTH_LONG).show();
                } else if (!ConstantVariable.mobNumberValidation(getMobile)) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "InValid Mobile No.", Toast.LENGTH_LONG).show();
                } else if (getEmail == null || getEmail.length() == 0) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "Enter Email ID.", Toast.LENGTH_LONG).show();
                } else if (!ConstantVariable.eMailValidation(getEmail)) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "InValid Email ID.", Toast.LENGTH_LONG).show();
                } else if (getGSTIN == null || getGSTIN.length() == 0) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "Enter GSTIN.", Toast.LENGTH_LONG).show();
                } else if (getBillingAddress == null || getBillingAddress.length() == 0) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "Enter Billing Address", Toast.LENGTH_LONG).show();
                } else if (getspinBillingState == null || getspinBillingState.length() == 0 || getspinBillingState.equals("Select")) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "Choose Billing State", Toast.LENGTH_LONG).show();
                } else if (getspinBillingCity == null || getspinBillingCity.length() == 0 || getspinBillingCity.equals("Select")) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "Choose Billing City", Toast.LENGTH_LONG).show();
                } else if (getBillingPincode == null || getBillingPincode.length() == 0) {
                    Toast.makeText(CalibrationCustomerFormActivity.this, "Enter Billing Pin code", Toast.LENGTH_LONG).show();
                } else {
                    // Reached only when every field passed, so the submit body never carries an
                    // empty required field from this form.
                    CallCalibrationRequestAPI();
                }
            }
        });

        // The details response arrives asynchronously on the main thread after onCreate returns,
        // so the state spinner listener registered below is already in place when that response
        // sets the adapter and selection.
        CallCustomerDetailsAPI(false);

        spinBillingState.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The size check skips selections fired before the state list has loaded.
                        if (billingStateList != null && billingStateList.size() > 0) {
                            getspinBillingState = billingStateList.get(i);
                            // Position 0 is the placeholder, so no city list is requested for it.
                            // The current city is passed as the one to preselect, so it stays
                            // selected only if a city of the same name appears in the new state's
                            // list. The setSelection done by the state-list response also lands
                            // here, so after prefill the city list can be requested both from this
                            // listener and from the details response; whichever response arrives
                            // last sets the adapter.
                            if (i > 0) {
                                CallBillingCityAPI(false, getspinBillingState, getspinBillingCity);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the activity is recreated, a picker fragment found under this tag would otherwise
        // keep a listener pointing at the old instance.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, whatever its result code, falls through to the "Task Cancelled"
        // toast.
        if (requestCode == ADDRESS_PICKER_REQUEST) {
            try {
                // A result counts only when it carries an address string; the coordinates default
                // to 0.0 when absent.
                if (data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {
                    Double selectedLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                    Double selectedLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                    Bundle bundle = data.getBundleExtra("fullAddress");
                    String addline1, addline2, city, state, pincode;
                    // A null first address line becomes "" so the length check below cannot throw;
                    // a missing "fullAddress" bundle throws here and is caught below.
                    addline1 = bundle.getString("addressline1") == null ? "" : bundle.getString("addressline1");
                    addline2 = bundle.getString("addressline2");
                    city = bundle.getString("city");
                    pincode = bundle.getString("postalcode");
                    state = bundle.getString("state");
                    if (addline1.length() != 0) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    protected boolean isConnection() {
        // True when there is an active network that is connected or still connecting. Every
        // request method checks this first and shows the no-internet toast instead of queueing
        // anything.
        ConnectivityManager connectivityManager = (ConnectivityManager) (getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * All calls shown pass false, so no progress dialog is shown. The dismiss calls in the
     * listeners run only when showDialog is true.
     */
    private void CallCustomerDetailsAPI(Boolean showDialog) {
        if (isConnection()) {
            if (showDialog) {
                progressDialog = new ProgressDialog(CalibrationCustomerFormActivity.this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(CalibrationCustomerFormActivity.this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
            // Posts the stored user id as a form parameter, supplied through getParams below.
            String init_url = ConstantVariable.CustomerDetailsUrl;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, init_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject jsonObject = null;
                    // State and city lists are only loaded once the customer details were read
                    boolean detailsLoaded = false;
                    try {
                        // Any parse failure or missing key is caught and printed, leaving
                        // detailsLoaded false so no list loads start.
                        jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        // Boolean.parseBoolean is true only for "true" in any case; a status such
                        // as "1" is treated as failure.
                        if (Boolean.parseBoolean(status)) {
                            txtFullName.setText(jsonObject.getString("name"));
                            txtEmail.setText(jsonObject.getString("email"));
                            txtMobile.setText(jsonObject.getString("mobile"));
                            txtGSTIN.setText(jsonObject.getString("gstin"));
                            txtBillingAddress.setText(jsonObject.getString("billing_address"));
                            txtBillingPincode.setText(jsonObject.getString("billing_pincode"));
                            // Stored now so the Next click and the state listener have values even
                            // before the spinners have adapters.
                            getspinBillingState = jsonObject.getString("billing_state");
                            getspinBillingCity = jsonObject.getString("billing_city");
                            detailsLoaded = true;
                        }
                    } catch (Exception e) {
                        System.out.print(e.getMessage());
                    }
                    // The state and city requests are queued together rather than one after the
                    // other, so their responses can arrive in either order. Each sits in its own
                    // try so that a failure starting one does not skip the other.
                    if (detailsLoaded) {
                        try {
                            CallBillingStateAPI(false, jsonObject.getString("billing_state"));
                        } catch (Exception e) {

                        }
                        try {
                            CallBillingCityAPI(false, jsonObject.getString("billing_state"), jsonObject.getString("billing_city"));
                        } catch (Exception e) {

                        }
                    }
                    if (showDialog) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                }

            }, new Response.ErrorListener() {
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
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", preferenceHelper.getUserID());
                    return map;
                }
            };
            // 120-second timeout with Volley's default retry count and backoff multiplier; the
            // same policy is used by every request in this class.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(

                    (int) TimeUnit.SECONDS.toMillis(120),

                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,

                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(stringRequest, "Response");

        } else {
            // With no network only this toast appears, and the form stays empty.
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads every state title into the state spinner and selects selectedState if a title matches
     * it.
     */
    private void CallBillingStateAPI(Boolean showDialog, String selectedState) {
        if (isConnection()) {
            if (showDialog) {
                progressDialog = new ProgressDialog(CalibrationCustomerFormActivity.this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(CalibrationCustomerFormActivity.this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
            String init_url = ConstantVariable.StateList;
            StringRequest stringRequest = new StringRequest(Request.Method.GET, init_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // A fresh list per response, so a failed or false-status response still leaves
                    // a spinner holding only "Select".
                    billingStateList = new ArrayList<>();
                    billingStateList.add("Select");
                    int getSelectedPosition = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if (Boolean.parseBoolean(status)) {
                            JSONArray dataList = jsonObject.getJSONArray("data");
                            for (int idx = 0; idx < dataList.length(); idx++) {
                                JSONObject data = dataList.getJSONObject(idx);
                                String title = data.getString("title");
                                // Matching ignores case, and positions are shifted by one for the
                                // placeholder. For example, data titles Goa and Kerala with
                                // selectedState "kerala" give the list [Select, Goa, Kerala] and
                                // position 2. If two titles match, the later one wins.
                                if (title.equalsIgnoreCase(selectedState)) {
                                    getSelectedPosition = idx + 1;
                                }
                                billingStateList.add(title);
                            }
                        }
                        SpinnerAdapter customAdapter = new SpinnerAdapter(CalibrationCustomerFormActivity.this, billingStateList);
                        spinBillingState.setAdapter(customAdapter);
                        // With no match the spinner stays at the placeholder. A non-zero selection
                        // fires the state listener, which requests the city list for that state.
                        if (getSelectedPosition > 0) {
                            spinBillingState.setSelection(getSelectedPosition);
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
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", preferenceHelper.getUserID());
                    return map;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(

                    (int) TimeUnit.SECONDS.toMillis(120),

                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,

                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(stringRequest, "Response");

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the cities of the given state into the city spinner and selects selectedCity if a
     * title matches it.
     */
    private void CallBillingCityAPI(Boolean showDialog, String state, String selectedCity) {
        if (isConnection()) {
            if (showDialog) {
                progressDialog = new ProgressDialog(CalibrationCustomerFormActivity.this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(CalibrationCustomerFormActivity.this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
            String init_url = ConstantVariable.CityList;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, init_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Replacing the list changes what the Next click reads at each spinner
                    // position, so the list and the adapter are swapped in the same response.
                    billingCityList = new ArrayList<>();
                    billingCityList.add("Select");
                    int getSelectedPosition = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if (Boolean.parseBoolean(status)) {
                            JSONArray dataList = jsonObject.getJSONArray("data");
                            for (int idx = 0; idx < dataList.length(); idx++) {
                                JSONObject data = dataList.getJSONObject(idx);
                                String title = data.getString("title");
                                // equalsIgnoreCase returns false for a null selectedCity, so when
                                // no city was stored nothing is preselected and the spinner stays
                                // at "Select".
                                if (title.equalsIgnoreCase(selectedCity)) {
                                    getSelectedPosition = idx + 1;
                                }
                                billingCityList.add(title);
                            }
                        }
                        // The adapter is set even when status is false, leaving only the
                        // placeholder, which the Next validation rejects.
                        SpinnerAdapter customAdapter = new SpinnerAdapter(CalibrationCustomerFormActivity.this, billingCityList);
                        spinBillingCity.setAdapter(customAdapter);
                        if (getSelectedPosition > 0) {
                            spinBillingCity.setSelection(getSelectedPosition);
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
                    Map<String, String> map = new HashMap<>();
                    // The state is sent by its display name, as read from the details response or
                    // from the state spinner.
                    map.put("state_name", state);
                    return map;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    (int) TimeUnit.SECONDS.toMillis(120),
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(stringRequest, "Response");
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This request goes through the shared AppController queue. The dialog object is created
     * before the connectivity check but is shown only when connected.
     */
    public void CallCalibrationRequestAPI() {
        // The progressDialog field is shared with the other request methods; whichever request
        // assigned it last is the one their listeners dismiss.
        progressDialog = new ProgressDialog(CalibrationCustomerFormActivity.this, R.style.mAlertDialog);
        if (isConnection()) {
            progressDialog = ProgressDialog.show(CalibrationCustomerFormActivity.this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            // The body is built from the snapshot taken on the Next click. request_id is sent as a
            // string, "0" on a first submit.
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("user_id", preferenceHelper.getUserID());
                jsonBody.put("request_id", String.valueOf(RequestID));
                jsonBody.put("full_name", getFullName);
                jsonBody.put("mobile", getMobile);
                jsonBody.put("email", getEmail);
                jsonBody.put("gstin", getGSTIN);
                jsonBody.put("billing_address", getBillingAddress);
                jsonBody.put("billing_city", getspinBillingCity);
                jsonBody.put("billing_state", getspinBillingState);
                jsonBody.put("billing_pincode", getBillingPincode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest jsObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    ConstantVariable.CalibrationRequestCustomerSubmit,
                    jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The dialog is dismissed before the status is read, so it closes
                            // whatever the outcome.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            try {
                                String strStatus = response.getString("status");
                                if (Boolean.parseBoolean(strStatus)) {
                                    try {
                                        // A missing or non-numeric request_id is ignored and
                                        // leaves RequestID unchanged. For example, "57" sets
                                        // RequestID to 57, which is then passed on as the string
                                        // "57".
                                        RequestID = Integer.parseInt(response.getString("request_id"));
                                    } catch (Exception e) {

                                    }
                                    try {
                                        RequestNo = response.getString("request_no");
                                    } catch (Exception e) {

                                    }
                                    // Both values are passed as strings; this screen stays on the
                                    // back stack, so the back button on the next screen returns
                                    // here with the form still filled.
                                    Intent intent = new Intent(CalibrationCustomerFormActivity.this, CalibrationDeviceFormActivity.class);
                                    intent.putExtra("RequestID", String.valueOf(RequestID));
                                    intent.putExtra("RequestNo", RequestNo);
                                    startActivity(intent);
                                } else {
                                    // A false status shows the server's message in a dialog. If
                                    // "message" is missing, getString throws before the dialog is
                                    // shown, and the exception is only printed.
                                    new AlertDialog.Builder(CalibrationCustomerFormActivity.this, R.style.mAlertDialog)
                                            .setIcon(R.drawable.radcomm_logo_a)
                                            .setTitle("Alert")
                                            .setMessage(response.getString("message"))
                                            .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }

                                            })
                                            .show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Timeouts, HTTP errors and unparseable responses all end here with
                            // the same toast.
                            Toast.makeText(CalibrationCustomerFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
                        }
                    }
            );
            jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    (int) TimeUnit.SECONDS.toMillis(120),
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued with the same "Response" tag as the other requests in this class.
            AppController.getInstance().addToRequestQueue(jsObjectRequest, "Response");
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
        }
    }
}
