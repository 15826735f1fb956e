/*
 * Extends the shared device step with an OS-version spinner, serial number, two dates and a
 * contact person. onCreate builds the shared views through setUpStep, wires this screen's fields,
 * then starts three list loads. Next checks the fields top to bottom and, once all pass, copies
 * ids and titles out of the lists and calls CallSubmitAPI, which adds this step's keys through
 * putStepDetails. Choosing a state reloads the cities through CallCityListAPI, which reads
 * getspinInstallationState, so that field is set first.
 */
package com.valnevo.radcomm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.utils.ConstantVariable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second of the three calibration wizard steps. It collects the device to calibrate and where it is
 * installed, submits them for the request made in CalibrationCustomerFormActivity and then returns
 * to the dashboard.
 */
public class CalibrationDeviceFormActivity extends DeviceStepFormActivity {

    /**
     * Its position indexes osVersionDataList, as the base spinners index their lists.
     */
    Spinner spinDeviceOSVersion;

    TextInputEditText txtDeviceSerialNo, txtLastCalibrationDate, txtCalibrationRequestDate, txtContactPersonName, txtContactPersonMobile;

    /**
     * "Select" at index 0, then the server's entries; CallListAPI clears and refills it on each
     * load.
     */
    ArrayList<HashMap<String, String>> osVersionDataList = new ArrayList<>();

    /**
     * Read by putStepDetails; the text values are refreshed on every Next tap, getDeviceOSVersion
     * only when validation passes.
     */
    String getDeviceOSVersion, getDeviceSerialNo, getLastCalibrationDate, getCalibrationRequestDate, getContactPersonName, getContactPersonMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: it sets the content view and assigns btnNext, the spinners and the
        // shared fields that the code below dereferences.
        setUpStep(R.layout.activity_calibration_device_form, "Calibration");

        txtDeviceSerialNo = (TextInputEditText) findViewById(R.id.txtDeviceSerialNo);
        txtLastCalibrationDate = (TextInputEditText) findViewById(R.id.txtLastCalibrationDate);
        txtCalibrationRequestDate = (TextInputEditText) findViewById(R.id.txtCalibrationRequestDate);
        txtContactPersonName = (TextInputEditText) findViewById(R.id.txtContactPersonName);
        txtContactPersonMobile = (TextInputEditText) findViewById(R.id.txtContactPersonMobile);

        spinDeviceOSVersion = (Spinner) findViewById(R.id.spinDeviceOSVersion);

        // The last calibration cannot lie in the future; calibration can be requested from today on.
        pickDateInto(txtLastCalibrationDate, false);
        pickDateInto(txtCalibrationRequestDate, true);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the "Select" placeholder and -1 means the list has not loaded, so
                // a spinner counts as chosen only from position 1.
                int devicePosition = spinDevice.getSelectedItemPosition();
                int osVersionPosition = spinDeviceOSVersion.getSelectedItemPosition();
                int statePosition = spinInstallationState.getSelectedItemPosition();
                int cityPosition = spinInstallationCity.getSelectedItemPosition();

                // Trimmed, so a field of only spaces counts as empty.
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
                    // Reached only with a non-empty number, so an empty field gets the Enter
                    // message instead.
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
                    // Lists are read only here, after every position is known to be 1 or more, so
                    // no value comes from a placeholder; for example device position 2 reads
                    // deviceDataList entry 2, the second server entry.
                    getspinDeviceID = deviceDataList.get(devicePosition).get("id");
                    getDeviceName = deviceDataList.get(devicePosition).get("title");
                    // The OS version is submitted by title, not id.
                    getDeviceOSVersion = osVersionDataList.get(osVersionPosition).get("title");
                    getspinInstallationState = installationStateList.get(statePosition).get("title");
                    getspinInstallationCity = installationCityList.get(cityPosition).get("title");
                    CallSubmitAPI(ConstantVariable.CalibrationRequestDeviceSubmit);
                }
            }
        });

        // Setting the state list (and its preselection) also reports a selection here, so every
        // state load reloads the cities, keeping the current city selected if the new list has it.
        spinInstallationState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 skips the reload, so going back to "Select" leaves
                // getspinInstallationState and the old state's cities in place; the first state
                // load, which selects 0, loads no cities.
                if (position > 0) {
                    getspinInstallationState = installationStateList.get(position).get("title");
                    CallCityListAPI();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Selecting "" matches only an empty title, so each spinner starts on "Select"; the three
        // loads are queued independently and may answer in any order.
        CallListAPI(Request.Method.GET, ConstantVariable.CalibrationDeviceList, null, spinDevice, deviceDataList, "");
        CallListAPI(Request.Method.GET, ConstantVariable.DeviceOSVersionList, null, spinDeviceOSVersion, osVersionDataList, "");
        CallListAPI(Request.Method.GET, ConstantVariable.StateList, null, spinInstallationState, installationStateList, "");
    }

    @Override
    void putStepDetails(JSONObject params) throws JSONException {
        // CallSubmitAPI calls this after device_name and before the installation keys.
        params.put("device_os_version", getDeviceOSVersion);
        params.put("device_serialno", getDeviceSerialNo);
        params.put("last_calibration_date", getLastCalibrationDate);
        params.put("calibration_request_date", getCalibrationRequestDate);
        params.put("calibration_contact_person_name", getContactPersonName);
        params.put("calibration_contact_person_mobile", getContactPersonMobile);
    }
}
