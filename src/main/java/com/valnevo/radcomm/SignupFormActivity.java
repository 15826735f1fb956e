/*
 * Collects a new customer's company, contact, GSTIN and billing details, submits them as one JSON
 * request, and returns to the login screen on success. onCreate wires the views and requests the
 * state list straight away. Choosing a real state in the state spinner then requests that state's
 * cities, and each list response rebuilds its list with a "Select" entry at position 0 and sets a
 * new adapter. Tapping sign-up copies the fields into the get* strings and runs the checks in a
 * fixed order; only when all pass does it call CallSignupAPI, which sends those same strings. All
 * three requests skip sending with a toast when isConnection reports no network, go through the
 * AppController queue, and use the shared progressDialog field when they show a spinner.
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
import android.widget.Spinner;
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

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignupFormActivity extends AppCompatActivity {

    TextInputEditText txtCompanyName, txtFullName, txtMobile, txtEmail, txtGSTIN, txtBillingAddress, txtBillingPincode, txtBillingState;
    Spinner spinBillingState, spinBillingCity;
    Button btnSignup, btnLogin;
    SpinnerDialog spinnerDialog;
    /**
     * Each list is null until its first response, then replaced on every response; index 0 is
     * always the "Select" placeholder, so list positions match spinner positions one for one.
     */
    ArrayList<String> billingStateList, billingCityList;
    /**
     * Request code that onActivityResult compares against before it reads the MapUtility address
     * extras.
     */
    private static final int ADDRESS_PICKER_REQUEST = 1020;
    /**
     * Snapshot of the form taken on each sign-up tap, which CallSignupAPI sends instead of the
     * live views. getspinBillingState is also written by the state spinner listener, and
     * getspinBillingCity is passed to the city request as the name to preselect.
     */
    String getCompanyName,getFullName, getMobile, getEmail, getGSTIN, getBillingAddress, getBillingPincode, getspinBillingState, getspinBillingCity;
    PreferenceHelper preferenceHelper;
    /**
     * Shared by every request that shows a spinner; a new dialog replaces the reference, so a
     * listener dismisses whichever dialog is current.
     */
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_form);

        // Its stored user id is read when the state request builds its parameters.
        preferenceHelper = new PreferenceHelper(SignupFormActivity.this);

        txtCompanyName = (TextInputEditText) findViewById(R.id.txtCompanyName);
        txtFullName = (TextInputEditText) findViewById(R.id.txtFullName);
        txtMobile = (TextInputEditText) findViewById(R.id.txtMobile);
        txtEmail = (TextInputEditText) findViewById(R.id.txtEmail);
        txtGSTIN = (TextInputEditText) findViewById(R.id.txtGSTIN);

        txtBillingAddress = (TextInputEditText) findViewById(R.id.txtBillingAddress);
        txtBillingPincode = (TextInputEditText) findViewById(R.id.txtBillingPincode);
        spinBillingState = (Spinner) findViewById(R.id.spinBillingState);
        spinBillingCity = (Spinner) findViewById(R.id.spinBillingCity);

        btnSignup = (Button) findViewById(R.id.btnSignup);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = new Intent(SignupFormActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                // Finishing after starting login means back does not return to this form.
                finish();
            }
        });

        btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so whitespace-only input counts as empty in the checks
                // below.
                getCompanyName = txtCompanyName.getText().toString().trim();
                getFullName = txtFullName.getText().toString().trim();
                getMobile = txtMobile.getText().toString().trim();
                getEmail = txtEmail.getText().toString().trim();
                getGSTIN = txtGSTIN.getText().toString().trim();

                getBillingAddress = txtBillingAddress.getText().toString().trim();
                try {
                    // Until a city response arrives billingCityList is null, so this throws, the
                    // exception is swallowed, and getspinBillingCity keeps its earlier value, null
                    // on the first tap, which the city check then rejects.
                    getspinBillingCity = billingCityList.get(spinBillingCity.getSelectedItemPosition());
                }catch (Exception e){

                }
                try {
                    // If this read throws, the exception is swallowed and getspinBillingState
                    // keeps the value the state spinner listener last stored, which is what the
                    // state check below sees.
                    getspinBillingState = txtBillingState.getText().toString();
                }catch (Exception e){

                }
                getBillingPincode = txtBillingPincode.getText().toString().trim();

                // Checks run top to bottom and stop at the first failure, so each tap shows at
                // most one message; CallSignupAPI runs only when every check passes.
                if (getCompanyName == null || getCompanyName.length() == 0) {
                    Toast.makeText(SignupFormActivity.this, "Enter Company Name", Toast.LENGTH_LONG).show();
                } else if (getFullName == null || getFullName.length() == 0) {
                    Toast.makeText(SignupFormActivity.this, "Enter Customer Name", Toast.LENGTH_LONG).show();
                } else if (getGSTIN == null || getGSTIN.length() == 0) {
                    Toast.makeText(SignupFormActivity.this, "Enter GSTIN.", Toast.LENGTH_LONG).show();
                } else if (!getGSTIN.equalsIgnoreCase("NA") && !ConstantVariable.isValidGSTNo(getGSTIN)) {
                    Toast.makeText(SignupFormActivity.this, "InValid GSTIN.", Toast.LENGTH_LONG).show();
                } else if (getMobile == null || getMobile.length() == 0) {
                    Toast.makeText(SignupFormActivity.this, "Enter Mobile No.", Toast.LENGTH_LONG).show();
                } else if (!ConstantVariable.mobNumberValidation(getMobile)) {
                    Toast.makeText(SignupFormActivity.this, "InValid Mobile No.", Toast.LENGTH_LONG).show();
                } else if (getEmail == null || getEmail.length() == 0) {
                    Toast.makeText(SignupFormActivity.this, "Enter Email ID.", Toast.LENGTH_LONG).show();
                } else if (!ConstantVariable.eMailValidation(getEmail)) {
                    Toast.makeText(SignupFormActivity.this, "InValid Email ID.", Toast.LENGTH_LONG).show();
                }
                else if (getBillingAddress == null || getBillingAddress.length() == 0) {
                    Toast.makeText(SignupFormActivity.this, "Enter Billing Address", Toast.LENGTH_LONG).show();
                } else if (getspinBillingState == null || getspinBillingState.length() == 0 || getspinBillingState.equals("Select")) {
                    Toast.makeText(SignupFormActivity.this, "Choose Billing State", Toast.LENGTH_LONG).show();
                } else if (getspinBillingCity == null || getspinBillingCity.length() == 0 || getspinBillingCity.equals("Select")) {
                    Toast.makeText(SignupFormActivity.this, "Choose Billing City", Toast.LENGTH_LONG).show();
                } else if (getBillingPincode == null || getBillingPincode.length() == 0) {
                    Toast.makeText(SignupFormActivity.this, "Enter Billing Pin code", Toast.LENGTH_LONG).show();
                }  else {
                    CallSignupAPI();
                }

            }
        });

        // Position 0 is the "Select" placeholder: it is stored in getspinBillingState but loads no
        // cities. A real state loads its cities and passes the current city name so that city
        // stays selected if the new list contains it.
        spinBillingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Ignores selection events that arrive before the first state response has filled
                // billingStateList.
                if(billingStateList !=null && billingStateList.size()>0) {
                    getspinBillingState = billingStateList.get(position);
                    if (position > 0) {
                        CallBillingCityAPI(false, getspinBillingState, getspinBillingCity);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Called without a dialog and with an empty name, so unless a returned title is empty
        // nothing is preselected and the spinner stays on "Select".
        CallBillingStateAPI(false, "");
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on the request code only; any other request code shows the cancelled
        // toast, and resultCode is not consulted.
        if (requestCode == ADDRESS_PICKER_REQUEST) {
            try {
                // Parsing runs only when the result carries an ADDRESS extra; a missing
                // fullAddress bundle or any other failure throws and is caught below, which prints
                // the stack trace.
                if (data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {
                    // Coordinates fall back to 0.0 when those extras are absent.
                    Double lat = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                    Double lng = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                    Bundle fulladdressbundle = data.getBundleExtra("fullAddress");
                    // addressline1 becomes an empty string when absent; the other parts may be
                    // null.
                    String addressline_1 = fulladdressbundle.getString("addressline1") == null ? "" : fulladdressbundle.getString("addressline1");
                    String addressline_2 = fulladdressbundle.getString("addressline2");
                    String city = fulladdressbundle.getString("city");
                    String postal_code = fulladdressbundle.getString("postalcode");
                    String state = fulladdressbundle.getString("state");
                    addressline_1.length();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns false when there is no active network. It returns true while connected or still
     * connecting, so a request can start before the link is fully up.
     */
    protected boolean isConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Fetches the state list and fills spinBillingState, preselecting the title that equals
     * getStateName ignoring case. With isShowDialog false no progress dialog is created or
     * dismissed.
     */
    private void CallBillingStateAPI(Boolean isShowDialog, String getStateName) {
        // With no network it shows a toast and returns before any request, leaving
        // billingStateList and the spinner unchanged.
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }

        if (isShowDialog) {
            progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        String url = ConstantVariable.StateList;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The list is replaced before parsing, so the placeholder is at position 0
                // whatever the response holds.
                billingStateList = new ArrayList<>();
                int selectedID=0;
                billingStateList.add("Select");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String success = jsonObject.getString("status");
                    // Boolean.parseBoolean is true only for the text true in any case; any other
                    // status, such as "1", leaves the list with just the placeholder, and a
                    // missing status throws into the catch below.
                    boolean status = Boolean.parseBoolean(success);
                    if (status) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String stateName = jsonObject1.getString("title");
                            if(stateName.equalsIgnoreCase(getStateName)){
                                // Offset by one for the placeholder: a match at data index 2 gives
                                // spinner position 3. With duplicate titles the last match wins.
                                selectedID = i + 1;
                            }
                            billingStateList.add(stateName);
                        }
                    }

                    SpinnerAdapter spinnerAdapterBillingState = new SpinnerAdapter(SignupFormActivity.this, billingStateList);
                    // A new adapter starts at position 0, so the state listener then stores
                    // "Select" and any earlier state choice is cleared.
                    spinBillingState.setAdapter(spinnerAdapterBillingState);

                    if(selectedID>0){
                            spinBillingState.setSelection(selectedID);
                    }

                } catch (Exception e) {
                    // Only the message is printed; titles added before a failure stay in
                    // billingStateList, and the adapter is not replaced when the failure comes
                    // before it.
                    System.out.print(e.getMessage());
                }
                // The same dismissal runs on the success and error paths, and only when this call
                // created a dialog.
                if (isShowDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                if (isShowDialog) {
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

        // Allows 120000 ms, two minutes, per attempt, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
    }

    /**
     * Fetches the cities of getstate and fills spinBillingCity, preselecting the title that equals
     * getCityName ignoring case. The state spinner listener calls it each time a real state is
     * chosen, and the old city list stays in place until this response replaces it.
     */
    private void CallBillingCityAPI(Boolean isShowDialog, String getstate,String getCityName) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }

        if (isShowDialog) {
            progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        String url = ConstantVariable.CityList;

        // This is a POST, so getParams below supplies the form-encoded body that carries
        // state_name.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                billingCityList = new ArrayList<>();
                // The placeholder goes first so that the sign-up handler's lookup by spinner
                // position lands on the same entry.
                billingCityList.add("Select");
                int selectedID=0;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String success = jsonObject.getString("status");
                    boolean status = Boolean.parseBoolean(success);
                    if (status) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String city_name = jsonObject1.getString("title");
                            if(city_name.equalsIgnoreCase(getCityName)){
                                // Same one-position offset as the state list: data index 0 becomes
                                // spinner position 1. A null getCityName never matches, since
                                // equalsIgnoreCase returns false for null.
                                selectedID = i + 1;
                            }
                            billingCityList.add(city_name);
                        }
                    }

                    SpinnerAdapter spinnerAdapterBillingCity = new SpinnerAdapter(SignupFormActivity.this, billingCityList);
                    // Setting the adapter resets the city selection to position 0, so a state
                    // change leaves "Select" showing unless a match was found above.
                    spinBillingCity.setAdapter(spinnerAdapterBillingCity);

                    if(selectedID>0){
                            spinBillingCity.setSelection(selectedID);
                    }

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
                if (isShowDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                if (isShowDialog) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("state_name", getstate);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
    }
    /**
     * Submits the validated form as a new customer. user_id "0" and request_type "Add" are fixed
     * for this screen.
     */
    public void CallSignupAPI() {
        progressDialog = new ProgressDialog(SignupFormActivity.this, R.style.mAlertDialog);
        if (!isConnection()) {
            // Without network only a toast appears and nothing is sent; the snapshot and the form
            // keep their values for another tap.
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
        } else {
            // The dialog returned here replaces the field's earlier value, and it is the one the
            // listeners below dismiss.
            progressDialog = ProgressDialog.show(SignupFormActivity.this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            // Values come from the snapshot taken by the sign-up handler, so edits made after the
            // tap are not sent.
            JSONObject data = new JSONObject();
            try {
                data.put("user_id", "0");
                data.put("company_name", getCompanyName);
                data.put("full_name", getFullName);
                data.put("mobile", getMobile);
                data.put("email", getEmail);
                data.put("gstin", getGSTIN);
                data.put("billing_address", getBillingAddress);
                data.put("billing_city", getspinBillingCity);
                data.put("billing_state", getspinBillingState);
                data.put("billing_pincode", getBillingPincode);
                data.put("request_type", "Add");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = ConstantVariable.CustomerSaveUpdate;
            // JsonObjectRequest sends data as a JSON body and expects a JSON object back; a reply
            // that is not JSON goes to the error listener.
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            try {
                                // Success needs the text true in status, in any case. A missing
                                // status or message throws JSONException, which is only printed,
                                // so the user sees nothing more once the dialog closes.
                                boolean success = Boolean.parseBoolean(response.getString("status"));
                                if (success) {
                                    Intent iToLogin = new Intent(SignupFormActivity.this, LoginActivity.class);
                                    // Clearing the task leaves login as the only screen, so back
                                    // cannot return to the submitted form.
                                    iToLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(iToLogin);
                                    finish();
                                    Toast.makeText(SignupFormActivity.this, response.getString("message"), Toast.LENGTH_LONG).show();
                                } else {
                                    // Rejection keeps the form open and shows the server's message
                                    // in a dialog so the user can correct and resubmit.
                                    String message = response.getString("message");
                                    new AlertDialog.Builder(SignupFormActivity.this, R.style.mAlertDialog)
                                            .setIcon(R.drawable.radcomm_logo_a)
                                            .setTitle("Alert")
                                            .setMessage(message)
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
                            // Network, timeout and parse errors all give the same generic toast,
                            // and the form stays filled for a retry.
                            Toast.makeText(SignupFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
                        }
                    });
            // Same two-minute timeout and default retry settings as the list requests.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Response");
        }
    }
}
