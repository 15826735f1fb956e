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
import com.valnevo.adapter.SpinnerAdapterHashMap;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;
import com.valnevo.utils.PreferenceHelper;
import com.eldavex.maplocationpicker.LocationPickerActivity;
import com.eldavex.maplocationpicker.MapUtility;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second of the three calibration wizard steps. It collects the device to calibrate and where it is
 * installed, submits them for the request made in CalibrationCustomerFormActivity and then returns
 * to the dashboard.
 */
public class CalibrationDeviceFormActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    ImageView imgStep1, imgStep2, imgStep3;
    TextView txtStep1, txtStep2, txtStep3;

    Button btnBack, btnNext;

    Spinner spinDevice, spinDeviceOSVersion, spinInstallationState, spinInstallationCity;

    TextInputEditText txtDeviceSerialNo, txtLastCalibrationDate, txtCalibrationRequestDate, txtContactPersonName, txtContactPersonMobile, txtInstallationLocation, txtInstallationPincode, txtRemarks;

    /**
     * Each list holds what its spinner shows: the "Select" placeholder (id "0") at index 0, then
     * the server's {id, title} entries, so a spinner position is also an index into its list.
     */
    ArrayList<HashMap<String, String>> deviceDataList = new ArrayList<>(), osVersionDataList = new ArrayList<>(), installationStateList = new ArrayList<>(), installationCityList = new ArrayList<>();

    String getspinDeviceID, getDeviceName, getDeviceOSVersion, getDeviceSerialNo, getLastCalibrationDate, getCalibrationRequestDate, getContactPersonName, getContactPersonMobile;
    String getInstallationLocation, getspinInstallationState, getspinInstallationCity, getInstallationPincode, getRemarks;
    /**
     * Set only by the location picker. Until then they are null and org.json's put leaves both keys
     * out of the submitted body.
     */
    String getInstallationLatitude, getInstallationLongitude;

    String RequestID;

    PreferenceHelper preferenceHelper;

    /**
     * 1 when the last calibration date opened the picker, 2 for the calibration request date.
     */
    int datePicker = 0;

    ProgressDialog progressDialog;

    private static final int ADDRESS_PICKER_REQUEST = 1020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibration_device_form);
        preferenceHelper = new PreferenceHelper(this);
        TextView txtAppHeader = (TextView) findViewById(R.id.txtHeader);
        txtAppHeader.setText(preferenceHelper.getAppHeader());

        // The customer step sends the request id as a String.
        RequestID = getIntent().getStringExtra("RequestID");

        imgStep1 = (ImageView) findViewById(R.id.imgStep1);
        imgStep2 = (ImageView) findViewById(R.id.imgStep2);
        imgStep3 = (ImageView) findViewById(R.id.imgStep3);

        txtStep1 = (TextView) findViewById(R.id.txtStep1);
        txtStep2 = (TextView) findViewById(R.id.txtStep2);
        txtStep2.setText("Calibration");
        txtStep3 = (TextView) findViewById(R.id.txtStep3);

        // Step 1 is done, step 2 is this screen, step 3 is still ahead.
        imgStep1.setImageResource(R.drawable.ic_wizard_green);
        imgStep2.setImageResource(R.drawable.ic_wizard_blue);
        imgStep3.setImageResource(R.drawable.ic_wizard_gray);

        txtStep1.setTextColor(getResources().getColor(R.color.green_pressed));
        txtStep2.setTextColor(getResources().getColor(R.color.purple_200));
        txtStep3.setTextColor(getResources().getColor(R.color.hint_color));

        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        btnNext = (Button) findViewById(R.id.btnNext);

        txtDeviceSerialNo = (TextInputEditText) findViewById(R.id.txtDeviceSerialNo);
        txtLastCalibrationDate = (TextInputEditText) findViewById(R.id.txtLastCalibrationDate);
        txtCalibrationRequestDate = (TextInputEditText) findViewById(R.id.txtCalibrationRequestDate);
        txtContactPersonName = (TextInputEditText) findViewById(R.id.txtContactPersonName);
        txtContactPersonMobile = (TextInputEditText) findViewById(R.id.txtContactPersonMobile);
        txtInstallationLocation = (TextInputEditText) findViewById(R.id.txtInstallationLocation);
        txtInstallationPincode = (TextInputEditText) findViewById(R.id.txtInstallationPincode);
        txtRemarks = (TextInputEditText) findViewById(R.id.txtRemarks);

        spinDevice = (Spinner) findViewById(R.id.spinDevice);
        spinDeviceOSVersion = (Spinner) findViewById(R.id.spinDeviceOSVersion);
        spinInstallationState = (Spinner) findViewById(R.id.spinInstallationState);
        spinInstallationCity = (Spinner) findViewById(R.id.spinInstallationCity);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtLastCalibrationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = 1;
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        CalibrationDeviceFormActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                // The last calibration cannot lie in the future.
                dpd.setMaxDate(now);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        txtCalibrationRequestDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker = 2;
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        CalibrationDeviceFormActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                // Calibration can be requested from today on.
                dpd.setMinDate(now);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        txtInstallationLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalibrationDeviceFormActivity.this, LocationPickerActivity.class);
                startActivityForResult(intent, ADDRESS_PICKER_REQUEST);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the "Select" placeholder and -1 means the list has not loaded, so
                // a spinner counts as chosen only from position 1.
                int devicePosition = spinDevice.getSelectedItemPosition();
                int osVersionPosition = spinDeviceOSVersion.getSelectedItemPosition();
                int statePosition = spinInstallationState.getSelectedItemPosition();
                int cityPosition = spinInstallationCity.getSelectedItemPosition();

                getDeviceSerialNo = txtDeviceSerialNo.getText().toString().trim();
                getLastCalibrationDate = txtLastCalibrationDate.getText().toString().trim();
                getCalibrationRequestDate = txtCalibrationRequestDate.getText().toString().trim();
                getContactPersonName = txtContactPersonName.getText().toString().trim();
                getContactPersonMobile = txtContactPersonMobile.getText().toString().trim();
                getInstallationLocation = txtInstallationLocation.getText().toString().trim();
                getInstallationPincode = txtInstallationPincode.getText().toString().trim();
                getRemarks = txtRemarks.getText().toString().trim();

                // Only the first failing field is reported.
                if (devicePosition < 1) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Choose Device", Toast.LENGTH_LONG).show();
                } else if (osVersionPosition < 1) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Choose Device OS Version", Toast.LENGTH_LONG).show();
                } else if (getDeviceSerialNo.length() == 0) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Enter Device Serial No.", Toast.LENGTH_LONG).show();
                } else if (getLastCalibrationDate.length() == 0) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Choose Last Calibration Date", Toast.LENGTH_LONG).show();
                } else if (getCalibrationRequestDate.length() == 0) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Choose Calibration Request Date", Toast.LENGTH_LONG).show();
                } else if (getContactPersonName.length() == 0) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Enter Contact Person Name", Toast.LENGTH_LONG).show();
                } else if (getContactPersonMobile.length() == 0) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Enter Contact Person Mobile No.", Toast.LENGTH_LONG).show();
                } else if (!ConstantVariable.mobNumberValidation(getContactPersonMobile)) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "InValid Contact Person Mobile No.", Toast.LENGTH_LONG).show();
                } else if (getInstallationLocation.length() == 0) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Enter Installation Address", Toast.LENGTH_LONG).show();
                } else if (statePosition < 1) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Choose Installation State", Toast.LENGTH_LONG).show();
                } else if (cityPosition < 1) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Choose Installation City", Toast.LENGTH_LONG).show();
                } else if (getInstallationPincode.length() == 0) {
                    Toast.makeText(CalibrationDeviceFormActivity.this, "Enter Installation Pin code", Toast.LENGTH_LONG).show();
                } else {
                    getspinDeviceID = deviceDataList.get(devicePosition).get("id");
                    getDeviceName = deviceDataList.get(devicePosition).get("title");
                    getDeviceOSVersion = osVersionDataList.get(osVersionPosition).get("title");
                    getspinInstallationState = installationStateList.get(statePosition).get("title");
                    getspinInstallationCity = installationCityList.get(cityPosition).get("title");
                    CallCalibrationRequestAPI();
                }
            }
        });

        // Setting the state list (and its preselection) also reports a selection here, so every
        // state load reloads the cities, keeping the current city selected if the new list has it.
        spinInstallationState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    getspinInstallationState = installationStateList.get(position).get("title");
                    CallListAPI(Request.Method.POST, ConstantVariable.CityList, Collections.singletonMap("state_name", getspinInstallationState), spinInstallationCity, installationCityList, getspinInstallationCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        CallListAPI(Request.Method.GET, ConstantVariable.CalibrationDeviceList, null, spinDevice, deviceDataList, "");
        CallListAPI(Request.Method.GET, ConstantVariable.DeviceOSVersionList, null, spinDeviceOSVersion, osVersionDataList, "");
        CallListAPI(Request.Method.GET, ConstantVariable.StateList, null, spinInstallationState, installationStateList, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A date dialog restored after the activity was recreated still points at the old
        // instance; it is pointed back at this one.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // yyyy-MM-dd; the picker's month is zero-based.
        String selectedDate = String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        if (datePicker == 1) {
            txtLastCalibrationDate.setText(selectedDate);
        } else if (datePicker == 2) {
            txtCalibrationRequestDate.setText(selectedDate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no address and changes nothing.
        if (requestCode != ADDRESS_PICKER_REQUEST || data == null || data.getStringExtra(MapUtility.ADDRESS) == null) {
            return;
        }
        try {
            Bundle bundle = data.getBundleExtra("fullAddress");
            String addressline1 = bundle.getString("addressline1") == null ? "" : bundle.getString("addressline1");
            String addressline2 = bundle.getString("addressline2");
            // Kept before the lists reload so that the reloads can preselect them by name.
            getspinInstallationState = bundle.getString("state");
            getspinInstallationCity = bundle.getString("city");

            txtInstallationLocation.setText(addressline1.length() > 0 ? addressline1 + ", " + addressline2 : addressline2);
            txtInstallationPincode.setText(bundle.getString("postalcode"));
            getInstallationLatitude = String.valueOf(data.getDoubleExtra(MapUtility.LATITUDE, 0.0));
            getInstallationLongitude = String.valueOf(data.getDoubleExtra(MapUtility.LONGITUDE, 0.0));

            CallListAPI(Request.Method.GET, ConstantVariable.StateList, null, spinInstallationState, installationStateList, getspinInstallationState);
            CallListAPI(Request.Method.POST, ConstantVariable.CityList, Collections.singletonMap("state_name", getspinInstallationState), spinInstallationCity, installationCityList, getspinInstallationCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Loads a {status, data[{id, title}]} list into dataList and its spinner, "Select" first, and
     * preselects the entry whose title matches selectedTitle ignoring case. params is the form
     * body of a POST; a GET sends none.
     */
    private void CallListAPI(int method, String url, Map<String, String> params, Spinner spinner, ArrayList<HashMap<String, String>> dataList, String selectedTitle) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }

        StringRequest jsonObjReq = new StringRequest(method, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dataList.clear();
                        HashMap<String, String> list0 = new HashMap<>();
                        list0.put("id", "0");
                        list0.put("title", "Select");
                        dataList.add(list0);

                        int nPosition = 0;

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (Boolean.parseBoolean(jsonObject.getString("status"))) {

                                JSONArray cards = jsonObject.getJSONArray("data");

                                for (int i = 0; i < cards.length(); i++) {

                                    JSONObject card = cards.getJSONObject(i);

                                    HashMap<String, String> list = new HashMap<>();
                                    list.put("id", card.optString("id"));
                                    list.put("title", card.getString("title"));
                                    dataList.add(list);

                                    if (card.getString("title").equalsIgnoreCase(selectedTitle)) {
                                        nPosition = i + 1;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        // Set even after a parse failure, so the spinner always shows dataList.
                        spinner.setAdapter(new SpinnerAdapterHashMap(CalibrationDeviceFormActivity.this, dataList));
                        if (nPosition > 0) {
                            spinner.setSelection(nPosition);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq, "Response");
    }

    /**
     * Sends the validated form as JSON and shows the server's message in a dialog.
     */
    public void CallCalibrationRequestAPI() {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

        JSONObject params = new JSONObject();
        try {
            params.put("user_id", preferenceHelper.getUserID());
            params.put("request_id", RequestID);
            params.put("device_id", getspinDeviceID);
            params.put("device_name", getDeviceName);
            params.put("device_os_version", getDeviceOSVersion);
            params.put("device_serialno", getDeviceSerialNo);
            params.put("last_calibration_date", getLastCalibrationDate);
            params.put("calibration_request_date", getCalibrationRequestDate);
            params.put("calibration_contact_person_name", getContactPersonName);
            params.put("calibration_contact_person_mobile", getContactPersonMobile);
            params.put("installation_address", getInstallationLocation);
            params.put("installation_city", getspinInstallationCity);
            params.put("installation_state", getspinInstallationState);
            params.put("installation_pincode", getInstallationPincode);
            params.put("installation_latitude", getInstallationLatitude);
            params.put("installation_longitude", getInstallationLongitude);
            params.put("remarks", getRemarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, ConstantVariable.CalibrationRequestDeviceSubmit, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            if (Boolean.parseBoolean(response.getString("status"))) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(CalibrationDeviceFormActivity.this, R.style.mAlertDialog);
                                builder.setIcon(R.drawable.radcomm_logo_a);
                                builder.setTitle("Message");
                                // Done is the only way out of the success dialog.
                                builder.setCancelable(false);
                                builder.setMessage(response.getString("message"));
                                builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(CalibrationDeviceFormActivity.this, DashboardActivity.class);
                                        // Clears the wizard from the back stack.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                builder.show();

                            } else {
                                // The form stays open with its values so they can be corrected.
                                AlertDialog.Builder builder = new AlertDialog.Builder(CalibrationDeviceFormActivity.this, R.style.mAlertDialog);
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
                Toast.makeText(CalibrationDeviceFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
            }
        });
        request_json.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request_json);
    }
}
