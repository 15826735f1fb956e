/*
 * Collects the buying customer's contact and billing details as step one of a three-step wizard,
 * prefilling them from the server before submitting them and opening the device step. On start,
 * the saved customer record is fetched. Its response fills the text fields and requests the state
 * and city lists, which preselect the saved state and city. Picking a state fetches that state's
 * cities again. Next checks every field in form order and posts them as JSON, and a successful
 * reply supplies the request id and number that are passed to the device screen. The get* string
 * fields and the two lists are shared by the click handler, the spinner listener and the Volley
 * callbacks, so each reader sees whatever value was written last.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity that is also the date picker's listener, so a picker restored after recreation can
 * be reattached in onResume.
 */
public class BuyDeviceCustomerWizardFormActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Step markers of the three-step progress header; only step one is marked as current on this
     * screen.
     */
    ImageView imgStep1, imgStep2, imgStep3;
    TextView txtStep1, txtStep2, txtStep3;
    Button btnBack, btnNext;

    TextInputEditText txtFullName, txtMobile, txtEmail, txtGSTIN, txtBillingAddress, txtBillingPincode;
    Spinner spinBillingState, spinBillingCity;
    /**
     * Rebuilt from scratch on each state or city response, with "Select" at index 0 and server
     * titles after it, so a spinner position is the list index. Both stay null until their first
     * response arrives.
     */
    ArrayList<String> billingCityList, billingStateList;
    /**
     * Current form values. The text ones are read on each Next tap. State and city are also
     * written by the details response and the state spinner listener, and the submit sends
     * whatever was written last.
     */
    String getFullName, getMobile, getEmail, getGSTIN, getBillingAddress, getspinBillingCity, getspinBillingState, getBillingPincode;

    PreferenceHelper preferenceHelper;
    /**
     * One dialog reference shared by every request method, so a newer call replaces the reference
     * held by an older one.
     */
    ProgressDialog progressDialog;
    /**
     * Compared against the request code in onActivityResult to recognise the address picker's
     * reply.
     */
    private static final int ADDRESS_PICKER_REQUEST = 1020;
    /**
     * RequestID starts at 0 and is sent as "0" on the first submit. A successful reply overwrites
     * it, so a later submit from this same instance sends the server's id instead.
     */
    int datePicker = 0, RequestID=0;
    String RequestNo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_customer_wizard_form);

        preferenceHelper = new PreferenceHelper(this);

        TextView txtHeader = findViewById(R.id.txtHeader);
        // Header text comes from preferences rather than the layout.
        txtHeader.setText(preferenceHelper.getAppHeader());

        imgStep1 = findViewById(R.id.imgStep1);
        imgStep2 = findViewById(R.id.imgStep2);
        imgStep3 = findViewById(R.id.imgStep3);
        txtStep1 = findViewById(R.id.txtStep1);
        txtStep2 = findViewById(R.id.txtStep2);
        // Step two's label is set here in code, not in the layout.
        txtStep2.setText("Device");
        txtStep3 = findViewById(R.id.txtStep3);

        // Blue marker and accent text for step one, gray for steps two and three, marking this as
        // the first step.
        imgStep1.setImageResource(R.drawable.ic_wizard_blue);
        imgStep2.setImageResource(R.drawable.ic_wizard_gray);
        imgStep3.setImageResource(R.drawable.ic_wizard_gray);
        txtStep1.setTextColor(getResources().getColor(R.color.purple_200));
        txtStep2.setTextColor(getResources().getColor(R.color.hint_color));
        txtStep3.setTextColor(getResources().getColor(R.color.hint_color));

        btnBack=findViewById(R.id.btnBack);
        // Back is made visible here because the layout does not show it by default on this screen.
        btnBack.setVisibility(View.VISIBLE);
        btnNext=findViewById(R.id.btnNext);

        txtFullName=findViewById(R.id.txtFullName);
        txtMobile=findViewById(R.id.txtMobile);
        txtEmail=findViewById(R.id.txtEmail);
        txtGSTIN=findViewById(R.id.txtGSTIN);
        txtBillingAddress=findViewById(R.id.txtBillingAddress);
        txtBillingPincode=findViewById(R.id.txtBillingPincode);
        spinBillingState=findViewById(R.id.spinBillingState);
        spinBillingCity=findViewById(R.id.spinBillingCity);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form without sending anything, and typed values are lost.
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at tap time and trimmed, so a field holding only spaces counts
                // as empty.
                getFullName = txtFullName.getText().toString().trim();
                getMobile = txtMobile.getText().toString().trim();
                getEmail = txtEmail.getText().toString().trim();
                getGSTIN = txtGSTIN.getText().toString().trim();
                getBillingAddress= txtBillingAddress.getText().toString().trim();

                try {
                    // The list is null until a city response arrives, and the exception is
                    // swallowed, so the field keeps its earlier value, such as the city from the
                    // details response.
                    getspinBillingCity = billingCityList.get(spinBillingCity.getSelectedItemPosition());
                } catch (Exception ex) {
                }
                try {
                    // Same fallback for the state: with no loaded list, the state from the details
                    // response or the spinner listener stays in place.
                    getspinBillingState = billingStateList.get(spinBillingState.getSelectedItemPosition());
                } catch (Exception ex) {
                }
                // After the pin code is read, the chain below checks fields in form order and
                // shows a toast only for the first failure per tap. The request is sent only when
                // every check passes.
                getBillingPincode= txtBillingPincode.getText().toString().trim();

                // The placeholder "Select" at position 0 counts as no state or city chosen.
                if (getFullName == null || getFullName.length() == 0) {
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Enter Name", Toast.LENGTH_LONG).show();
                } else if (getMobile == null || getMobile.length() == 0) {
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Enter Mobile No.",
                            Toast.LENGTH_LONG).show();
                } else if (!(ConstantVariable.mobNumberValidation(getMobile))) {
                    // Mobile format rules live in ConstantVariable; an empty number is caught one
                    // step earlier with its own message.
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "InValid Mobile No.",
                            Toast.LENGTH_LONG).show();
                } else if (getEmail == null || getEmail.length() == 0) {
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Enter Email ID.",
                            Toast.LENGTH_LONG).show();
                } else if (!(ConstantVariable.eMailValidation(getEmail))) {
                    // An address that is present but rejected by the ConstantVariable check gets a
                    // different message from an empty one.
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "InValid Email ID.",
                            Toast.LENGTH_LONG).show();
                } else if (getGSTIN == null || getGSTIN.length() == 0) {
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Enter GSTIN.",
                            Toast.LENGTH_LONG).show();
                } else if (getBillingAddress == null || getBillingAddress.length() == 0) {
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Enter Billing Address",
                            Toast.LENGTH_LONG).show();
                } else if (getspinBillingState == null || getspinBillingState.length() == 0 || getspinBillingState.equals("Select")) {
                    // "Select" fails here, so a state spinner that was never loaded or never moved
                    // off index 0 blocks the submit.
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Choose Billing State",
                            Toast.LENGTH_LONG).show();
                } else if (getspinBillingCity == null || getspinBillingCity.length() == 0 || getspinBillingCity.equals("Select")) {
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Choose Billing City",
                            Toast.LENGTH_LONG).show();
                } else if (getBillingPincode == null || getBillingPincode.length() == 0) {
                    Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Enter Billing Pin code",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Uses the values just captured in the fields above, not a fresh read of the
                    // views.
                    CallBuyingRequestAPI();
                }

            }
        });

        // Fetches the saved record with no dialog. The state and city lists are requested only
        // from its success branch, so if it fails or reports status false, both spinners stay
        // empty and Next stops at the state check.
        CallCustomerDetailsAPI(false);

        // Set after the details call is queued, but the lists arrive later. A new adapter and
        // setSelection then still reach this listener.
        spinBillingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a selection event before the state list exists.
                if (billingStateList != null && billingStateList.size() > 0) {
                    getspinBillingState = billingStateList.get(position);
                    // Position 0 is the "Select" entry, so no city list is fetched for it.
                    if (position > 0) {
                        // Passes the current city so it stays selected if the new list contains
                        // it. For example, a saved city that is missing from the new state's list
                        // matches nothing, count stays 0 and the city spinner falls back to
                        // "Select".
                        CallBillingCityAPI(false,getspinBillingState,getspinBillingCity);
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
        // A date picker kept across recreation under this tag loses its listener, so it is
        // reattached to the new activity instance here.
        DatePickerDialog dp = (DatePickerDialog) getFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        if (dp != null) {
            dp.setOnDateSetListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the address picker's request code is handled; any other code shows the cancel
        // toast, whatever the result code.
        if (requestCode == ADDRESS_PICKER_REQUEST) {
            try {
                // A reply without the address extra is ignored, with no toast.
                if (data != null && data.getStringExtra(MapUtility.ADDRESS) != null) {
                    Double latitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0d);
                    Double longitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0d);
                    Bundle extras = data.getBundleExtra("fullAddress");

                    String getSAddressline1 = extras.getString("addressline1");
                    // A missing first address line becomes an empty string so the length check
                    // below cannot throw.
                    getSAddressline1 = getSAddressline1==null?"":extras.getString("addressline1");
                    String getSAddressline2 = extras.getString("addressline2");
                    String getSCity = extras.getString("city");
                    String getSPostalcode = extras.getString("postalcode");
                    String getSState = extras.getString("state");

                    if(getSAddressline1.length()>0){
                    }
                }
            }catch (Exception ex){
                // Any failure while reading the extras, such as a missing fullAddress bundle, is
                // only printed.
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when an active network exists and is connected or still connecting, so a
     * request can still fail later and end in the error listener.
     */
    protected boolean isConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return ((networkInfo != null) && (networkInfo.isConnectedOrConnecting()));
    }

    /**
     * Posts the user id and, on status true, fills the form and chains the state and city list
     * requests from the saved values.
     */
    private void CallCustomerDetailsAPI(final Boolean showDialog) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Every call in this class passes false, so these loads run without a dialog.
            if (showDialog) {
                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }

            String url = ConstantVariable.CustomerDetailsUrl;

            StringRequest mStringRequest = new StringRequest(Request.Method.POST, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject myJsonObject = new JSONObject(response);
                                // Boolean.parseBoolean is true only for "true" in any case.
                                // Anything else, such as "1", counts as failure, and a missing key
                                // throws into the catch below.
                                boolean success = Boolean.parseBoolean(myJsonObject.getString("status"));
                                if (success) {
                                    // getString throws on a missing key, which skips the remaining
                                    // fields and both list requests.
                                    txtFullName.setText(myJsonObject.getString("name"));
                                    txtEmail.setText(myJsonObject.getString("email"));
                                    txtMobile.setText(myJsonObject.getString("mobile"));
                                    txtGSTIN.setText(myJsonObject.getString("gstin"));
                                    txtBillingAddress.setText(myJsonObject.getString("billing_address"));
                                    txtBillingPincode.setText(myJsonObject.getString("billing_pincode"));
                                    // Saved before the lists load so the city fetch and the
                                    // spinner listener have the saved city to reselect.
                                    getspinBillingState=myJsonObject.getString("billing_state");
                                    getspinBillingCity=myJsonObject.getString("billing_city");

                                    try {
                                        // Requests the state list with the saved state so the
                                        // spinner can preselect it; its own try keeps a failure
                                        // here from skipping the city request.
                                        CallBillingStateAPI(false,myJsonObject.getString("billing_state"));
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        // Requests cities for the saved state directly, so the
                                        // city spinner fills without waiting for a state selection
                                        // event.
                                        CallBillingCityAPI(false,myJsonObject.getString("billing_state"), myJsonObject.getString("billing_city"));
                                    } catch (Exception ex) {
                                    }
                                }
                            } catch (Exception ex) {
                                System.out.print(ex.getMessage());
                            }
                            // Dismissed only when this call showed the dialog, so a dialog owned
                            // by another request is left alone.
                            if (showDialog && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors are only logged; the form stays blank for manual entry.
                            Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                            if (showDialog && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The user id from preferences is sent as a form parameter of the POST body.
                    params.put("user_id", preferenceHelper.getUserID());
                    return params;
                }
            };

            // Volley takes this as a 120000 ms timeout with one retry and a backoff multiplier of
            // 1.0. The retry's timeout grows to 240000 ms, so the call can take up to about 360000
            // ms before the error listener runs.
            mStringRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                    1,
                    1.0f));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(mStringRequest, "Response");
        }
    }

    /**
     * Loads the state names into the state spinner and preselects the one matching selectedState.
     */
    private void CallBillingStateAPI(final Boolean showDialog,final String selectedState) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message),
                    Toast.LENGTH_SHORT).show();
        } else {
            if (showDialog) {
                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }

            String url = ConstantVariable.StateList;

            // This is a GET, so Volley puts no request body on it.
            StringRequest mStringRequest = new StringRequest(Request.Method.GET, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // count becomes the spinner position of the match, i + 1 to skip
                            // "Select". For example, with titles A, B, C and selectedState "b",
                            // the match is at i = 1, so count = 2 and position 2 shows B.
                            int count=0;
                            // The list is replaced before parsing. With status false the spinner
                            // gets only "Select"; if parsing throws first, the spinner keeps its
                            // old adapter.
                            billingStateList=new ArrayList<>();
                            billingStateList.add("Select");
                            try {
                                JSONObject myJsonObject = new JSONObject(response);
                                boolean success = Boolean.parseBoolean(myJsonObject.getString("status"));
                                if (success) {
                                    JSONArray jsonArray = myJsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject fjsonObject = jsonArray.getJSONObject(i);
                                        String getTitle = fjsonObject.getString("title");
                                        // Case-insensitive match; if several titles match, the
                                        // last one wins. A null selectedState matches nothing.
                                        if(getTitle.equalsIgnoreCase(selectedState)){
                                            count=i+1;
                                        }
                                        billingStateList.add(getTitle);
                                    }
                                }
                                SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BuyDeviceCustomerWizardFormActivity.this, billingStateList);
                                spinBillingState.setAdapter(spinnerAdapter);
                                // Zero means no match, so the spinner stays at its first entry,
                                // "Select".
                                if(count>0){
                                    spinBillingState.setSelection(count);
                                }
                            } catch (Exception ex) {
                                System.out.print(ex.getMessage());
                            }
                            // Same ownership check as in the details call: only a dialog this call
                            // showed is dismissed.
                            if (showDialog && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the state spinner keeps whatever adapter it had, possibly
                            // none.
                            Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                            if (showDialog && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // Attached to the GET above, which carries no body.
                    params.put("user_id", preferenceHelper.getUserID());
                    return params;
                }
            };

            // Same two-minute timeout and single retry as the details request.
            mStringRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                    1,
                    1.0f));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(mStringRequest, "Response");
        }
    }

    /**
     * Posts stateName as state_name and fills the city spinner, preselecting selectedCity when it
     * appears in the reply.
     */
    private void CallBillingCityAPI(final Boolean showDialog,final String stateName,final String selectedCity) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message),
                    Toast.LENGTH_SHORT).show();
        } else {
            if (showDialog) {
                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }

            String url = ConstantVariable.CityList;

            StringRequest mStringRequest = new StringRequest(Request.Method.POST, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Same indexing as the state list: the matched city's position is i +
                            // 1 because "Select" takes index 0.
                            int count=0;
                            // Each response replaces the list and adapter, so when two city
                            // requests overlap, the later response decides the spinner's contents.
                            billingCityList=new ArrayList<>();
                            billingCityList.add("Select");
                            try {
                                JSONObject myJsonObject = new JSONObject(response);
                                boolean success = Boolean.parseBoolean(myJsonObject.getString("status"));
                                if (success) {
                                    JSONArray jsonArray = myJsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject fjsonObject = jsonArray.getJSONObject(i);
                                        String getTitle = fjsonObject.getString("title");
                                        // Case-insensitive, last match wins, and a null
                                        // selectedCity matches nothing.
                                        if(getTitle.equalsIgnoreCase(selectedCity)){
                                            count=i+1;
                                        }
                                        billingCityList.add(getTitle);
                                    }
                                }
                                SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BuyDeviceCustomerWizardFormActivity.this, billingCityList);
                                spinBillingCity.setAdapter(spinnerAdapter);
                                // With no match the city spinner stays at "Select", which the Next
                                // check rejects.
                                if(count>0){
                                    spinBillingCity.setSelection(count);
                                }
                            }catch (Exception ex){
                                System.out.print(ex.getMessage());
                            }
                            // Dismisses only a dialog this call showed.
                            if (showDialog && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the city spinner keeps its previous list and adapter.
                            Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                            if (showDialog && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The state name is the only parameter; no user id is sent with this request.
                    params.put("state_name", stateName);
                    return params;
                }
            };

            // Same retry policy as the other list requests.
            mStringRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                    1,
                    1.0f));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(mStringRequest, "Response");
        }
    }

    /**
     * Posts the validated form as JSON, shows a dialog for the whole call, and opens the device
     * step on success.
     */
    public void CallBuyingRequestAPI(){
        progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Unlike the loaders, this call always shows the dialog; the dialog can be cancelled
            // by tapping outside it.
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);


            // The body holds the values captured on the last Next tap, with request_id sent as a
            // string.
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", preferenceHelper.getUserID());
                object.put("request_id", String.valueOf(RequestID));
                object.put("full_name", getFullName);
                object.put("mobile", getMobile);
                object.put("email", getEmail);
                object.put("gstin", getGSTIN);
                object.put("billing_address", getBillingAddress);
                object.put("billing_city", getspinBillingCity);
                object.put("billing_state", getspinBillingState);
                object.put("billing_pincode", getBillingPincode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest objectRequest = new JsonObjectRequest
                    (Request.Method.POST, ConstantVariable.BuyingRequestCustomerSubmit, object, new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Dismissed first, so it closes for both the success and the
                            // status-false replies.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            boolean status = false;
                            try {
                                // Status comes back as a string and only "true" in any case counts
                                // as success.
                                status = Boolean.parseBoolean(response.getString("status"));
                                if(status){
                                    try {
                                        // If request_id is missing or not an integer, the previous
                                        // RequestID, 0 on a first submit, is kept and passed on.
                                        RequestID = Integer.parseInt(response.getString("request_id"));
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        RequestNo = response.getString("request_no");
                                    } catch (Exception ex) {
                                    }

                                    // The request id, request number and billing values go to the
                                    // device step as string extras.
                                    Intent cIntent = new Intent(BuyDeviceCustomerWizardFormActivity.this, BuyDeviceDeviceWizardFormActivity.class);
                                    cIntent.putExtra("RequestID", String.valueOf(RequestID));
                                    cIntent.putExtra("RequestNo", RequestNo);
                                    cIntent.putExtra("BillingAddress", getBillingAddress);
                                    cIntent.putExtra("BillingState", getspinBillingState);
                                    cIntent.putExtra("BillingCity", getspinBillingCity);
                                    cIntent.putExtra("BillingPinCode", getBillingPincode);
                                    // This activity stays on the back stack, so Back returns to
                                    // the filled form with RequestID kept.
                                    startActivity(cIntent);
                                }else{
                                    // On status false the server's message is shown. If that key
                                    // is missing, getString throws, the error is printed and no
                                    // dialog appears.
                                    new AlertDialog.Builder(BuyDeviceCustomerWizardFormActivity.this, R.style.mAlertDialog)
                                            .setIcon(R.drawable.radcomm_logo_a)
                                            .setTitle("Alert")
                                            .setMessage(response.getString("message"))
                                            .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                                @Override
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
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Network errors and timeouts end here with a generic toast; the form
                            // keeps its values for another try.
                            Toast.makeText(BuyDeviceCustomerWizardFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
                        }
                    });

            // Uses a 120000 ms timeout with Volley's default retry count and backoff multiplier,
            // unlike the loaders' explicit single retry.
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(objectRequest, "Response");
        }
    }

    /**
     * The date callback required by the listener interface; a picked date is not stored anywhere.
     */
    @Override
    public void onDateSet(DatePickerDialog datepickerdialog, int year,
                          int monthOfYear, int dayOfMonth) {
    }
}
