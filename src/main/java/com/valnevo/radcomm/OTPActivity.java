/*
 * Runs the one-time-password step of login. The mobile number and email arrive as intent extras,
 * the entered code is posted to a verify endpoint, and a 60-second countdown decides when a resend
 * is offered. The countdown is driven by the countDownTimer field and the isCanceled flag: a tick
 * that sees the flag set cancels itself, and the timer's finish reveals the resend button. A
 * successful verify stores the returned profile through PreferenceHelper and replaces the task
 * with the dashboard, while a successful resend restarts the countdown. Both requests go through
 * the application-wide Volley queue and share one progress dialog field.
 */
package com.valnevo.radcomm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;
import com.valnevo.utils.OtpView;
import com.valnevo.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPActivity extends AppCompatActivity {

    Button btnSubmit, btn_resendOTP;
    TextView txtMobileNo, optmsg,input_timer;
    OtpView otp_view;
    ProgressDialog progressDialog;
    PreferenceHelper preferenceHelper;

    /**
     * Filled from the extras in onCreate; userID is sent with both the resend and the verify
     * request, so a missing extra leaves it null in both bodies.
     */
    String userID, userMobile,userEmailID;
    /**
     * Set by stopCounterTimer and cleared by startCounterTimer; the running timer checks it on
     * each tick and cancels itself once it is true.
     */
    private boolean isCanceled = false;
    /** The countdown last started; a new start and leaving the screen cancel it. */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        preferenceHelper = new PreferenceHelper(OTPActivity.this);
        //Assigning views
        btnSubmit = findViewById(R.id.btnSubmit);
        otp_view = findViewById(R.id.otp_view);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        optmsg = findViewById(R.id.optmsg);
        input_timer = findViewById(R.id.input_timer);
        btn_resendOTP = findViewById(R.id.btn_resendOTP);
        // The resend button stays hidden until a countdown finishes, so no new code can be
        // requested while the first one is still counting down.
        btn_resendOTP.setVisibility(View.INVISIBLE);
        input_timer.setText("");

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("userID")) {
                    userID = bundle.getString("userID");
                }
            }
            if (bundle != null) {
                if (bundle.containsKey("userMobile")) {
                    userMobile = bundle.getString("userMobile");
                }
            }
            if (bundle != null) {
                if (bundle.containsKey("userEmailID")) {
                    userEmailID = bundle.getString("userEmailID");
                }
            }
            // Keeps the first two and last two characters, so "9876543210" becomes "98******10"; a
            // null number or one under two characters throws, and the catch below leaves both
            // texts unset.
            txtMobileNo.setText(userMobile.substring(0, 2) + "******" + userMobile.substring(userMobile.length() - 2));
            optmsg.setText("One Time Password(OTP) has been sent to your registered mail  " + userEmailID +" please enter the same to login.");
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }

        // Clicking Submit Button
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uOTP = otp_view.getOTP();
                // An empty code only shows a toast; no request is sent.
                if (uOTP.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter OTP Code", Toast.LENGTH_LONG).show();
                } else {
                    // The countdown keeps running while the code is checked, so after a wrong code
                    // it still ends by showing the resend button.
                    CallOtpVerifyAPI(otp_view.getOTP());
                }
            }
        });

        btn_resendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallOtpResendAPI();
            }
        });

        txtMobileNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the masked number offers to go back: Yes finishes this activity and No
                // just closes the dialog.
                new AlertDialog.Builder(OTPActivity.this, R.style.mAlertDialog)
                        .setIcon(R.drawable.radcomm_logo_a)
                        .setTitle("Confirmation.")
                        .setMessage("Are you want change mobile No..")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                OTPActivity.this.finish();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });

        // Counts down 60 seconds, starting at "01:00".
        startCounterTimer(60);
    }

    /**
     * Starts a countdown of the given length that writes mm:ss into input_timer once a second and
     * shows the resend button when it finishes; it is called from onCreate and after a successful
     * resend.
     */
    public void startCounterTimer(long seconds) {
        // Clearing the shared flag lets this timer run; an earlier timer is cancelled, so only one
        // writes the countdown.
        isCanceled = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The total and the interval are in milliseconds, so 60 seconds becomes 60000 ms, ticking
        // every 1000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (isCanceled) {
                    cancel();
                } else {
                    // Computes minutes within the hour and seconds within the minute. For 75000
                    // ms, toMinutes gives 1 minus 0 hours' worth of minutes, and toSeconds gives
                    // 75 minus 60, so the text is "01:15".
                    String RemainingTime = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    input_timer.setText(RemainingTime);
                }
            }

            // Marks the timer stopped and then offers a resend; nothing hides the button again, so
            // it stays visible even while a later countdown runs.
            public void onFinish() {
                input_timer.setText("00:00");
                stopCounterTimer();
                btn_resendOTP.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Only sets the flag, so the timer cancels itself on its next tick rather than at once, which
     * can take up to one more second.
     */
    public void stopCounterTimer() {
        isCanceled = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks that would otherwise keep writing into this screen's views
        // after it is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    protected boolean isConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline;
        // a network that is still connecting counts as online.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Asks the server to send a new code for userID. A true status restarts the 60-second
     * countdown, and the server's message is shown as a toast whether the request succeeded or
     * not.
     */
    private void CallOtpResendAPI() {
        progressDialog = new ProgressDialog(OTPActivity.this, R.style.mAlertDialog);
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = ProgressDialog.show(OTPActivity.this, "", "Please Wait...", true);
            // The user can dismiss the dialog with back or by touching outside it, but that does
            // not cancel the request; the handlers dismiss it only if it is still showing.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            String URL = ConstantVariable.OtpResendUrl;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Boolean.parseBoolean counts only the text "true", in any case,
                                // as success. Any other status skips the restart, and a missing
                                // key throws into the catch, so no toast is shown either.
                                if (Boolean.parseBoolean(jsonObject.getString("status"))) {
                                    startCounterTimer(60);
                                }
                                Toast.makeText(OTPActivity.this, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                System.out.print(e.getMessage());
                            }
                            // Placed after the try so the dialog closes even when the response
                            // cannot be parsed.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("Error.Response", "" + error.getLocalizedMessage());
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> modelMap = new HashMap<>();
                    modelMap.put("user_id", userID);
                    return modelMap;
                }
            };
            // Sets a 120000 ms timeout with one retry and a backoff multiplier of 1.0, so the
            // retry also waits 120 s, up to about four minutes in all.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            // Resend uses the shared application queue under the tag "Response".
            AppController.getInstance().addToRequestQueue(stringRequest, "Response");
        }
    }

    /**
     * Posts userID and the entered code as a JSON body. On success it saves the returned profile
     * and opens the dashboard in a fresh task; otherwise it shows the server's message, and a
     * network error shows a generic toast.
     */
    public void CallOtpVerifyAPI(final String OTPCode) {
        progressDialog = new ProgressDialog(OTPActivity.this, R.style.mAlertDialog);
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = ProgressDialog.show(OTPActivity.this, "", "Please Wait...", true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            JSONObject postdata = new JSONObject();
            try {
                postdata.put("user_id", userID);
                postdata.put("otp_code", OTPCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //POST method
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    ConstantVariable.OtpVerifyUrl,
                    postdata,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            try {
                                if (Boolean.parseBoolean(jsonObject.getString("status"))) {
                                    // Every field read below must be present in data; getString
                                    // throws on the first missing one, and the catch swallows it,
                                    // so the dashboard does not open and no message appears.
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    preferenceHelper.putUserID(jsonObject1.getString("user_id"));
                                    preferenceHelper.putUserName(jsonObject1.getString("full_name"));
                                    preferenceHelper.putUserEmail(jsonObject1.getString("email"));
                                    preferenceHelper.putUserMobile(jsonObject1.getString("mobile"));
                                    preferenceHelper.putUserInfo(jsonObject1.getString("company_name"),
                                            jsonObject1.getString("gstin"),
                                            jsonObject1.getString("billing_address"),
                                            jsonObject1.getString("billing_city"),
                                            jsonObject1.getString("billing_pincode"),
                                            jsonObject1.getString("billing_country"),
                                            jsonObject1.getString("billing_state"));
                                    Intent dashboardIntent = new Intent(OTPActivity.this, DashboardActivity.class);
                                    // NEW_TASK together with CLEAR_TASK removes every activity in
                                    // the current task, so pressing back on the dashboard does not
                                    // return here.
                                    dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // Sets the flag so the countdown cancels itself on its next
                                    // tick instead of running on after the screen finishes.
                                    stopCounterTimer();
                                    startActivity(dashboardIntent);
                                    OTPActivity.this.finish();
                                } else {
                                    Toast.makeText(OTPActivity.this, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                System.out.print(e.getMessage());
                            }
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(OTPActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Response");
        }
    }
}
