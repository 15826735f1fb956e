/*
 * Collects a rental device request in a form and posts it to the server as JSON, showing a dialog
 * with the server's message. In onCreate the screen starts asynchronous Volley loads for the
 * device, inspection-hour and state lists. Picking a state then loads its cities. When a RequestID
 * extra is present, the saved request is fetched first, its fields are filled in, and the same
 * list loaders run again with the values to preselect. The date picker, the location picker and
 * the Next button all write into the shared get* fields. CallRentalRequestAPI reads those fields
 * to build the submission, so Next must refresh them before it calls it.
 */
package com.valnevo.radcomm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
 * Implements OnDateSetListener so that the date picker opened from the inspection date field
 * reports the chosen day to onDateSet in this activity.
 */
public class RentalRequestDeviceTonBaseFormActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Icons and labels of the three-step indicator at the top of the form; onCreate colours them
     * once and nothing here changes them again.
     */
    ImageView imgStep1, imgStep2, imgStep3;
    TextView txtStep1, txtStep2, txtStep3, txtBeyondMessage;

    Button btnBack, btnNext;

    /**
     * Each of these spinners is backed by a list whose index 0 is a "Select" placeholder, so a
     * spinner position p maps to server item p - 1.
     */
    Spinner spinDevice, spinInspectionHours, spinInstallationState, spinInstallationCity;

    TextInputEditText txtInspectionDate, txtInspectionQty, txtInstallationLocation, txtInstallationPincode, txtRemarks;

    /**
     * Backing list of spinDevice; every entry holds an "id" and a "title" key, and entry 0 is the
     * placeholder with id "0" that validation rejects.
     */
    ArrayList<HashMap<String, String>> productDataList;

    /**
     * Form values shared between the Next handler, the pickers, the server callbacks and
     * CallRentalRequestAPI, which sends them as they stand at submit time; any that were never set
     * stay null.
     */
    String getRemarks, getInspectionQty, getInspectionDate, getspinDeviceID, getDeviceName, getspinInstallationCity, getspinInstallationState, getInstallationLocation, getInstallationPincode;
    /**
     * Latitude and longitude are only assigned when a location comes back from the map picker, so
     * a request filled in without it submits them unset.
     */
    String getInstallationLatitude, getInstallationLongitude,getInspectionHr;

    PreferenceHelper preferenceHelper;

    /**
     * Marks which field the open date picker belongs to; only value 1, set by the inspection date
     * field, makes onDateSet write anything.
     */
    int datePicker = 0;

    /**
     * Read from the "RequestNo" extra when present; nothing else in this class reads it.
     */
    String RequestNo = "";

    /**
     * Zero for a new request; otherwise the id of an existing request, sent as "request_id" both
     * when fetching its details and when submitting.
     */
    int RequestID= 0;

    /**
     * Plain title lists backing the hour, state and city spinners; each is rebuilt from scratch by
     * its loader and stays null until the first response arrives.
     */
    ArrayList<String> inspectionHrList, installationStateList, installationCityList;

    /**
     * One dialog shared by every request method, so a later call replaces the reference held by an
     * earlier one.
     */
    ProgressDialog progressDialog;
    /**
     * Request code passed to startActivityForResult for the map picker and matched again in
     * onActivityResult.
     */
    private static final int ADDRESS_PICKER_REQUEST = 1020;

    /**
     * Binds the views, reads the optional request extras, wires the click and selection listeners,
     * and starts the list loads; every network result arrives later on Volley callbacks and fills
     * the spinners then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_device_ton_base_form);
        preferenceHelper = new PreferenceHelper(this);
        TextView txtAppHeader = (TextView) findViewById(R.id.txtHeader);
        txtAppHeader.setText(preferenceHelper.getAppHeader());

        imgStep1 = (ImageView) findViewById(R.id.imgStep1);
        imgStep2 = (ImageView) findViewById(R.id.imgStep2);
        imgStep3 = (ImageView) findViewById(R.id.imgStep3);

        txtStep1 = (TextView) findViewById(R.id.txtStep1);
        txtStep2 = (TextView) findViewById(R.id.txtStep2);
        txtStep3 = (TextView) findViewById(R.id.txtStep3);

        // Step one is drawn green, step two blue and step three gray, using both the icon and the
        // label colour.
        imgStep1.setImageResource(R.drawable.ic_wizard_green);
        imgStep2.setImageResource(R.drawable.ic_wizard_blue);
        imgStep3.setImageResource(R.drawable.ic_wizard_gray);

        txtStep1.setTextColor(getResources().getColor(R.color.green_pressed));
        txtStep2.setTextColor(getResources().getColor(R.color.purple_200));
        txtStep3.setTextColor(getResources().getColor(R.color.hint_color));

        btnBack = (Button) findViewById(R.id.btnBack);
        // The back button is made visible here and simply finishes the activity, discarding
        // whatever was entered.
        btnBack.setVisibility(View.VISIBLE);
        btnNext = (Button) findViewById(R.id.btnNext);

        txtInspectionDate = (TextInputEditText) findViewById(R.id.txtInspectionDate);
        txtInspectionQty = (TextInputEditText) findViewById(R.id.txtInspectionQty);
        txtBeyondMessage = (TextView) findViewById(R.id.txtBeyondMessage);
        txtInstallationLocation = (TextInputEditText) findViewById(R.id.txtInstallationLocation);
        txtInstallationPincode = (TextInputEditText) findViewById(R.id.txtInstallationPincode);
        txtRemarks = (TextInputEditText) findViewById(R.id.txtRemarks);

        spinInspectionHours = (Spinner) findViewById(R.id.spinInspectionHours);
        spinDevice = (Spinner) findViewById(R.id.spinDevice);
        spinInstallationState = (Spinner) findViewById(R.id.spinInstallationState);
        spinInstallationCity = (Spinner) findViewById(R.id.spinInstallationCity);

        // Both extras are read inside one try, so if the RequestID text does not parse as an
        // integer, the exception skips the details fetch and also the RequestNo read.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey("RequestID")) {
                String requestId = extras.getString("RequestID");
                RequestID = Integer.parseInt(requestId);
                // Starts the asynchronous fetch of the saved request; its callback prefills the
                // fields and reloads the lists with preselection values.
                CallDeviceDetailsAPI(false);
            }

            if (extras != null && extras.containsKey("RequestNo")) {
                RequestNo = extras.getString("RequestNo");
            }

        } catch (Exception e) {
            System.out.print(e.getMessage());
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtInspectionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags the picker as the inspection date picker so that onDateSet knows which
                // field to fill.
                datePicker = 1;
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        RentalRequestDeviceTonBaseFormActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                // Passing the current calendar as the minimum date keeps days before today
                // unselectable.
                dpd.setMinDate(now);
                // The fragment tag is looked up again in onResume to reattach the listener to a
                // dialog that survived activity recreation.
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        txtInstallationLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the map location picker; its address, coordinates and postal code come
                // back through onActivityResult under ADDRESS_PICKER_REQUEST.
                Intent intent = new Intent(RentalRequestDeviceTonBaseFormActivity.this, LocationPickerActivity.class);
                startActivityForResult(intent, ADDRESS_PICKER_REQUEST);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes every shared get* field from the current views before validating, so
                // the values sent are the ones on screen when Next is tapped.
                getInstallationLocation = txtInstallationLocation.getText().toString().trim();

                // Each spinner read is wrapped in its own try because its list is null until the
                // loader responds; on an exception the field keeps its earlier value, for example
                // the state set by the location picker.
                try {
                    int pos1 = spinInstallationState.getSelectedItemPosition();
                    getspinInstallationState = installationStateList.get(pos1);
                } catch (Exception e) {
                }
                try {
                    int pos1 = spinInstallationCity.getSelectedItemPosition();
                    getspinInstallationCity = installationCityList.get(pos1);
                } catch (Exception e) {
                }
                try {
                    int pos1 = spinInspectionHours.getSelectedItemPosition();
                    getInspectionHr = inspectionHrList.get(pos1);
                } catch (Exception e) {
                }
                // The hour title must parse to a nonzero integer; the "Select" placeholder fails
                // to parse and leaves 0, so the hour check below rejects it.
                int getInspectionHours = 0;
                try{
                    getInspectionHours = Integer.parseInt(getInspectionHr);
                } catch (Exception e){

                }

                getInstallationPincode = txtInstallationPincode.getText().toString().trim();
                // Maps the device spinner position back to its id and title; position 0 yields id
                // "0", which the first validation check treats as no choice.
                try {

                    int pos2 = spinDevice.getSelectedItemPosition();
                    HashMap<String, String> product = productDataList.get(pos2);
                    getspinDeviceID = product.get("id");
                    getDeviceName = product.get("title");

                } catch (Exception e) {
                }

                getInspectionDate = txtInspectionDate.getText().toString().trim();
                getInspectionQty = txtInspectionQty.getText().toString().trim();
                getRemarks = txtRemarks.getText().toString().trim();

                // The checks run in order and only the first failure shows a toast;
                // CallRentalRequestAPI is reached only when the device, date, hour, address,
                // state, city and pincode all pass.
                if (getspinDeviceID == null || getspinDeviceID.length() == 0 || getspinDeviceID.equals("0")) {
                    Toast.makeText(RentalRequestDeviceTonBaseFormActivity.this, "Choose Rental Device/Service", Toast.LENGTH_LONG).show();
                } else if (getInspectionDate == null || getInspectionDate.length() == 0) {
                    Toast.makeText(RentalRequestDeviceTonBaseFormActivity.this, "Choose Inspection Date", Toast.LENGTH_LONG).show();
                } else if (getInspectionHr == null || getInspectionHr.length() == 0 || getInspectionHours == 0) {
                    Toast.makeText(RentalRequestDeviceTonBaseFormActivity.this, "Choose To Date", Toast.LENGTH_LONG).show();
                } else if (getInstallationLocation == null || getInstallationLocation.length() == 0) {
                    Toast.makeText(RentalRequestDeviceTonBaseFormActivity.this, "Enter Installation Address", Toast.LENGTH_LONG).show();
                } else if (getspinInstallationState == null || getspinInstallationState.length() == 0 || getspinInstallationState.equals("Select")) {
                    Toast.makeText(RentalRequestDeviceTonBaseFormActivity.this, "Choose Installation State", Toast.LENGTH_LONG).show();
                } else if (getspinInstallationCity == null || getspinInstallationCity.length() == 0 || getspinInstallationCity.equals("Select")) {
                    Toast.makeText(RentalRequestDeviceTonBaseFormActivity.this, "Choose Installation City", Toast.LENGTH_LONG).show();
                }  else if (getInstallationPincode == null || getInstallationPincode.length() == 0) {
                    Toast.makeText(RentalRequestDeviceTonBaseFormActivity.this, "Enter Installation Pin code", Toast.LENGTH_LONG).show();
                }  else {
                    CallRentalRequestAPI();
                }
            }
        });

        // The empty title never matches a real title case-insensitively unless the server sends
        // one, so this first load leaves the placeholder selected.
        CallProductAPI(false, "");

        // Each selection the state spinner reports reloads the city list for that state, passing
        // the current city so that a city from the details fetch or the map picker is reselected.
        spinInstallationState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a callback before the state list exists; position indexes the
                // same list the adapter was built from, so index 0 yields "Select".
                if (installationStateList != null && installationStateList.size() > 0) {
                    getspinInstallationState = installationStateList.get(position);
                    CallInstallationCityAPI(false, getspinInstallationState, getspinInstallationCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The hour and state loads are independent and may complete in any order; the city list is
        // only requested once a state is selected or known.
        CallInstallationStateAPI(false, "");
        CallInspectionHrAPI(false, "");
    }

    /**
     * Reattaches this activity as the listener of a date picker restored under the same tag, so a
     * date chosen after recreation still reaches onDateSet.
     */
    @Override
    public void onResume() {
        super.onResume();

        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(RentalRequestDeviceTonBaseFormActivity.this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Format the chosen date as yyyy-MM-dd
        String day = "", month = "";

        // The picker reports months from 0, so one is added; for example monthOfYear 2 gives
        // mMonth 3, which becomes "03".
        int mMonth = monthOfYear + 1;

        // Month and day are zero-padded to two digits, so day 7 gives "07" while day 17 stays
        // "17", and the result reads year-03-07.
        if (mMonth < 10) {
            month = "0" + "" + mMonth;
        } else {
            month = "" + mMonth;
        }
        if (dayOfMonth < 10) {
            day = "0" + "" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }

        String selectedDate = year + "-" + month + "-" + day;

        // Only the inspection date field is filled; any other datePicker value drops the chosen
        // date.
        if (datePicker == 1) {
            txtInspectionDate.setText(selectedDate);
        }
    }

    /**
     * Handles the map picker result by filling the address and pincode fields, storing the
     * coordinates and state and city, then reloading the state and city spinners so they preselect
     * the picked names.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADDRESS_PICKER_REQUEST) {

            try {
                // A missing intent or a missing address extra, as when the picker is left without
                // a choice, returns without touching any field.
                if (data == null || data.getStringExtra(MapUtility.ADDRESS) == null) {
                    return;
                }
                String city="";
                String state="";
                // Absent coordinates fall back to 0.0, which String.valueOf below turns into
                // "0.0".
                Double latitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                Double longitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                // The full address arrives as a nested bundle; if it were missing, the next line
                // would throw and the outer catch would leave every field unchanged.
                Bundle bundle = data.getBundleExtra("fullAddress");

                String addressline1 = "",addressline2 = "",postalcode = "";

                // Only addressline1 is normalised to "" when absent, because its length is tested
                // below.
                if(bundle.getString("addressline1") == null){
                    addressline1 = "";
                } else {
                    addressline1 = bundle.getString("addressline1");
                }
                addressline2 = bundle.getString("addressline2");
                city = bundle.getString("city");
                postalcode = bundle.getString("postalcode");
                state = bundle.getString("state");

                String searchAddress = "";
                // These values are overwritten by the spinner selection when Next is tapped,
                // provided the state and city lists have loaded by then.
                getspinInstallationState = state;
                getspinInstallationCity = city;

                // The two lines are joined with a comma when the first is non-empty; for example
                // "A" and "B" give "A, B", while an empty first line yields just "B".
                if (addressline1.length() > 0) {
                    searchAddress = addressline1 + ", " + addressline2;
                } else {
                    searchAddress = addressline2;
                }

                txtInstallationLocation.setText(searchAddress);
                txtInstallationPincode.setText(postalcode);
                getInstallationLatitude = String.valueOf(latitude);
                getInstallationLongitude = String.valueOf(longitude);

                // The state list reload preselects the picked state by a case-insensitive title
                // match; the city reload runs directly as well, so the city list does not wait for
                // the state selection callback.
                try {
                    CallInstallationStateAPI(false, state);
                } catch (Exception e){

                }
                try {
                    CallInstallationCityAPI(false, state, city);
                } catch (Exception e){

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any result whose request code is not ADDRESS_PICKER_REQUEST ends here with a short
            // toast.
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reports true when the active network is connected or still connecting; every request method
     * checks it first and only shows a toast when it is false.
     */
    protected boolean isConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Fetches a saved request by RequestID and, on a true status, fills the text fields and sets
     * the shared hour, state and city values before reloading the lists with them as
     * preselections.
     */
    private void CallDeviceDetailsAPI(Boolean showProgress) {
        String requestTag = "Response";
        String url = ConstantVariable.RentalRequestDeviceDetails;

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Callers in this class pass false, so no dialog is shown for this fetch and the
            // dismiss checks below do nothing.
            if (showProgress) {
                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        // POST with form parameters carrying request_id; the response is parsed as a JSON object
        // by hand.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // The status comes as a string; parseBoolean is true only for "true"
                            // in any letter case, so any other value skips the prefill silently.
                            boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                            if (status) {

                                jsonObject.getString("device_name");
                                String inspectionQty = jsonObject.getString("inspection_qty");
                                // The hour, city and state go into the shared fields rather than
                                // straight into views because they are applied later as spinner
                                // preselections.
                                getInspectionHr = jsonObject.getString("inspection_hr");
                                String rentFromDate = jsonObject.getString("rent_from_date");
                                jsonObject.getString("rent_to_date");
                                String address = jsonObject.getString("address");
                                getspinInstallationCity = jsonObject.getString("city");
                                getspinInstallationState = jsonObject.getString("state");
                                String pincode = jsonObject.getString("pincode");

                                // The saved rent_from_date is shown in the inspection date field.
                                txtInspectionDate.setText(rentFromDate);
                                txtInspectionQty.setText(inspectionQty);
                                txtInstallationLocation.setText(address);
                                txtInstallationPincode.setText(pincode);

                                // Each reload has its own try so that one failing call does not
                                // stop the others; the device list is matched by the saved device
                                // name.
                                try {
                                    CallInspectionHrAPI(false, getInspectionHr);
                                } catch (Exception e){

                                }
                                try {
                                    CallProductAPI(false, jsonObject.getString("device_name"));
                                } catch (Exception e){

                                }
                                try {
                                    CallInstallationStateAPI(false, getspinInstallationState);
                                } catch (Exception e){

                                }
                                try {
                                    CallInstallationCityAPI(false, getspinInstallationState, getspinInstallationCity);
                                } catch (Exception e){

                                }

                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        // The dialog is dismissed after both success and parse failure, but only
                        // when this call was asked to show one.
                        if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors are only logged, and the form keeps whatever it showed
                // before.
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("request_id", String.valueOf(RequestID));
                return params;
            }
        };
        // Allows 120 seconds per attempt with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, requestTag);
    }

    /**
     * Loads the rental devices into spinDevice, putting the "Select" placeholder first and
     * selecting the entry whose title matches selectedProductTitle, ignoring case.
     */
    private void CallProductAPI(Boolean showProgress, String selectedProductTitle) {
        String requestTag = "Response";
        String url = ConstantVariable.RentalProductList;

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (showProgress) {
                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The list is replaced on every response, so a repeated call rebuilds the
                        // adapter from scratch rather than appending.
                        productDataList = new ArrayList<>();
                        HashMap<String, String> placeholder = new HashMap<>();

                        // The placeholder id "0" is the value the Next handler rejects as no
                        // device chosen.
                        placeholder.put("id", "0");
                        placeholder.put("title", "Select");

                        productDataList.add(placeholder);

                        int nPosition =0;

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                            if (status) {

                                JSONArray dataArray = jsonObject.getJSONArray("data");

                                // Server items follow the placeholder, so item i sits at spinner
                                // position i + 1; if several titles match, the last one wins.
                                for (int i = 0; i < dataArray.length(); i++) {

                                    JSONObject item = dataArray.getJSONObject(i);


                                    String productID = item.getString("id");
                                    String productTitle = item.getString("title");

                                    HashMap<String, String> product = new HashMap<>();

                                    product.put("id", productID);
                                    product.put("title", productTitle);

                                    productDataList.add(product);

                                    // For example, a match on the third item, i = 2, stores
                                    // position 3.
                                    if (productTitle.equalsIgnoreCase(selectedProductTitle)) {
                                        nPosition = i + 1;
                                    }
                                }
                            }

                            // The adapter is also set when status is false, leaving a spinner that
                            // holds only the placeholder.
                            SpinnerAdapterHashMap adapter = new SpinnerAdapterHashMap(RentalRequestDeviceTonBaseFormActivity.this, productDataList);
                            spinDevice.setAdapter(adapter);

                            // With no match nPosition stays 0, and the new adapter starts on the
                            // placeholder.
                            if(nPosition > 0){
                                spinDevice.setSelection(nPosition);
                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The form parameters are built from the stored user id.
                params.put("user_id", preferenceHelper.getUserID());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, requestTag);
    }

    /**
     * Loads inspection hour titles into spinInspectionHours and shows or hides an optional HTML
     * notice from the same response.
     */
    private void CallInspectionHrAPI(Boolean showProgress, String selectedInspectionHour) {
        String requestTag = "Response";
        String url = ConstantVariable.InspectionHrList;

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (showProgress) {
                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Rebuilt on each response with "Select" at index 0, which the Next
                        // handler's integer parse rejects.
                        inspectionHrList = new ArrayList<>();
                        inspectionHrList.add("Select");
                        int nPosition =0;

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // When the response has beyond_message, it is rendered as HTML in
                            // txtBeyondMessage; otherwise the view is hidden.
                            if (jsonObject.has("beyond_message")) {

                                // Android N and later take a mode flag for fromHtml, and older
                                // versions only have the one-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    txtBeyondMessage.setText(Html.fromHtml(jsonObject.getString("beyond_message"), Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    txtBeyondMessage.setText(Html.fromHtml(jsonObject.getString("beyond_message")));
                                }
                            } else {
                                txtBeyondMessage.setVisibility(View.GONE);
                            }

                            // The notice is handled before the status check, so it still shows
                            // when status is false.
                            boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                            if (status) {

                                JSONArray dataArray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < dataArray.length(); i++) {

                                    JSONObject item = dataArray.getJSONObject(i);


                                    String title = item.getString("title");
                                    // Matches the saved hour title case-insensitively; for example
                                    // a match at i = 0 selects position 1, just after the
                                    // placeholder.
                                    if (title.equalsIgnoreCase(selectedInspectionHour)) {
                                        nPosition = i + 1;
                                    }
                                    inspectionHrList.add(title);
                                }
                            }

                            SpinnerAdapter adapter = new SpinnerAdapter(RentalRequestDeviceTonBaseFormActivity.this, inspectionHrList);
                            spinInspectionHours.setAdapter(adapter);

                            if(nPosition > 0){
                                spinInspectionHours.setSelection(nPosition);
                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, requestTag);
    }

    /**
     * Loads state titles into spinInstallationState with "Select" first and preselects
     * selectedState; setting the adapter or selection can fire the state listener, which then
     * reloads the cities.
     */
    private void CallInstallationStateAPI(Boolean showProgress, String selectedState) {
        String requestTag = "Response";
        String url = ConstantVariable.StateList;

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (showProgress) {
                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Replaced on each response; the Next handler and the state listener both
                        // index this list by spinner position.
                        installationStateList = new ArrayList<>();
                        int nPosition = 0;
                        installationStateList.add("Select");

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                            if (status) {

                                JSONArray dataArray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < dataArray.length(); i++) {

                                    JSONObject item = dataArray.getJSONObject(i);


                                    String title = item.getString("title");
                                    // A null selectedState never matches, so the placeholder stays
                                    // selected.
                                    if (title.equalsIgnoreCase(selectedState)) {
                                        nPosition = i + 1;
                                    }
                                    installationStateList.add(title);
                                }
                            }

                            SpinnerAdapter adapter = new SpinnerAdapter(RentalRequestDeviceTonBaseFormActivity.this, installationStateList);
                            spinInstallationState.setAdapter(adapter);
                            if(nPosition > 0){
                                spinInstallationState.setSelection(nPosition);
                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, requestTag);
    }

    /**
     * Loads the cities of selectedState into spinInstallationCity with "Select" first,
     * preselecting selectedCity by a case-insensitive match.
     */
    private void CallInstallationCityAPI(Boolean showProgress, String selectedState, String selectedCity) {
        String requestTag = "Response";
        String url = ConstantVariable.CityList;

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (showProgress) {
                progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        // POST with the state name as a form parameter, so the city list always reflects the state
        // passed in rather than the spinner's current value.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Rebuilt per response; when several city loads are in flight, whichever
                        // response is handled last sets the spinner.
                        installationCityList = new ArrayList<>();
                        int nPosition = 0;
                        installationCityList.add("Select");

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                            if (status) {

                                JSONArray dataArray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < dataArray.length(); i++) {

                                    JSONObject item = dataArray.getJSONObject(i);


                                    String title = item.getString("title");
                                    if (title.equalsIgnoreCase(selectedCity)) {
                                        nPosition = i + 1;
                                    }
                                    installationCityList.add(title);
                                }
                            }

                            SpinnerAdapter adapter = new SpinnerAdapter(RentalRequestDeviceTonBaseFormActivity.this, installationCityList);
                            spinInstallationCity.setAdapter(adapter);
                            if(nPosition > 0){
                                spinInstallationCity.setSelection(nPosition);
                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                if (showProgress && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The state name is sent exactly as given, so "Select" is passed through as is
                // when the placeholder is chosen.
                params.put("state_name", selectedState);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, requestTag);
    }

    /**
     * Submits the validated form as a JSON body and reports the server's message in a dialog; it
     * relies on the Next handler having just refreshed every shared get* field.
     */
    public void CallRentalRequestAPI() {
        progressDialog = new ProgressDialog(this, R.style.mAlertDialog);

        // Without a connection it only toasts and returns, so the form stays as entered and no
        // dialog is shown.
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }
        JsonObjectRequest request_json;

        // Values are put as strings; any field still null, such as the coordinates when no
        // location was picked, drops out of the body because JSONObject.put with a null value
        // removes the key.
        JSONObject params = new JSONObject();

        try {
            params.put("user_id", preferenceHelper.getUserID());
            // RequestID 0 is sent as "0" for a new request; otherwise it carries the id of the
            // request being edited.
            params.put("request_id", String.valueOf(RequestID));
            params.put("installation_address", getInstallationLocation);
            params.put("installation_city", getspinInstallationCity);
            params.put("installation_state", getspinInstallationState);
            params.put("installation_pincode", getInstallationPincode);
            params.put("installation_latitude", getInstallationLatitude);
            params.put("installation_longitude", getInstallationLongitude);
            params.put("rental_device_id", getspinDeviceID);
            params.put("rental_device_name", getDeviceName);
            params.put("inspection_date", getInspectionDate);
            params.put("inspection_hr", getInspectionHr);
            params.put("inspection_qty", getInspectionQty);
            params.put("rental_remarks", getRemarks);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // JsonObjectRequest sends params as the request body and hands the response back already
        // parsed.
        request_json = new JsonObjectRequest(Request.Method.POST, ConstantVariable.RentalRequestDeviceTonBaseSubmit, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The wait dialog is closed before either result dialog is built.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            // A true status leads to the success dialog; any other status value
                            // shows the server's message as an alert and leaves the form open for
                            // changes.
                            if (Boolean.parseBoolean(response.getString("status"))) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(RentalRequestDeviceTonBaseFormActivity.this, R.style.mAlertDialog);
                                builder.setIcon(R.drawable.radcomm_logo_a);
                                builder.setTitle("Message");
                                // The success dialog cannot be dismissed by back or an outside
                                // tap, so Done is the only way out.
                                builder.setCancelable(false);
                                builder.setMessage(response.getString("message"));
                                builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        Intent intent = new Intent(RentalRequestDeviceTonBaseFormActivity.this, DashboardActivity.class);
                                        // CLEAR_TASK with NEW_TASK drops this form and the screens
                                        // below it, so back from the dashboard does not return
                                        // here.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                builder.show();

                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(RentalRequestDeviceTonBaseFormActivity.this, R.style.mAlertDialog);
                                builder.setIcon(R.drawable.radcomm_logo_a);
                                builder.setTitle("Alert");
                                builder.setMessage(response.getString("message"));
                                builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error closes the wait dialog and shows a generic toast, keeping the
                // form contents for another try.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(RentalRequestDeviceTonBaseFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
            }
        });
        // 60000 * 2 gives a 120 second timeout, with one retry and a backoff multiplier of 1.
        request_json.setRetryPolicy(new DefaultRetryPolicy(60000 * 2, 1, 1));
        AppController.getInstance().addToRequestQueue(request_json, "Response");
    }
}
