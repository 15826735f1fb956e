package com.valnevo.radcomm;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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
 * Second step of the buy-device wizard: device, dates and installation place of the request made
 * by the customer step, which passes the request id and the billing address as String extras.
 * On success the server's message is shown and the dashboard opens.
 */
public class BuyDeviceDeviceWizardFormActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    ImageView imgStep1, imgStep2, imgStep3;
    TextView txtStep1, txtStep2, txtStep3;

    Button btnBack, btnNext;

    CheckBox cbSabeAsBillingAddress;

    Spinner spinDevice, spinInstallationState, spinInstallationCity;

    TextInputEditText txtFromDate, txtToDate, txtInstallationLocation, txtInstallationPincode, txtRemarks;

    ArrayList<HashMap<String, String>> deviceDataList;

    ArrayList<String> installationStateList, installationCityList;

    String getRemarks, getFromDate, getToDate, getspinDeviceID, getDeviceName, getspinInstallationCity, getspinInstallationState, getInstallationLocation, getInstallationPincode;
    String getInstallationLatitude, getInstallationLongitude;

    String RequestID, BillingAddress, BillingState, BillingCity, BillingPinCode;

    PreferenceHelper preferenceHelper;

    /**
     * 1 while the From date picker is open, 2 while the To date picker is; onDateSet writes to
     * the matching field.
     */
    int datePicker = 0;

    ProgressDialog progressDialog;

    private static final int ADDRESS_PICKER_REQUEST = 1020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_device_wizard_form);
        preferenceHelper = new PreferenceHelper(this);
        TextView txtAppHeader = (TextView) findViewById(R.id.txtHeader);
        txtAppHeader.setText(preferenceHelper.getAppHeader());

        imgStep1 = (ImageView) findViewById(R.id.imgStep1);
        imgStep2 = (ImageView) findViewById(R.id.imgStep2);
        imgStep3 = (ImageView) findViewById(R.id.imgStep3);

        txtStep1 = (TextView) findViewById(R.id.txtStep1);
        txtStep2 = (TextView) findViewById(R.id.txtStep2);
        txtStep3 = (TextView) findViewById(R.id.txtStep3);
        // Same label as the customer step gives the second step.
        txtStep2.setText("Device");

        // Step 1 is done (green), step 2 active (blue), step 3 still to come (gray).
        imgStep1.setImageResource(R.drawable.ic_wizard_green);
        imgStep2.setImageResource(R.drawable.ic_wizard_blue);
        imgStep3.setImageResource(R.drawable.ic_wizard_gray);

        txtStep1.setTextColor(getResources().getColor(R.color.green_pressed));
        txtStep2.setTextColor(getResources().getColor(R.color.purple_200));
        txtStep3.setTextColor(getResources().getColor(R.color.hint_color));

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        btnNext = (Button) findViewById(R.id.btnNext);

        cbSabeAsBillingAddress = (CheckBox) findViewById(R.id.cbSabeAsBillingAddress);

        txtFromDate = (TextInputEditText) findViewById(R.id.txtFromDate);
        txtToDate = (TextInputEditText) findViewById(R.id.txtToDate);
        txtInstallationLocation = (TextInputEditText) findViewById(R.id.txtInstallationLocation);
        txtInstallationPincode = (TextInputEditText) findViewById(R.id.txtInstallationPincode);
        txtRemarks = (TextInputEditText) findViewById(R.id.txtRemarks);

        spinDevice = (Spinner) findViewById(R.id.spinDevice);
        spinInstallationState = (Spinner) findViewById(R.id.spinInstallationState);
        spinInstallationCity = (Spinner) findViewById(R.id.spinInstallationCity);

        // Every value comes as a String, the request id included.
        RequestID = getIntent().getStringExtra("RequestID");
        BillingAddress = getIntent().getStringExtra("BillingAddress");
        BillingState = getIntent().getStringExtra("BillingState");
        BillingCity = getIntent().getStringExtra("BillingCity");
        BillingPinCode = getIntent().getStringExtra("BillingPinCode");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = 1;
                showDatePicker();
            }
        });

        txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = 2;
                showDatePicker();
            }
        });

        txtInstallationLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BuyDeviceDeviceWizardFormActivity.this, LocationPickerActivity.class);
                startActivityForResult(intent, ADDRESS_PICKER_REQUEST);
            }
        });

        // Ticking copies the billing address of step 1; unticking leaves the fields as they are.
        cbSabeAsBillingAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Coordinates belong to a map pick, not to the billing address.
                    getInstallationLatitude = null;
                    getInstallationLongitude = null;
                    setInstallationPlace(BillingAddress, BillingPinCode, BillingState, BillingCity);
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A list that has not loaded yet throws here, and the value held before is kept.
                try {
                    HashMap<String, String> device = deviceDataList.get(spinDevice.getSelectedItemPosition());
                    getspinDeviceID = device.get("id");
                    getDeviceName = device.get("title");
                } catch (Exception e) {
                }
                try {
                    getspinInstallationState = installationStateList.get(spinInstallationState.getSelectedItemPosition());
                } catch (Exception e) {
                }
                try {
                    getspinInstallationCity = installationCityList.get(spinInstallationCity.getSelectedItemPosition());
                } catch (Exception e) {
                }
                getInstallationLocation = txtInstallationLocation.getText().toString().trim();
                getInstallationPincode = txtInstallationPincode.getText().toString().trim();
                getFromDate = txtFromDate.getText().toString().trim();
                getToDate = txtToDate.getText().toString().trim();
                getRemarks = txtRemarks.getText().toString().trim();

                // The "Select" placeholders (device id "0") count as empty. Only the first
                // missing field is reported.
                if (getspinDeviceID == null || getspinDeviceID.length() == 0 || getspinDeviceID.equals("0")) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose Device", Toast.LENGTH_LONG).show();
                } else if (getInstallationLocation == null || getInstallationLocation.length() == 0) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Enter Installation Address", Toast.LENGTH_LONG).show();
                } else if (getspinInstallationState == null || getspinInstallationState.length() == 0 || getspinInstallationState.equals("Select")) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose Installation State", Toast.LENGTH_LONG).show();
                } else if (getspinInstallationCity == null || getspinInstallationCity.length() == 0 || getspinInstallationCity.equals("Select")) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose Installation City", Toast.LENGTH_LONG).show();
                } else if (getInstallationPincode == null || getInstallationPincode.length() == 0) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Enter Installation Pin code", Toast.LENGTH_LONG).show();
                } else if (getFromDate == null || getFromDate.length() == 0) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose From Date", Toast.LENGTH_LONG).show();
                } else if (getToDate == null || getToDate.length() == 0) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose To Date", Toast.LENGTH_LONG).show();
                } else {
                    CallBuyRequestAPI();
                }
            }
        });

        CallDeviceAPI(false);

        // Loading or preselecting a state also reports a selection, which reloads the cities with
        // the city held so far preselected.
        spinInstallationState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (installationStateList != null && installationStateList.size() > 0) {
                    getspinInstallationState = installationStateList.get(position);
                    CallInstallationCityAPI(false, getspinInstallationState, getspinInstallationCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        CallInstallationStateAPI(false, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A date dialog restored after recreation still points at the old instance.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(BuyDeviceDeviceWizardFormActivity.this);
    }

    private void showDatePicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                BuyDeviceDeviceWizardFormActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        // Dates before today cannot be picked.
        dpd.setMinDate(now);
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // yyyy-MM-dd; the picker's month is zero-based.
        String day = "", month = "";

        int mMonth = monthOfYear + 1;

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

        if (datePicker == 1) {
            txtFromDate.setText(selectedDate);
        } else if (datePicker == 2) {
            txtToDate.setText(selectedDate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADDRESS_PICKER_REQUEST) {

            try {
                // A cancelled picker returns no address; nothing changes then.
                if (data == null || data.getStringExtra(MapUtility.ADDRESS) == null) {
                    return;
                }
                Double latitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                Double longitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                // Without a "fullAddress" bundle the calls below throw and every field stays.
                Bundle bundle = data.getBundleExtra("fullAddress");

                String addressline1 = "";
                if (bundle.getString("addressline1") != null) {
                    addressline1 = bundle.getString("addressline1");
                }
                String addressline2 = bundle.getString("addressline2");
                String city = bundle.getString("city");
                String postalcode = bundle.getString("postalcode");
                String state = bundle.getString("state");

                String searchAddress;
                if (addressline1.length() > 0) {
                    searchAddress = addressline1 + ", " + addressline2;
                } else {
                    searchAddress = addressline2;
                }

                getInstallationLatitude = String.valueOf(latitude);
                getInstallationLongitude = String.valueOf(longitude);
                setInstallationPlace(searchAddress, postalcode, state, city);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the installation address and pincode and reloads the state and city lists with the
     * given names preselected.
     */
    private void setInstallationPlace(String address, String pincode, String state, String city) {
        // Stored first, so the reloads can preselect them by name.
        getspinInstallationState = state;
        getspinInstallationCity = city;

        txtInstallationLocation.setText(address);
        txtInstallationPincode.setText(pincode);

        CallInstallationStateAPI(false, state);
        CallInstallationCityAPI(false, state, city);
    }

    protected boolean isConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Fills the device spinner: "Select" (id "0") first, then the server's devices.
     */
    private void CallDeviceAPI(Boolean getMessage) {
        String requestTag = "Response";
        String url = ConstantVariable.BuyDeviceList;

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (getMessage) {
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        deviceDataList = new ArrayList<>();
                        HashMap<String, String> list0 = new HashMap<>();

                        list0.put("id", "0");
                        list0.put("title", "Select");

                        deviceDataList.add(list0);

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                            if (status) {

                                JSONArray cards = jsonObject.getJSONArray("data");

                                for (int i = 0; i < cards.length(); i++) {

                                    JSONObject card = cards.getJSONObject(i);

                                    HashMap<String, String> list = new HashMap<>();

                                    list.put("id", card.getString("id"));
                                    list.put("title", card.getString("title"));

                                    deviceDataList.add(list);
                                }
                            }

                            SpinnerAdapterHashMap adapter = new SpinnerAdapterHashMap(BuyDeviceDeviceWizardFormActivity.this, deviceDataList);
                            spinDevice.setAdapter(adapter);
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        if (getMessage && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                if (getMessage && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, requestTag);
    }

    /**
     * Fills the state spinner; selectedState picks the preselected entry by title.
     */
    private void CallInstallationStateAPI(Boolean getMessage, String selectedState) {
        String requestTag = "Response";
        String url = ConstantVariable.StateList;

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (getMessage) {
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        installationStateList = new ArrayList<>();
                        int nPosition = 0;
                        installationStateList.add("Select");

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                            if (status) {

                                JSONArray cards = jsonObject.getJSONArray("data");

                                for (int i = 0; i < cards.length(); i++) {

                                    JSONObject card = cards.getJSONObject(i);

                                    String immediateName = card.getString("title");
                                    if (immediateName.equalsIgnoreCase(selectedState)) {
                                        nPosition = i + 1;
                                    }
                                    installationStateList.add(immediateName);
                                }
                            }

                            SpinnerAdapter adapter = new SpinnerAdapter(BuyDeviceDeviceWizardFormActivity.this, installationStateList);
                            spinInstallationState.setAdapter(adapter);
                            if (nPosition > 0) {
                                spinInstallationState.setSelection(nPosition);
                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        if (getMessage && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                if (getMessage && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, requestTag);
    }

    /**
     * Fills the city spinner for the given state; selectedCity picks the preselected entry by
     * title.
     */
    private void CallInstallationCityAPI(Boolean getMessage, String selectedState, String selectedCity) {
        String requestTag = "Response";
        String url = ConstantVariable.CityList;

        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (getMessage) {
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        installationCityList = new ArrayList<>();
                        int nPosition = 0;
                        installationCityList.add("Select");

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            boolean status = Boolean.parseBoolean(jsonObject.getString("status"));
                            if (status) {

                                JSONArray cards = jsonObject.getJSONArray("data");

                                for (int i = 0; i < cards.length(); i++) {

                                    JSONObject card = cards.getJSONObject(i);

                                    String immediateName = card.getString("title");
                                    if (immediateName.equalsIgnoreCase(selectedCity)) {
                                        nPosition = i + 1;
                                    }
                                    installationCityList.add(immediateName);
                                }
                            }

                            SpinnerAdapter adapter = new SpinnerAdapter(BuyDeviceDeviceWizardFormActivity.this, installationCityList);
                            spinInstallationCity.setAdapter(adapter);
                            if (nPosition > 0) {
                                spinInstallationCity.setSelection(nPosition);
                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        if (getMessage && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));

                if (getMessage && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("state_name", selectedState);
                return params;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, requestTag);
    }

    /**
     * Sends the validated device step as JSON and shows the server's message in a dialog.
     */
    public void CallBuyRequestAPI() {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        } else {
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

        JSONObject params = new JSONObject();

        try {
            params.put("user_id", preferenceHelper.getUserID());
            params.put("request_id", RequestID);
            params.put("device_id", getspinDeviceID);
            params.put("device_name", getDeviceName);
            params.put("from_date", getFromDate);
            params.put("to_date", getToDate);
            params.put("installation_address", getInstallationLocation);
            params.put("installation_city", getspinInstallationCity);
            params.put("installation_state", getspinInstallationState);
            params.put("installation_pincode", getInstallationPincode);
            // Null until a map pick, and org.json leaves out a key whose value is null.
            params.put("installation_latitude", getInstallationLatitude);
            params.put("installation_longitude", getInstallationLongitude);
            params.put("remarks", getRemarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, ConstantVariable.BuyingRequestDeviceSubmit, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            if (Boolean.parseBoolean(response.getString("status"))) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(BuyDeviceDeviceWizardFormActivity.this, R.style.mAlertDialog);
                                builder.setIcon(R.drawable.radcomm_logo_a);
                                builder.setTitle("Message");
                                // Done is the only way out of the success dialog.
                                builder.setCancelable(false);
                                builder.setMessage(response.getString("message"));
                                builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        // Clears the back stack, so neither wizard step can be
                                        // returned to after the request is sent.
                                        Intent intent = new Intent(BuyDeviceDeviceWizardFormActivity.this, DashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                builder.show();

                            } else {
                                // The form stays open with its values, to be corrected and sent
                                // again.
                                AlertDialog.Builder builder = new AlertDialog.Builder(BuyDeviceDeviceWizardFormActivity.this, R.style.mAlertDialog);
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
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
            }
        });
        request_json.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request_json);
    }
}
