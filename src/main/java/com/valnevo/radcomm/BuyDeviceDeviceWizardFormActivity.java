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

    /**
     * Each list holds what its spinner was last given: the "Select" placeholder (id "0") at index
     * 0, then the server's {id, title} entries, so a spinner position is also an index into its list.
     */
    ArrayList<HashMap<String, String>> deviceDataList = new ArrayList<>(), installationStateList = new ArrayList<>(), installationCityList = new ArrayList<>();

    String getRemarks, getFromDate, getToDate, getspinDeviceID, getDeviceName, getspinInstallationCity, getspinInstallationState, getInstallationLocation, getInstallationPincode;
    /**
     * Set only by the location picker. Until then (and again after "same as billing address") they
     * are null and org.json's put leaves both keys out of the submitted body.
     */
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

        // Every value comes as a String, the request id included.
        RequestID = getIntent().getStringExtra("RequestID");
        BillingAddress = getIntent().getStringExtra("BillingAddress");
        BillingState = getIntent().getStringExtra("BillingState");
        BillingCity = getIntent().getStringExtra("BillingCity");
        BillingPinCode = getIntent().getStringExtra("BillingPinCode");

        imgStep1 = (ImageView) findViewById(R.id.imgStep1);
        imgStep2 = (ImageView) findViewById(R.id.imgStep2);
        imgStep3 = (ImageView) findViewById(R.id.imgStep3);

        txtStep1 = (TextView) findViewById(R.id.txtStep1);
        txtStep2 = (TextView) findViewById(R.id.txtStep2);
        // Same label as the customer step gives the second step.
        txtStep2.setText("Device");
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

        cbSabeAsBillingAddress = (CheckBox) findViewById(R.id.cbSabeAsBillingAddress);

        txtFromDate = (TextInputEditText) findViewById(R.id.txtFromDate);
        txtToDate = (TextInputEditText) findViewById(R.id.txtToDate);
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
                    getspinInstallationState = installationStateList.get(spinInstallationState.getSelectedItemPosition()).get("title");
                } catch (Exception e) {
                }
                try {
                    getspinInstallationCity = installationCityList.get(spinInstallationCity.getSelectedItemPosition()).get("title");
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
                } else if (getInstallationLocation.length() == 0) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Enter Installation Address", Toast.LENGTH_LONG).show();
                } else if (getspinInstallationState == null || getspinInstallationState.length() == 0 || getspinInstallationState.equals("Select")) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose Installation State", Toast.LENGTH_LONG).show();
                } else if (getspinInstallationCity == null || getspinInstallationCity.length() == 0 || getspinInstallationCity.equals("Select")) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose Installation City", Toast.LENGTH_LONG).show();
                } else if (getInstallationPincode.length() == 0) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Enter Installation Pin code", Toast.LENGTH_LONG).show();
                } else if (getFromDate.length() == 0) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose From Date", Toast.LENGTH_LONG).show();
                } else if (getToDate.length() == 0) {
                    Toast.makeText(BuyDeviceDeviceWizardFormActivity.this, "Choose To Date", Toast.LENGTH_LONG).show();
                } else {
                    CallBuyRequestAPI();
                }
            }
        });

        // Loading or preselecting a state also reports a selection, the "Select" placeholder
        // included, which reloads the cities with the city held so far preselected.
        spinInstallationState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getspinInstallationState = installationStateList.get(position).get("title");
                CallListAPI(Request.Method.POST, ConstantVariable.CityList, Collections.singletonMap("state_name", getspinInstallationState), spinInstallationCity, installationCityList, getspinInstallationCity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        CallListAPI(Request.Method.GET, ConstantVariable.BuyDeviceList, null, spinDevice, deviceDataList, null);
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
        String selectedDate = String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        if (datePicker == 1) {
            txtFromDate.setText(selectedDate);
        } else if (datePicker == 2) {
            txtToDate.setText(selectedDate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled picker returns no address and changes nothing.
            if (requestCode != ADDRESS_PICKER_REQUEST || data == null || data.getStringExtra(MapUtility.ADDRESS) == null) {
                return;
            }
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
    private void setInstallationPlace(String address, String pincode, String state, String city) {
        // Kept before the lists reload so that the reloads can preselect them by name.
        getspinInstallationState = state;
        getspinInstallationCity = city;

        txtInstallationLocation.setText(address);
        txtInstallationPincode.setText(pincode);

        CallListAPI(Request.Method.GET, ConstantVariable.StateList, null, spinInstallationState, installationStateList, state);
        CallListAPI(Request.Method.POST, ConstantVariable.CityList, Collections.singletonMap("state_name", state), spinInstallationCity, installationCityList, city);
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
                                    // Only a device must have an id; states and cities are used by title.
                                    list.put("id", spinner == spinDevice ? card.getString("id") : card.optString("id"));
                                    list.put("title", card.getString("title"));
                                    dataList.add(list);

                                    if (card.getString("title").equalsIgnoreCase(selectedTitle)) {
                                        nPosition = i + 1;
                                    }
                                }
                            }

                            // Set only once the whole answer has been read; otherwise the spinner
                            // keeps what it showed before.
                            spinner.setAdapter(new SpinnerAdapterHashMap(BuyDeviceDeviceWizardFormActivity.this, dataList));
                            if (nPosition > 0) {
                                spinner.setSelection(nPosition);
                            }
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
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
     * Sends the validated device step as JSON and shows the server's message in a dialog.
     */
    public void CallBuyRequestAPI() {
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
            params.put("from_date", getFromDate);
            params.put("to_date", getToDate);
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
                                        Intent intent = new Intent(BuyDeviceDeviceWizardFormActivity.this, DashboardActivity.class);
                                        // Clears the wizard from the back stack.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                builder.show();

                            } else {
                                // The form stays open with its values so they can be corrected.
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
        request_json.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request_json);
    }
}
