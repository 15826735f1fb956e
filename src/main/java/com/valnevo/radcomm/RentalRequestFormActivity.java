/*
 * Collects a rental request (contact details, billing address, rental device, rental dates and
 * installation address) and posts it as a JSON body to the rental submit endpoint. When the server
 * reports success, it opens the payment QR screen with the server's reply. On creation it requests
 * the device list and the customer's saved details; a successful details reply fills the contact
 * and billing fields and then requests the billing state and city lists, preselecting the saved
 * names. The installation state list is requested only after the map picker returns a location,
 * and state spinner selections request the matching city list. Each spinner's backing list keeps a
 * placeholder ("Select", or id "0" for devices) at index 0, so spinner positions map directly to
 * list indexes; the Next handler reads those lists into the shared get* fields that both
 * validation and the submit request use.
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
import com.valnevo.adapter.SpinnerAdapterHashMap;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;
import com.valnevo.utils.PreferenceHelper;
import com.eldavex.maplocationpicker.LocationPickerActivity;
import com.eldavex.maplocationpicker.MapUtility;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnDateSetListener so that the pickers opened from both date fields report to
 * onDateSet, which uses the datePicker field to decide which field receives the formatted date.
 */
public class RentalRequestFormActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
        Button btnBack, btnNext;
        /**
         * Each spinner's selected position is read back as an index into the list that fed its
         * adapter: billing spinners into billingStateList and billingCityList, installation
         * spinners into the installation lists, and spinDevice into productDataList.
         */
        Spinner spinBillingState,spinBillingCity,spinDevice,spinInstallationState,spinInstallationCity;
        /**
         * Shared by every request helper and by CallRentalRequestAPI; each new dialog replaces
         * this reference, so a dismiss in any callback acts on whichever dialog was stored most
         * recently.
         */
        ProgressDialog progressDialog;
        /**
         * Request code handed to LocationPickerActivity and compared in onActivityResult; a result
         * arriving with any other request code falls into that method's cancellation toast.
         */
        private static final int ADDRESS_PICKER_REQUEST =1020;
        /**
         * Stays 0 until a date field is tapped; onDateSet writes to neither field for any value
         * other than 1 or 2.
         */
        int datePicker = 0; // 1=FromDate, 2=ToDate
        /**
         * Supplies the header text and the user id sent with the customer details, product, state
         * and rental submit requests.
         */
        PreferenceHelper preferenceHelper;
        /**
         * Each map holds the keys "id" and "title"; index 0 is the placeholder with id "0", and
         * the list stays null until the product reply arrives.
         */
        ArrayList<HashMap<String, String>> productDataList;
        /**
         * Index 0 of each list is the text "Select", followed by the titles in reply order; each
         * list is rebuilt from scratch by its request callback and stays null until the first
         * reply.
         */
        ArrayList<String> billingStateList, billingCityList, installationStateList, installationCityList;

        /**
         * Filled by the Next handler and read by CallRentalRequestAPI. The state and city names
         * are also written by the customer details reply, the spinner listeners and the location
         * picker, so when Next cannot read a spinner, the value written last by any of those stays
         * in place.
         */
        String getFullName, getMobile, getEmail, getspinBillingState, getspinBillingCity, getBillingAddress, getBillingPincode, getInstallationLocation;
        String getspinInstallationState, getspinInstallationCity, getInstallationPincode, getspinDeviceID, getDeviceName, getFromDate, getToDate, getRemarks;
        /**
         * Set only in onActivityResult from the picked coordinates, for example "0.0" when the
         * picker omits one; they remain null if no location has been picked.
         */
        String getInstallationLatitude, getInstallationLongitude;

        TextInputEditText txtFullName, txtMobile, txtEmail, txtBillingAddress,txtBillingPincode,txtInstallationLocation,txtInstallationPincode,txtFromDate,txtToDate,txtRemarks;
        /**
         * Binds the views and listeners, then queues the product and customer details requests;
         * the spinners are filled later, when those replies arrive through their callbacks.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_new_rental_form);
                preferenceHelper = new PreferenceHelper(this);

                TextView txtHeader = findViewById(R.id.txtHeader);
                // The header text comes from stored preferences, not from the layout.
                txtHeader.setText(preferenceHelper.getAppHeader());

                btnBack =(Button)findViewById(R.id.btnBack);
                // The back button is made visible here, and its handler only finishes the
                // activity, so any values entered are dropped.
                btnBack.setVisibility(View.VISIBLE);
                btnNext = (Button)findViewById(R.id.btnNext);

                txtFullName = (TextInputEditText) findViewById(R.id.txtFullName);
                txtMobile = (TextInputEditText) findViewById(R.id.txtMobile);
                txtEmail = (TextInputEditText) findViewById(R.id.txtEmail);
                txtBillingAddress = (TextInputEditText) findViewById(R.id.txtBillingAddress);
                txtBillingPincode = (TextInputEditText) findViewById(R.id.txtBillingPincode);
                txtFromDate = (TextInputEditText) findViewById(R.id.txtFromDate);
                txtToDate = (TextInputEditText) findViewById(R.id.txtToDate);
                txtInstallationLocation = (TextInputEditText) findViewById(R.id.txtInstallationLocation);
                txtInstallationPincode = (TextInputEditText) findViewById(R.id.txtInstallationPincode);
                txtRemarks = (TextInputEditText) findViewById(R.id.txtRemarks);
                spinBillingState = (Spinner) findViewById(R.id.spinBillingState);
                spinBillingCity = (Spinner) findViewById(R.id.spinBillingCity);
                spinDevice = (Spinner) findViewById(R.id.spinDevice);
                spinInstallationState = (Spinner) findViewById(R.id.spinInstallationState);
                spinInstallationCity = (Spinner) findViewById(R.id.spinInstallationCity);

                btnBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                finish();
                        }
                });

                txtFromDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Set before the dialog opens so onDateSet knows to write into
                                // txtFromDate; this picker starts at today and has no lower bound.
                                datePicker = 1;
                                Calendar now = Calendar.getInstance();

                                DatePickerDialog dpd = DatePickerDialog.newInstance(
                                        RentalRequestFormActivity.this,
                                        now.get(Calendar.YEAR),
                                        now.get(Calendar.MONTH),
                                        now.get(Calendar.DAY_OF_MONTH)
                                );
                                // The tag lets onResume find this dialog again and reattach the
                                // listener after the activity is recreated.
                                dpd.show(getFragmentManager(), "Datepickerdialog");
                        }
                });

                txtToDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Routes the picked date into txtToDate through onDateSet.
                                datePicker = 2;
                                Calendar now = Calendar.getInstance();

                                DatePickerDialog dpd = DatePickerDialog.newInstance(
                                        RentalRequestFormActivity.this,
                                        now.get(Calendar.YEAR),
                                        now.get(Calendar.MONTH),
                                        now.get(Calendar.DAY_OF_MONTH)
                                );
                                // The lower bound is today's date, independent of whatever From
                                // Date currently holds.
                                dpd.setMinDate(now);
                                dpd.show(getFragmentManager(), "Datepickerdialog");
                        }
                });

                txtInstallationLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The installation address comes only from the map picker; its
                                // result is handled in onActivityResult under
                                // ADDRESS_PICKER_REQUEST.
                                Intent intent = new Intent(RentalRequestFormActivity.this, LocationPickerActivity.class);
                                startActivityForResult(intent, ADDRESS_PICKER_REQUEST);
                        }
                });

                btnNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Captures every field into the shared get* strings, then checks
                                // them in a fixed order; the first failing check shows a toast and
                                // stops, and only when all checks pass is the submit request sent.
                                getFullName = txtFullName.getText().toString().trim();
                                getMobile = txtMobile.getText().toString().trim();
                                getEmail = txtEmail.getText().toString().trim();

                                getBillingAddress = txtBillingAddress.getText().toString().trim();
                                // Each spinner lookup has its own try because its list may still
                                // be null (reply not yet arrived, or failed) or the spinner may
                                // have no adapter, in which case the selected position is -1 and
                                // get throws. The exception is ignored, the field keeps its
                                // earlier value, and validation judges that value.
                                try {
                                        getspinBillingCity = billingCityList.get(spinBillingCity.getSelectedItemPosition());
                                } catch (Exception ignored) {
                                }
                                try {
                                        getspinBillingState = billingStateList.get(spinBillingState.getSelectedItemPosition());
                                } catch (Exception ignored) {
                                }
                                getBillingPincode = txtBillingPincode.getText().toString().trim();
                                getInstallationLocation = txtInstallationLocation.getText().toString().trim();

                                // Before a location has been picked, installationStateList is
                                // null, so these two lookups fail and the state and city names
                                // stored by onActivityResult or by the state listener remain.
                                try {
                                        getspinInstallationState = installationStateList.get(spinInstallationState.getSelectedItemPosition());
                                } catch (Exception ignored) {
                                }
                                try {
                                        getspinInstallationCity = installationCityList.get(spinInstallationCity.getSelectedItemPosition());
                                } catch (Exception ignored) {
                                }
                                getInstallationPincode = txtInstallationPincode.getText().toString().trim();

                                try {
                                        // Position 0 yields the placeholder with id "0", which
                                        // validation rejects; the title is sent along as
                                        // rental_device_name.
                                        int pos = spinDevice.getSelectedItemPosition();
                                        HashMap<String, String> getData = productDataList.get(pos);
                                        getspinDeviceID = getData.get("id");
                                        getDeviceName = getData.get("title");
                                } catch (Exception ignored) {
                                }
                                getFromDate = txtFromDate.getText().toString().trim();
                                getToDate = txtToDate.getText().toString().trim();
                                getRemarks = txtRemarks.getText().toString().trim();

                                // Remarks and coordinates are never checked; every other value
                                // must be non-empty, and spinner values must not be the "Select"
                                // placeholder. For example, a valid mobile with an empty email
                                // shows "Enter Email ID." and nothing is sent.
                                if (getFullName == null || getFullName.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Enter Name", Toast.LENGTH_LONG).show();
                                } else if (getMobile == null || getMobile.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Enter Mobile No.", Toast.LENGTH_LONG).show();
                                } else if (!ConstantVariable.mobNumberValidation(getMobile)) {
                                        Toast.makeText(RentalRequestFormActivity.this, "InValid Mobile No.", Toast.LENGTH_LONG).show();
                                } else if (getEmail == null || getEmail.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Enter Email ID.", Toast.LENGTH_LONG).show();
                                } else if (!ConstantVariable.eMailValidation(getEmail)) {
                                        Toast.makeText(RentalRequestFormActivity.this, "InValid Email ID.", Toast.LENGTH_LONG).show();
                                } else if (getBillingAddress == null || getBillingAddress.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Enter Billing Address", Toast.LENGTH_LONG).show();
                                } else if (getspinBillingState == null || getspinBillingState.length() == 0 || getspinBillingState.equals("Select")) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Choose Billing State", Toast.LENGTH_LONG).show();
                                } else if (getspinBillingCity == null || getspinBillingCity.length() == 0 || getspinBillingCity.equals("Select")) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Choose Billing City", Toast.LENGTH_LONG).show();
                                } else if (getBillingPincode == null || getBillingPincode.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Enter Billing Pin code", Toast.LENGTH_LONG).show();
                                } else if (getspinDeviceID == null || getspinDeviceID.length() == 0 || getspinDeviceID.equals("0")) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Choose Rental Device", Toast.LENGTH_LONG).show();
                                } else if (getFromDate == null || getFromDate.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Choose From Date", Toast.LENGTH_LONG).show();
                                } else if (getToDate == null || getToDate.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Choose To Date", Toast.LENGTH_LONG).show();
                                } else if (getInstallationLocation == null || getInstallationLocation.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Enter Installation Address", Toast.LENGTH_LONG).show();
                                } else if (getspinInstallationState == null || getspinInstallationState.length() == 0 || getspinInstallationState.equals("Select")) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Choose Installation State", Toast.LENGTH_LONG).show();
                                } else if (getspinInstallationCity == null || getspinInstallationCity.length() == 0 || getspinInstallationCity.equals("Select")) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Choose Installation City", Toast.LENGTH_LONG).show();
                                } else if (getInstallationPincode == null || getInstallationPincode.length() == 0) {
                                        Toast.makeText(RentalRequestFormActivity.this, "Enter Installation Pin code", Toast.LENGTH_LONG).show();
                                } else {
                                        // Reads the get* fields filled above, so it must run only
                                        // after this handler has assigned them.
                                        CallRentalRequestAPI();
                                }
                        }
                });

                // Both start-up requests run without a progress dialog; their replies fill the
                // device spinner and the contact and billing fields asynchronously.
                Boolean showProgress = false;
                CallProductAPI(showProgress, "");
                // The customer details reply is what triggers the billing state and city requests;
                // nothing else in onCreate loads those lists.
                CallCustomerDetailsAPI(showProgress);

                spinBillingState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The guard ignores selection events that fire before the state
                                // list exists.
                                if (billingStateList != null && billingStateList.size() > 0) {
                                        getspinBillingState = billingStateList.get(position);
                                        // Position 0 is the "Select" placeholder, so no city
                                        // request is made for it. getspinBillingCity is passed so
                                        // a city of that name can be preselected; after a manual
                                        // state change that name is usually absent from the new
                                        // list, leaving the city spinner on "Select". The customer
                                        // details reply also requests cities directly, and
                                        // whichever city reply arrives last sets billingCityList.
                                        if (position > 0) {
                                                CallBillingCityAPI(false, getspinBillingState, getspinBillingCity);
                                        }
                                }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                });

                spinInstallationState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Filled only through CallInstallationStateAPI, so this listener
                                // has work to do only after a location has been picked.
                                if (installationStateList != null && installationStateList.size() > 0) {
                                        getspinInstallationState = installationStateList.get(position);
                                        // Unlike the billing listener, this one requests cities
                                        // for every position, including 0, where "Select" is sent
                                        // as state_name. getspinInstallationCity, usually the
                                        // picker's city, is the name to preselect.
                                        CallInstallationCityAPI(false, getspinInstallationState, getspinInstallationCity);
                                }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                });
        }

        /**
         * After recreation, the fragment manager restores the date dialog, but its listener still
         * refers to the old activity; reattaching it here makes the picked date reach this
         * instance.
         */
        @Override
        public void onResume() {
                super.onResume();
                DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
                if (dpd != null) dpd.setOnDateSetListener(this);
        }

        /**
         * Builds the date as year, month and day joined by "-", padding month and day to two
         * digits; monthOfYear is zero-based, so 1 is added first.
         */
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String dateVal;
                // For example, monthOfYear 2 and dayOfMonth 7 give the parts "03" and "07", while
                // monthOfYear 10 and dayOfMonth 15 give "11" and "15" without padding.
                if ((monthOfYear + 1) < 10) {
                        dateVal = year + "-" + "0" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth));
                } else {
                        dateVal = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth));
                }
                if (datePicker == 1) {
                        txtFromDate.setText(dateVal);
                } else if (datePicker == 2) {
                        txtToDate.setText(dateVal);
                }
        }

        /**
         * Handles the map picker's result. It fills the installation address, pincode and
         * coordinates, stores the picked state and city names, and then reloads the installation
         * state and city lists so the spinners can show those names.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                Boolean showProgress = false;
                if (requestCode == ADDRESS_PICKER_REQUEST) {
                        String address = "";
                        String stateName = "";
                        String cityName = "";
                        try {
                                // Any result without the address extra, such as the picker being
                                // closed without a choice, returns here and changes nothing;
                                // resultCode itself is not checked.
                                if (data == null || data.getStringExtra(MapUtility.ADDRESS) == null) {
                                        return;
                                }

                                // Missing coordinate extras default to 0.0.
                                Double latitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                                Double longitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);

                                // A missing fullAddress bundle throws on the next line; the catch
                                // below then returns before the state and city lists are
                                // requested.
                                Bundle bundle = data.getBundleExtra("fullAddress");
                                // Only addressline1 is defaulted to an empty string; the other
                                // parts may be null and are used as they are, so a null postalcode
                                // clears the pincode field.
                                String addressline1 = bundle.getString("addressline1") == null ? "" : bundle.getString("addressline1");
                                String addressline2 = bundle.getString("addressline2");
                                String city = bundle.getString("city");
                                String postalcode = bundle.getString("postalcode");
                                String state = bundle.getString("state");

                                // The names are kept locally for the list requests below and in
                                // the shared fields, which Next still holds if it cannot read them
                                // from the spinners.
                                stateName = state;
                                cityName = city;
                                getspinInstallationState = state;
                                getspinInstallationCity = city;

                                // With addressline1 "A" and addressline2 "B", the field shows "A,
                                // B"; with an empty addressline1 it shows just "B".
                                if (addressline1.length() > 0) {
                                        address = addressline1 + ", " + addressline2;
                                } else {
                                        address = addressline2;
                                }
                                txtInstallationLocation.setText(address);
                                txtInstallationPincode.setText(postalcode);

                                getInstallationLatitude = String.valueOf(latitude);
                                getInstallationLongitude = String.valueOf(longitude);

                        } catch (Exception e) {
                                e.printStackTrace();
                                return;
                        }
                        // The two requests run independently. Each reply replaces its list and
                        // preselects the picked name if the list contains it, compared ignoring
                        // case. If the state is absent, the spinner stays on "Select" and Next
                        // asks the user to choose the installation state.
                        try {
                                // When the state reply selects a position, the installation
                                // listener fires, overwrites getspinInstallationState and can
                                // request the city list a second time.
                                CallInstallationStateAPI(showProgress, stateName);
                        } catch (Exception ignored) {
                        }

                        try {
                                CallInstallationCityAPI(showProgress, stateName, cityName);
                        } catch (Exception ignored) {
                        }
                } else {
                        // Reached only for request codes other than ADDRESS_PICKER_REQUEST.
                        Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
                }
        }

        /**
         * Returns true when an active network exists and is connected or connecting; every request
         * method here checks it first and shows only a no-internet toast when it returns false.
         */
        protected boolean isConnection() {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                return ni != null && ni.isConnectedOrConnecting();
        }

        /**
         * Posts the stored user id and, on a true status, copies the saved name, email, mobile and
         * billing details into the form. It then requests the billing state and city lists with
         * the saved names as the values to preselect.
         */
        private void CallCustomerDetailsAPI(Boolean showProgress) {
                if (!isConnection()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
                } else {
                        // The dialog is shown only when showProgress is true, and both the success
                        // and error listeners dismiss it; every call in this class passes false.
                        if (showProgress) {
                                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                                progressDialog.setCancelable(true);
                                progressDialog.setCanceledOnTouchOutside(true);
                        }

                        String getUrlPath = ConstantVariable.CustomerDetailsUrl;
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, getUrlPath,
                                new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                                JSONObject jObj = null;
                                                boolean status = false;
                                                try {
                                                        jObj = new JSONObject(response);
                                                        // getString turns either a JSON boolean or a string
                                                        // into text, and parseBoolean yields true only for
                                                        // "true" in any letter case; any other value leaves
                                                        // the form untouched.
                                                        status = Boolean.parseBoolean(jObj.getString("status"));
                                                        if (status) {
                                                                txtFullName.setText(jObj.getString("name"));
                                                                txtEmail.setText(jObj.getString("email"));
                                                                txtMobile.setText(jObj.getString("mobile"));
                                                                txtBillingAddress.setText(jObj.getString("billing_address"));
                                                                txtBillingPincode.setText(jObj.getString("billing_pincode"));

                                                                getspinBillingState = jObj.getString("billing_state");
                                                                getspinBillingCity = jObj.getString("billing_city");
                                                        }
                                                } catch (Exception e) {
                                                        // A missing key throws after some fields may already
                                                        // be set; status is then forced to false, so no
                                                        // state or city list is requested.
                                                        System.out.print(e.getMessage());
                                                        status = false;
                                                }

                                                // State and city lists are only loaded once the customer details were read completely
                                                if (status) {
                                                        try {
                                                                // Each list request has its own try so that a
                                                                // failure starting one does not stop the other.
                                                                CallBillingStateAPI(false, jObj.getString("billing_state") );
                                                        } catch (Exception ignored) {
                                                        }

                                                        try {
                                                                CallBillingCityAPI(false, jObj.getString("billing_state"), jObj.getString("billing_city"));
                                                        } catch (Exception ignored) {
                                                        }
                                                }
                                                if (showProgress) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                        }
                                                }
                                        }
                                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                // Errors are only logged, so the form stays empty for the user to
                                // fill in by hand.
                                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                                if (showProgress) {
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
                        // The initial timeout is 120000 ms and one retry is allowed; Volley grows
                        // the timeout by 120000 × 1.0 before the retry, so the second attempt
                        // waits up to 240000 ms.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
                        // The request is handed to the app-wide queue held by AppController under
                        // the tag "Response", which all request helpers here share.
                        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
                }
        }

        /**
         * val is the device title to preselect; the only caller passes "", which matches no title
         * unless a title is itself empty.
         */
        private void CallProductAPI(Boolean showProgress, String val) {
                if (!isConnection()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
                } else {
                        if (showProgress) {
                                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                                progressDialog.setCancelable(true);
                                progressDialog.setCanceledOnTouchOutside(true);
                        }

                        String getUrlPath = ConstantVariable.RentalProductList;
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, getUrlPath,
                                new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                                int pos = 0;
                                                HashMap<String, String> map;
                                                // The list is rebuilt on every reply, with the
                                                // placeholder always first, so spinner position 0
                                                // means no device chosen.
                                                productDataList = new ArrayList<>();
                                                map = new HashMap<>();
                                                map.put("id", "0");
                                                map.put("title", "Select");
                                                productDataList.add(map);
                                                try {

                                                        JSONObject jobj = new JSONObject(response);

                                                        boolean status = Boolean.parseBoolean(jobj.getString("status"));
                                                        if (status) {
                                                                JSONArray jsonArray = jobj.getJSONArray("data");
                                                                // Each reply item adds one entry after the
                                                                // placeholder, so reply index i sits at list and
                                                                // spinner position i + 1.
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                                        String productId = jsonObject.getString("id");
                                                                        String title = jsonObject.getString("title");
                                                                        map = new HashMap<>();
                                                                        map.put("id", productId);
                                                                        map.put("title", title);
                                                                        productDataList.add(map);
                                                                        // For example, with reply titles A, B and C and val
                                                                        // "b", the match at i = 1 gives pos 2, which selects
                                                                        // B; if titles repeat, the last match wins.
                                                                        if (title.equalsIgnoreCase(val)) {
                                                                                pos = i + 1;
                                                                        }
                                                                }
                                                        }

                                                        // The adapter is set even when status is false,
                                                        // leaving only the placeholder to choose.
                                                        SpinnerAdapterHashMap spinnerAdapter = new SpinnerAdapterHashMap(RentalRequestFormActivity.this, productDataList);
                                                        spinDevice.setAdapter(spinnerAdapter);
                                                        if (pos > 0) {
                                                                spinDevice.setSelection(pos);
                                                        }
                                                } catch (Exception e) {
                                                        // A malformed reply skips setting the adapter, while
                                                        // productDataList already holds only the
                                                        // placeholder.
                                                        System.out.print(e.getMessage());
                                                }

                                                if (showProgress) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                        }
                                                }
                                        }
                                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                                if (showProgress) {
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
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
                        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
                }
        }

        /**
         * Fetches every state and rebuilds billingStateList as "Select" followed by the titles,
         * then preselects val if it is present. A failed or malformed reply leaves the spinner's
         * previous adapter in place.
         */
        private void CallBillingStateAPI(Boolean showProgress, String val) {
                if (!isConnection()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
                } else {
                        if (showProgress) {
                                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                                progressDialog.setCancelable(true);
                                progressDialog.setCanceledOnTouchOutside(true);
                        }

                        String getUrlPath = ConstantVariable.StateList;
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, getUrlPath,
                                new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                                int pos = 0;
                                                billingStateList = new ArrayList<>();
                                                billingStateList.add("Select");
                                                try {

                                                        JSONObject jobj = new JSONObject(response);

                                                        boolean status = Boolean.parseBoolean(jobj.getString("status"));
                                                        if (status) {
                                                                JSONArray jsonArray = jobj.getJSONArray("data");
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                                        String title = jsonObject.getString("title");
                                                                        // Matching ignores letter case and the last match
                                                                        // wins, and the offset of one accounts for "Select"
                                                                        // at index 0; for example, val matching the first
                                                                        // title gives pos 1.
                                                                        if (title.equalsIgnoreCase(val)){
                                                                                pos = i + 1;
                                                                        }
                                                                        billingStateList.add(title);
                                                                }
                                                        }

                                                        // Setting the adapter and then the selection fires
                                                        // the billing state listener, which stores the
                                                        // chosen name and, for positions above 0, requests
                                                        // its cities.
                                                        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(RentalRequestFormActivity.this, billingStateList);
                                                        spinBillingState.setAdapter(spinnerAdapter);
                                                        if (pos > 0){
                                                                spinBillingState.setSelection(pos);
                                                        }
                                                } catch (Exception e) {
                                                        System.out.print(e.getMessage());
                                                }

                                                if (showProgress) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                        }
                                                }
                                        }
                                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                                if (showProgress) {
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
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
                        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
                }
        }

        /**
         * Posts stateName and rebuilds billingCityList as "Select" followed by that state's city
         * titles, preselecting val when one matches ignoring case.
         */
        private void CallBillingCityAPI(Boolean showProgress, String stateName, String val) {
                if (!isConnection()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
                } else {
                        if (showProgress) {
                                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                                progressDialog.setCancelable(true);
                                progressDialog.setCanceledOnTouchOutside(true);
                        }

                        String getUrlPath = ConstantVariable.CityList;
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, getUrlPath,
                                new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                                int pos = 0;
                                                billingCityList = new ArrayList<>();
                                                billingCityList.add("Select");
                                                try {

                                                        JSONObject jobj = new JSONObject(response);

                                                        boolean status = Boolean.parseBoolean(jobj.getString("status"));
                                                        if (status) {
                                                                JSONArray jsonArray = jobj.getJSONArray("data");
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                                        String title = jsonObject.getString("title");
                                                                        if (title.equalsIgnoreCase(val)){
                                                                                pos = i + 1;
                                                                        }
                                                                        billingCityList.add(title);
                                                                }
                                                        }

                                                        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(RentalRequestFormActivity.this, billingCityList);
                                                        spinBillingCity.setAdapter(spinnerAdapter);
                                                        // pos stays 0 when val is null, empty or absent from
                                                        // the reply, and the spinner then shows "Select".
                                                        if (pos > 0){
                                                                spinBillingCity.setSelection(pos);
                                                        }
                                                } catch (Exception e) {
                                                        System.out.print(e.getMessage());
                                                }

                                                if (showProgress) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                        }
                                                }
                                        }
                                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                                if (showProgress) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                        }
                                }
                        }
                }) {
                        @Override
                        protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                // The only parameter sent; the server's city list depends on this
                                // name alone.
                                params.put("state_name", stateName);
                                return params;
                        }
                };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
                        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
                }
        }

        /**
         * Uses the same state endpoint as the billing list but fills the separate installation
         * list and spinner, preselecting the state name returned by the map picker.
         */
        private void CallInstallationStateAPI(Boolean showProgress, String val) {
                if (!isConnection()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
                } else {
                        if (showProgress) {
                                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                                progressDialog.setCancelable(true);
                                progressDialog.setCanceledOnTouchOutside(true);
                        }

                        String getUrlPath = ConstantVariable.StateList;
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, getUrlPath,
                                new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                                int pos = 0;
                                                installationStateList = new ArrayList<>();
                                                installationStateList.add("Select");
                                                try {

                                                        JSONObject jobj = new JSONObject(response);

                                                        boolean status = Boolean.parseBoolean(jobj.getString("status"));
                                                        if (status) {
                                                                JSONArray jsonArray = jobj.getJSONArray("data");
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                                        String title = jsonObject.getString("title");
                                                                        if (title.equalsIgnoreCase(val)){
                                                                                pos = i + 1;
                                                                        }
                                                                        installationStateList.add(title);
                                                                }
                                                        }

                                                        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(RentalRequestFormActivity.this, installationStateList);
                                                        spinInstallationState.setAdapter(spinnerAdapter);
                                                        // This selection fires the installation state
                                                        // listener, which requests that state's cities with
                                                        // getspinInstallationCity as the name to preselect.
                                                        if (pos > 0){
                                                                spinInstallationState.setSelection(pos);
                                                        }
                                                } catch (Exception e) {
                                                        System.out.print(e.getMessage());
                                                }

                                                if (showProgress) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                        }
                                                }
                                        }
                                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                                if (showProgress) {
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
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
                        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
                }
        }

        /**
         * Posts stateName and rebuilds installationCityList as "Select" followed by the city
         * titles, preselecting val when one matches ignoring case; it is called both from
         * onActivityResult and from the installation state listener.
         */
        private void CallInstallationCityAPI(Boolean showProgress, String stateName, String val) {
                if (!isConnection()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
                } else {
                        if (showProgress) {
                                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                                progressDialog.setCancelable(true);
                                progressDialog.setCanceledOnTouchOutside(true);
                        }

                        String getUrlPath = ConstantVariable.CityList;
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, getUrlPath,
                                new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                                int pos = 0;
                                                installationCityList = new ArrayList<>();
                                                installationCityList.add("Select");
                                                try {

                                                        JSONObject jobj = new JSONObject(response);

                                                        boolean status = Boolean.parseBoolean(jobj.getString("status"));
                                                        if (status) {
                                                                JSONArray jsonArray = jobj.getJSONArray("data");
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                                        String title = jsonObject.getString("title");
                                                                        if (title.equalsIgnoreCase(val)){
                                                                                pos = i + 1;
                                                                        }
                                                                        installationCityList.add(title);
                                                                }
                                                        }

                                                        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(RentalRequestFormActivity.this, installationCityList);
                                                        spinInstallationCity.setAdapter(spinnerAdapter);
                                                        // Because both callers can have requests in flight,
                                                        // whichever reply arrives last decides the list and
                                                        // selection Next reads.
                                                        if (pos > 0){
                                                                spinInstallationCity.setSelection(pos);
                                                        }
                                                } catch (Exception e) {
                                                        System.out.print(e.getMessage());
                                                }

                                                if (showProgress) {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                        }
                                                }
                                        }
                                }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                                if (showProgress) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                        }
                                }
                        }
                }) {
                        @Override
                        protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                // May be "Select" when the installation state listener fires for
                                // position 0.
                                params.put("state_name", stateName);
                                return params;
                        }
                };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
                        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
                }
        }

        /**
         * Sends the validated form as a JSON body. On a true status it opens the payment QR
         * screen; otherwise it shows the server's message in an alert, and a network failure shows
         * a toast.
         */
        public void CallRentalRequestAPI() {
                progressDialog = new ProgressDialog(RentalRequestFormActivity.this, R.style.mAlertDialog);
                // Without a connection only the toast appears and no request is queued.
                if (!isConnection()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
                } else {
                        //Loading
                        progressDialog = ProgressDialog.show(RentalRequestFormActivity.this, "", "Please Wait...", true);
                        // The dialog is cancelable, so the user can dismiss it while the request
                        // continues; both reply handlers dismiss it only if it is still showing.
                        progressDialog.setCancelable(true);
                        progressDialog.setCanceledOnTouchOutside(true);

                        // Android's JSONObject.put drops the key when the value is null, so values
                        // never set, such as the coordinates before a location is picked, are left
                        // out of the body.
                        JSONObject paramObject = new JSONObject();
                        try {
                                    paramObject.put("user_id", preferenceHelper.getUserID());
                                    paramObject.put("full_name", getFullName);
                                    paramObject.put("mobile", getMobile);
                                    paramObject.put("email", getEmail);
                                    paramObject.put("billing_address", getBillingAddress);
                                    paramObject.put("billing_city", getspinBillingCity);
                                    paramObject.put("billing_state", getspinBillingState);
                                    paramObject.put("billing_pincode",getBillingPincode);

                                    paramObject.put("installation_address", getInstallationLocation);
                                    paramObject.put("installation_city", getspinInstallationCity);
                                    paramObject.put("installation_state", getspinInstallationState);
                                    paramObject.put("installation_pincode", getInstallationPincode);
                                    paramObject.put("installation_latitude", getInstallationLatitude);
                                    paramObject.put("installation_longitude", getInstallationLongitude);

                                    paramObject.put("rental_device_id", getspinDeviceID);
                                    paramObject.put("rental_device_name", getDeviceName);
                                    paramObject.put("rent_from_date", getFromDate);
                                    paramObject.put("rent_to_date", getToDate);
                                    paramObject.put("rental_remarks", getRemarks);
                        } catch (JSONException e) {
                                // Every value put here is a String or null, which put accepts, so
                                // the body is always built before the request is sent.
                                e.printStackTrace();
                        }

                        // POST METHOD
                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ConstantVariable.RentalRequestSubmit, paramObject,
                                new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                                // The dialog is dismissed before parsing so that it
                                                // closes even when the reply lacks a status.
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                }
                                                try {
                                                        // Same status rule as the other replies: only the
                                                        // text "true", in any letter case, counts as
                                                        // success.
                                                        boolean status = Boolean.parseBoolean(response.getString("status"));

                                                        if (status){
                                                                // Show the request details for payment
                                                                Intent intent = new Intent(RentalRequestFormActivity.this, RentalRequestPaymentQRCodeActivity.class);
                                                                // The whole reply is passed on as a JSON string
                                                                // under paymentInfo; this form stays on the back
                                                                // stack, so going back returns to the filled-in
                                                                // form.
                                                                intent.putExtra("paymentInfo", String.valueOf(response));
                                                                startActivity(intent);
                                                        } else {
                                                                // Shows the server's message with a single Done
                                                                // button; a reply without a message throws, and the
                                                                // exception is only printed, so no alert appears.
                                                                new AlertDialog.Builder(RentalRequestFormActivity.this, R.style.mAlertDialog).setIcon(R.drawable.radcomm_logo_a).setTitle("Alert")
                                                                .setMessage(response.getString("message"))
                                                                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                        dialog.dismiss();
                                                                                }
                                                                        }).show();
                                                        }
                                                } catch (JSONException e) {
                                                        e.printStackTrace();
                                                }

                                        }
                                }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                        }
                                        // Any Volley failure, including a timeout after the retry,
                                        // shows this toast; the form keeps its values, so Next can
                                        // be pressed again.
                                        Toast.makeText(RentalRequestFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
                                }
                        });

                        // Same policy as the list requests: one retry, first waiting 120000 ms and
                        // then 240000 ms.
                        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
                        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Response");
                }
        }
}
