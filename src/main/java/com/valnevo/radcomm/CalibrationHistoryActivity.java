/*
 * Fills in the three hooks of RentalRequestHistoryActivity: the calibration history URL, the keys
 * read from each row and CalibrationRequestAdapter for display.
 */
package com.valnevo.radcomm;

import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.adapter.CalibrationRequestAdapter;
import com.valnevo.utils.ConstantVariable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The customer's calibration requests, listed as the rental history lists its requests.
 */
public class CalibrationHistoryActivity extends RentalRequestHistoryActivity {

    @Override
    protected String listUrl() {
        return ConstantVariable.CalibrationHistoryListUrl;
    }

    @Override
    protected String[] rowKeys() {
        // Besides the common request fields, several of these twelve keys match ones
        // CalibrationDeviceFormActivity submits, such as device_serialno, last_calibration_date
        // and device_os_version.
        return new String[]{"request_id", "request_no", "request_date", "device_name", "device_serialno",
                "last_calibration_date", "calibration_request_date", "calibration_contact_person_name",
                "calibration_contact_person_mobile", "installation_location", "device_os_version", "status"};
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<HashMap<String, String>> rows) {
        return new CalibrationRequestAdapter(this, rows);
    }
}
