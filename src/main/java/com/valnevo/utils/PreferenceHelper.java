package com.valnevo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnevo.radcomm.R;

/**
 * The logged-in customer as stored after the OTP check. Before login the user id is "".
 */
public class PreferenceHelper {

    private final Context context;
    private final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("radcomm", Context.MODE_PRIVATE);
    }

    /** The title shown in every screen's header. */
    public String getAppHeader() {
        return context.getString(R.string.app_name);
    }

    public String getUserID() {
        return prefs.getString("user_id", "");
    }

    public void putUserID(String userId) {
        prefs.edit().putString("user_id", userId).apply();
    }

    public void putUserName(String name) {
        prefs.edit().putString("full_name", name).apply();
    }

    public void putUserEmail(String email) {
        prefs.edit().putString("email", email).apply();
    }

    public void putUserMobile(String mobile) {
        prefs.edit().putString("mobile", mobile).apply();
    }

    public void putUserInfo(String companyName, String gstin, String billingAddress, String billingCity,
                            String billingPincode, String billingCountry, String billingState) {
        prefs.edit()
                .putString("company_name", companyName)
                .putString("gstin", gstin)
                .putString("billing_address", billingAddress)
                .putString("billing_city", billingCity)
                .putString("billing_pincode", billingPincode)
                .putString("billing_country", billingCountry)
                .putString("billing_state", billingState)
                .apply();
    }
}
