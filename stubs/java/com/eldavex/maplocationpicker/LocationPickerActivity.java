// Stand-in for the map location picker module (com.eldavex.maplocationpicker), whose source is not
// in this repository (only its generated R is). Maps and place search are a host service that is not
// rebuilt here: the user types the address parts and the coordinates instead of picking them on a
// map. "Select" answers RESULT_OK with the same extras as the map picker: MapUtility.ADDRESS (the
// address as one line), MapUtility.LATITUDE / LONGITUDE (doubles) and a "fullAddress" Bundle with
// addressline1, addressline2, city, state, postalcode. Back answers RESULT_CANCELED with no data.
package com.eldavex.maplocationpicker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class LocationPickerActivity extends AppCompatActivity {

    private EditText addressLine1, addressLine2, city, state, postalCode, latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_picker);
        addressLine1 = findViewById(R.id.addressline1);
        addressLine2 = findViewById(R.id.addressline2);
        city = findViewById(R.id.citydetails);
        // Fields the map module had no id for: looked up by their resource names.
        state = findViewById(id("state"));
        postalCode = findViewById(id("postalcode"));
        latitude = findViewById(id("latitude"));
        longitude = findViewById(id("longitude"));

        findViewById(R.id.fab_select_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select();
            }
        });
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private void select() {
        if (text(addressLine1).isEmpty()) {
            addressLine1.setError("Enter the address");
            addressLine1.requestFocus();
            return;
        }
        Double lat = coordinate(latitude, 90);
        Double lng = coordinate(longitude, 180);
        if (lat == null || lng == null) {
            return;
        }
        Bundle parts = new Bundle();
        parts.putString("addressline1", text(addressLine1));
        parts.putString("addressline2", text(addressLine2));
        parts.putString("city", text(city));
        parts.putString("state", text(state));
        parts.putString("postalcode", text(postalCode));

        Intent result = new Intent();
        result.putExtra(MapUtility.ADDRESS, fullAddress());
        result.putExtra(MapUtility.LATITUDE, lat.doubleValue());
        result.putExtra(MapUtility.LONGITUDE, lng.doubleValue());
        result.putExtra("fullAddress", parts);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The field's number when it lies within +-limit; otherwise marks the field and gives null. */
    private Double coordinate(EditText field, double limit) {
        try {
            double value = Double.parseDouble(text(field));
            if (Math.abs(value) <= limit) {
                return value;
            }
        } catch (NumberFormatException ignored) {
        }
        field.setError("Enter a number from -" + (int) limit + " to " + (int) limit);
        field.requestFocus();
        return null;
    }

    /** "line 1, line 2, city, state postal code", leaving out empty parts. */
    private String fullAddress() {
        List<String> parts = new ArrayList<>();
        for (EditText field : new EditText[]{addressLine1, addressLine2, city}) {
            if (!text(field).isEmpty()) {
                parts.add(text(field));
            }
        }
        String statePostal = (text(state) + " " + text(postalCode)).trim();
        if (!statePostal.isEmpty()) {
            parts.add(statePostal);
        }
        return TextUtils.join(", ", parts);
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
