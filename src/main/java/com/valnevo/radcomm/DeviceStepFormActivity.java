package com.valnevo.radcomm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
 * Second step of a three-step wizard: the device of the request made by the customer step, which
 * passes the request id as a String extra, and where it is installed. On success the server's
 * message is shown and the dashboard opens.
 */
abstract class DeviceStepFormActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    ImageView imgStep1, imgStep2, imgStep3;
    TextView txtStep1, txtStep2, txtStep3;

    Button btnBack, btnNext;

    Spinner spinDevice, spinInstallationState, spinInstallationCity;

    TextInputEditText txtInstallationLocation, txtInstallationPincode, txtRemarks;

    /**
     * Each list holds what its spinner was last given: the "Select" placeholder (id "0") at index
     * 0, then the server's {id, title} entries, so a spinner position is also an index into its list.
     */
    ArrayList<HashMap<String, String>> deviceDataList = new ArrayList<>(), installationStateList = new ArrayList<>(), installationCityList = new ArrayList<>();

    String getspinDeviceID, getDeviceName, getInstallationLocation, getspinInstallationState, getspinInstallationCity, getInstallationPincode, getRemarks;
    /**
     * Set only by the location picker. Until then they are null and org.json's put leaves both keys
     * out of the submitted body.
     */
    String getInstallationLatitude, getInstallationLongitude;

    String RequestID;

    PreferenceHelper preferenceHelper;

    /**
     * The field the open date dialog writes to.
     */
    TextInputEditText dateField;

    ProgressDialog progressDialog;

    private static final int ADDRESS_PICKER_REQUEST = 1020;

    /**
     * Shows the layout, marks the wizard steps with stepLabel as the name of this one and wires
     * the views the device steps share.
     */
    void setUpStep(int layoutResID, String stepLabel) {
        setContentView(layoutResID);
        preferenceHelper = new PreferenceHelper(this);
        TextView txtAppHeader = (TextView) findViewById(R.id.txtHeader);
        txtAppHeader.setText(preferenceHelper.getAppHeader());

        RequestID = getIntent().getStringExtra("RequestID");

        imgStep1 = (ImageView) findViewById(R.id.imgStep1);
        imgStep2 = (ImageView) findViewById(R.id.imgStep2);
        imgStep3 = (ImageView) findViewById(R.id.imgStep3);

        txtStep1 = (TextView) findViewById(R.id.txtStep1);
        txtStep2 = (TextView) findViewById(R.id.txtStep2);
        txtStep2.setText(stepLabel);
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

        txtInstallationLocation = (TextInputEditText) findViewById(R.id.txtInstallationLocation);
        txtInstallationPincode = (TextInputEditText) findViewById(R.id.txtInstallationPincode);
        txtRemarks = (TextInputEditText) findViewById(R.id.txtRemarks);

        spinDevice = (Spinner) findViewById(R.id.spinDevice);
        spinInstallationState = (Spinner) findViewById(R.id.spinInstallationState);
        spinInstallationCity = (Spinner) findViewById(R.id.spinInstallationCity);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtInstallationLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceStepFormActivity.this, LocationPickerActivity.class);
                startActivityForResult(intent, ADDRESS_PICKER_REQUEST);
            }
        });
    }

    /**
     * Makes a tap on field open a date dialog that writes the picked date into it, yyyy-MM-dd.
     * Dates before today cannot be picked when future is true, dates after today when it is false.
     */
    void pickDateInto(TextInputEditText field, boolean future) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateField = field;
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        DeviceStepFormActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                if (future) {
                    dpd.setMinDate(now);
                } else {
                    dpd.setMaxDate(now);
                }
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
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
        if (dateField != null) {
            dateField.setText(selectedDate);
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
            // Without a "fullAddress" bundle the calls below throw and every field stays.
            Bundle bundle = data.getBundleExtra("fullAddress");
            String addressline1 = bundle.getString("addressline1") == null ? "" : bundle.getString("addressline1");
            String addressline2 = bundle.getString("addressline2");

            getInstallationLatitude = String.valueOf(data.getDoubleExtra(MapUtility.LATITUDE, 0.0));
            getInstallationLongitude = String.valueOf(data.getDoubleExtra(MapUtility.LONGITUDE, 0.0));
            setInstallationPlace(addressline1.length() > 0 ? addressline1 + ", " + addressline2 : addressline2,
                    bundle.getString("postalcode"), bundle.getString("state"), bundle.getString("city"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the installation address and pincode and reloads the state and city lists with the
     * given names preselected.
     */
    void setInstallationPlace(String address, String pincode, String state, String city) {
        // Kept before the lists reload so that the reloads can preselect them by name.
        getspinInstallationState = state;
        getspinInstallationCity = city;

        txtInstallationLocation.setText(address);
        txtInstallationPincode.setText(pincode);

        CallListAPI(Request.Method.GET, ConstantVariable.StateList, null, spinInstallationState, installationStateList, state);
        CallCityListAPI();
    }

    /**
     * Loads the cities of getspinInstallationState with getspinInstallationCity preselected.
     */
    void CallCityListAPI() {
        CallListAPI(Request.Method.POST, ConstantVariable.CityList, Collections.singletonMap("state_name", getspinInstallationState), spinInstallationCity, installationCityList, getspinInstallationCity);
    }

    protected boolean isConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Whether every entry of spinner's list must have an id; an entry without one makes the
     * answer unreadable. Otherwise a missing id is kept as "".
     */
    boolean requiresId(Spinner spinner) {
        return false;
    }

    /**
     * Whether an answer that cannot be read in full still goes to the spinner, with the entries
     * read before the failure. Otherwise the spinner keeps what it showed before.
     */
    boolean showsUnreadableList() {
        return true;
    }

    /**
     * Loads a {status, data[{id, title}]} list into dataList and its spinner, "Select" first, and
     * preselects the entry whose title matches selectedTitle ignoring case. params is the form
     * body of a POST; a GET sends none.
     */
    void CallListAPI(int method, String url, Map<String, String> params, Spinner spinner, ArrayList<HashMap<String, String>> dataList, String selectedTitle) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }

        StringRequest stringRequest = new StringRequest(method, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dataList.clear();
                        HashMap<String, String> placeholder = new HashMap<>();
                        placeholder.put("id", "0");
                        placeholder.put("title", "Select");
                        dataList.add(placeholder);

                        int nPosition = 0;
                        boolean read = false;

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (Boolean.parseBoolean(jsonObject.getString("status"))) {

                                JSONArray dataArray = jsonObject.getJSONArray("data");

                                for (int i = 0; i < dataArray.length(); i++) {

                                    JSONObject item = dataArray.getJSONObject(i);

                                    HashMap<String, String> entry = new HashMap<>();
                                    entry.put("id", requiresId(spinner) ? item.getString("id") : item.optString("id"));
                                    entry.put("title", item.getString("title"));
                                    dataList.add(entry);

                                    if (item.getString("title").equalsIgnoreCase(selectedTitle)) {
                                        nPosition = i + 1;
                                    }
                                }
                            }
                            read = true;
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }

                        if (read || showsUnreadableList()) {
                            spinner.setAdapter(new SpinnerAdapterHashMap(DeviceStepFormActivity.this, dataList));
                            if (nPosition > 0) {
                                spinner.setSelection(nPosition);
                            }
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
    }

    /**
     * Puts the keys of this step that come between the device and the installation place.
     */
    abstract void putStepDetails(JSONObject params) throws JSONException;

    /**
     * Sends the validated step as JSON to url and shows the server's message in a dialog.
     */
    void CallSubmitAPI(String url) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);


        JSONObject params = new JSONObject();
        try {
            params.put("user_id", preferenceHelper.getUserID());
            params.put("request_id", RequestID);
            params.put("device_id", getspinDeviceID);
            params.put("device_name", getDeviceName);
            putStepDetails(params);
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

        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            if (Boolean.parseBoolean(response.getString("status"))) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(DeviceStepFormActivity.this, R.style.mAlertDialog);
                                builder.setIcon(R.drawable.radcomm_logo_a);
                                builder.setTitle("Message");
                                // Done is the only way out of the success dialog.
                                builder.setCancelable(false);
                                builder.setMessage(response.getString("message"));
                                builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(DeviceStepFormActivity.this, DashboardActivity.class);
                                        // Clears the wizard from the back stack.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                builder.show();

                            } else {
                                // The form stays open with its values so they can be corrected.
                                AlertDialog.Builder builder = new AlertDialog.Builder(DeviceStepFormActivity.this, R.style.mAlertDialog);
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
                Toast.makeText(DeviceStepFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
            }
        });
        request_json.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request_json, "Response");
    }
}
