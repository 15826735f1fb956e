/*
 * Fills in the three hooks of RentalRequestHistoryActivity: the buy history URL, the keys read
 * from each row and BuyDeviceAdapter for display.
 */
package com.valnevo.radcomm;

import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.adapter.BuyDeviceAdapter;
import com.valnevo.utils.ConstantVariable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The customer's buy requests, listed as the rental history lists its requests.
 */
public class BuyDeviceHistoryActivity extends RentalRequestHistoryActivity {

    @Override
    protected String listUrl() {
        return ConstantVariable.BuyHistoryListUrl;
    }

    @Override
    protected String[] rowKeys() {
        // Unlike the calibration history keys, these carry no serial number, calibration dates or
        // contact person.
        return new String[]{"request_id", "request_no", "request_date", "device_name", "installation_location", "status"};
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<HashMap<String, String>> rows) {
        return new BuyDeviceAdapter(this, rows);
    }
}
