package com.valnevo.radcomm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.utils.ConstantVariable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of the buy-device wizard: device, dates and installation place of the request made
 * by the customer step, which passes the request id and the billing address as String extras.
 * On success the server's message is shown and the dashboard opens.
 */
public class BuyDeviceDeviceWizardFormActivity extends DeviceStepFormActivity {

    CheckBox cbSabeAsBillingAddress;

    TextInputEditText txtFromDate, txtToDate;

    String getFromDate, getToDate;

    String BillingAddress, BillingState, BillingCity, BillingPinCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same label as the customer step gives the second step.
        setUpStep(R.layout.activity_buying_device_wizard_form, "Device");

        // Every value comes as a String, the request id included.
        BillingAddress = getIntent().getStringExtra("BillingAddress");
        BillingState = getIntent().getStringExtra("BillingState");
        BillingCity = getIntent().getStringExtra("BillingCity");
        BillingPinCode = getIntent().getStringExtra("BillingPinCode");

        cbSabeAsBillingAddress = (CheckBox) findViewById(R.id.cbSabeAsBillingAddress);

        txtFromDate = (TextInputEditText) findViewById(R.id.txtFromDate);
        txtToDate = (TextInputEditText) findViewById(R.id.txtToDate);

        pickDateInto(txtFromDate, true);
        pickDateInto(txtToDate, true);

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
                    CallSubmitAPI(ConstantVariable.BuyingRequestDeviceSubmit);
                }
            }
        });

        // Loading or preselecting a state also reports a selection, the "Select" placeholder
        // included, which reloads the cities with the city held so far preselected.
        spinInstallationState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getspinInstallationState = installationStateList.get(position).get("title");
                CallCityListAPI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        CallListAPI(Request.Method.GET, ConstantVariable.BuyDeviceList, null, spinDevice, deviceDataList, null);
        CallListAPI(Request.Method.GET, ConstantVariable.StateList, null, spinInstallationState, installationStateList, "");
    }

    /**
     * Only a device must have an id; states and cities are used by title.
     */
    @Override
    boolean requiresId(Spinner spinner) {
        return spinner == spinDevice;
    }

    @Override
    boolean showsUnreadableList() {
        return false;
    }

    @Override
    void putStepDetails(JSONObject params) throws JSONException {
        params.put("from_date", getFromDate);
        params.put("to_date", getToDate);
    }
}
