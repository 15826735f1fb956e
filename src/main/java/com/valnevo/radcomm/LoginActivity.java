/*
 * Checks the typed mobile number and posts it as the form field "mobile", then reads the answer as
 * JSON whose "status" string must parse to true. On success the user_id and email from the answer,
 * plus the number as typed, go to the OTP screen as extras. Otherwise the server's message is
 * shown in a dialog and the form keeps its text. The signup and product buttons open other screens
 * without any request.
 */
package com.valnevo.radcomm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The launcher: sends the mobile number to the login URL, which mails a one-time code, and opens
 * the OTP screen for the customer it answers. This screen stays below it, so "change mobile No"
 * there comes back here.
 */
public class LoginActivity extends AppCompatActivity {

    EditText txtMobile;
    Button btnLogin, btnSignup, btnViewProduct;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        txtMobile = (EditText) findViewById(R.id.txtMobile);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnSignup = (Button) findViewById(R.id.btnSignup);
        btnViewProduct = (Button) findViewById(R.id.btnViewProduct);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so surrounding spaces are neither validated nor sent, and input of only
                // spaces gets the "Enter" toast.
                String getMobile = txtMobile.getText().toString().trim();
                if (getMobile.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile No.", Toast.LENGTH_SHORT).show();
                } else if (!ConstantVariable.mobNumberValidation(getMobile)) {
                    Toast.makeText(getApplicationContext(), "InValid Mobile No.", Toast.LENGTH_SHORT).show();
                } else {
                    CallLoginAPI(getMobile);
                }
            }
        });

        // The signup screen opens a new login screen when it is done, so this one closes.
        btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, SignupFormActivity.class));
                finish();
            }
        });

        btnViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike signup, this screen is not finished, so back returns here.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
        });
    }

    protected boolean isConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * The same string goes into the request body and into the OTP screen's extras, so both always
     * hold the same number.
     */
    private void CallLoginAPI(final String getMobile) {
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        // This overload is not cancelable, so the dialog stays up until one of the two listeners
        // dismisses it.
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConstantVariable.LoginUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so an unreadable answer cannot leave the dialog on
                // screen.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // parseBoolean is true only for "true" in any case; a JSON true also reads as
                    // "true", while "1" or "yes" count as failure.
                    if (Boolean.parseBoolean(jsonObject.getString("status"))) {
                        Intent intent = new Intent(LoginActivity.this, OTPActivity.class);
                        // A missing "user_id" or "email" throws before startActivity, so no OTP
                        // screen opens and the user is shown nothing.
                        intent.putExtra("userID", jsonObject.getString("user_id"));
                        intent.putExtra("userMobile", getMobile);
                        intent.putExtra("userEmailID", jsonObject.getString("email"));
                        startActivity(intent);
                    } else {
                        new AlertDialog.Builder(LoginActivity.this, R.style.mAlertDialog)
                                .setIcon(R.drawable.radcomm_logo_a)
                                .setTitle("Alert")
                                .setMessage(jsonObject.getString("message"))
                                .setPositiveButton("Done", null)
                                .show();
                    }
                } catch (Exception e) {
                    // Parse failures are only printed; the user sees no message.
                    System.out.print(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Error getting response", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map form-encoded as the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", getMobile);
                return params;
            }
        };
        // Each attempt may take up to 120 seconds before Volley's default retry count applies.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
    }
}
