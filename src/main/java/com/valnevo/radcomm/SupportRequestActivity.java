/*
 * Shows a support-request form that loads device and support-type choices from the server into two
 * spinners, lets the user attach a cropped gallery or camera image, then validates the fields and
 * posts them as JSON with the image Base64-encoded. The Submit listener in onCreate copies the
 * field values into shared instance strings, and callSupportRequestSubmitAPI later reads those
 * strings to build the request body. A picked image arrives through onActivityResult, which stores
 * its file path in getAttachmentPath. Both validation and encoding depend on that path. Both
 * network calls share one progress dialog, and each runs only when isConnection reports a network.
 */
package com.valnevo.radcomm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.adapter.SpinnerAdapterHashMap;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;
import com.valnevo.utils.FileUtilsss;
import com.valnevo.utils.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding the form state; the views are bound in onCreate before any listener or network
 * callback can use them.
 */
public class SupportRequestActivity extends AppCompatActivity {

    ImageView imgWebSiteQR, imgContactQR;
    Button btnBack;
    /**
     * Shared by both network calls; each call replaces it, and each response and error listener
     * dismisses whichever dialog is current.
     */
    ProgressDialog progressDialog;
    TextInputEditText txtFullName;
    TextInputEditText txtMobile;
    TextInputEditText txtEmail;
    TextInputEditText txtSerialNo;
    TextInputEditText txtRemarks;
    TextInputEditText txtPathPhoto;
    ImageView imgProfile;
    Button btnChoosePhoto;
    Spinner spinDevice;
    Spinner spinSupportRequest;

    /**
     * Request code used for both gallery and camera picks, so onActivityResult handles both
     * sources in one branch and cannot tell them apart.
     */
    private static final int GALLERY_IMAGE_REQ_CODE = 102;
    /**
     * Local file path of the picked image; null until a pick succeeds, and Submit stops with a
     * toast while it is null or empty.
     */
    String getAttachmentPath;
    /**
     * Keeps the picture-source dialog so that the option listeners can dismiss it.
     */
    AlertDialog mDialogAndroid;
    Button btnSubmit;
    /**
     * Spinner backing lists, each with a "Select" placeholder at index 0 followed by server
     * entries as id/title maps, so a spinner position is also a list index.
     */
    ArrayList<HashMap<String, String>> dataListDeviceType;
    ArrayList<HashMap<String, String>> dataListSupportType;
    /**
     * Snapshot of the form taken on Submit; callSupportRequestSubmitAPI reads these fields rather
     * than the views.
     */
    String getFullName, getMobile, getEmail, getDeviceType, getSerialNo, getSupportType, getRemarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        TextView txtTitle = findViewById(R.id.txtHeader);
        PreferenceHelper preferenceHelper = new PreferenceHelper(SupportRequestActivity.this);
        // The header text comes from stored preferences, not from the layout.
        txtTitle.setText(preferenceHelper.getAppHeader());
        TextView textView = (TextView) this.findViewById(R.id.marqueeText);
        // Marquee scrolling runs only on a selected TextView, so selecting it starts the scroll.
        textView.setSelected(true);
        btnBack = findViewById(R.id.btnBack);
        imgWebSiteQR = findViewById(R.id.imgWebSiteQR);
        imgContactQR = findViewById(R.id.imgContactQR);
        txtFullName = findViewById(R.id.txtFullName);
        txtMobile = findViewById(R.id.txtMobile);
        txtEmail = findViewById(R.id.txtEmail);
        txtSerialNo = findViewById(R.id.txtSerialNo);
        txtRemarks = findViewById(R.id.txtRemarks);
        txtPathPhoto = findViewById(R.id.txtPathPhoto);
        imgProfile = findViewById(R.id.imgProfile);
        btnChoosePhoto = findViewById(R.id.btnChoosePhoto);
        spinDevice = findViewById(R.id.spinDevice);
        spinSupportRequest = findViewById(R.id.spinSupportRequest);
        btnSubmit = findViewById(R.id.btnSubmit);

        imgWebSiteQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens QRActivity with qr_type set to WebSite.
                Intent intent = new Intent(SupportRequestActivity.this, QRActivity.class);
                intent.putExtra("qr_type", "WebSite");
                startActivity(intent);
            }
        });

        imgContactQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens QRActivity with qr_type set to Contact.
                Intent intent = new Intent(SupportRequestActivity.this, QRActivity.class);
                intent.putExtra("qr_type", "Contact");
                startActivity(intent);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog();
            }
        });

        // Validation is a nested chain in form order: the first missing or invalid field shows its
        // own toast and stops, so only a fully valid form reaches the network call.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFullName = txtFullName.getText().toString();
                getMobile = txtMobile.getText().toString();
                getEmail = txtEmail.getText().toString();
                getSerialNo = txtSerialNo.getText().toString();
                getRemarks = txtRemarks.getText().toString();
                // Position 0 is the "Select" placeholder added in CallDeviceSupportListAPI, so only positions above
                // 0 map to real entries in the list; the placeholder leaves the type empty.
                getDeviceType = null;
                getSupportType = null;
                // Example: choosing spinner position 2 reads dataListDeviceType.get(2), the second
                // server entry, because the placeholder shifts every server entry up by one. A
                // spinner without an adapter reports position -1, so the type stays null.
                if (spinDevice.getSelectedItemPosition() > 0) {
                    HashMap<String, String> hm = dataListDeviceType.get(spinDevice.getSelectedItemPosition());
                    getDeviceType = hm.get("title");
                }
                if (spinSupportRequest.getSelectedItemPosition() > 0) {
                    HashMap<String, String> hm = dataListSupportType.get(spinSupportRequest.getSelectedItemPosition());
                    getSupportType = hm.get("title");
                }
                if (getFullName != null && getFullName.length() != 0) {
                    if (getMobile != null && getMobile.length() != 0) {
                        // Emptiness is tested before format, so the ConstantVariable validators
                        // only receive non-empty input.
                        if (ConstantVariable.mobNumberValidation(getMobile)) {
                            if (getEmail != null && getEmail.length() != 0) {
                                if (ConstantVariable.eMailValidation(getEmail)) {
                                    // Besides the null case left by the placeholder, the "Select"
                                    // comparison also rejects any server entry titled Select,
                                    // ignoring case.
                                    if (getDeviceType != null && getDeviceType.length() != 0 && !getDeviceType.equalsIgnoreCase("Select")) {
                                        if (getSerialNo != null && getSerialNo.length() != 0) {
                                            if (getSupportType != null && getSupportType.length() != 0 && !getSupportType.equalsIgnoreCase("Select")) {
                                                // An attachment is mandatory, and its path is only
                                                // ever set in onActivityResult.
                                                if (getAttachmentPath != null && getAttachmentPath.length() != 0) {
                                                    callSupportRequestSubmitAPI();
                                                } else {
                                                    Toast.makeText(SupportRequestActivity.this, "Upload Attachment.", Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                Toast.makeText(SupportRequestActivity.this, "Choose Support Request", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(SupportRequestActivity.this, "Enter Serial No.", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(SupportRequestActivity.this, "Choose Device Type", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(SupportRequestActivity.this, "Enter Valid Email ID.", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(SupportRequestActivity.this, "Enter Email ID.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(SupportRequestActivity.this, "Enter Valid Mobile No.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(SupportRequestActivity.this, "Enter Mobile No.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SupportRequestActivity.this, "Enter Full Name", Toast.LENGTH_LONG).show();
                }


            }
        });


        // The spinner lists load last, after every view and listener is bound. This file calls
        // CallDeviceSupportListAPI only here, so a failed load leaves the spinners empty until the
        // activity is created again.
        CallDeviceSupportListAPI();
    }

    /**
     * Builds and shows a dialog offering gallery, camera or cancel; both image sources launch
     * ImagePicker with GALLERY_IMAGE_REQ_CODE, so every result lands in onActivityResult under
     * that code.
     */
    private void showPictureDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(SupportRequestActivity.this);
        View promptView = layoutInflater.inflate(R.layout.dialog_choose_picture, null);
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilderUserInput = new androidx.appcompat.app.AlertDialog.Builder(SupportRequestActivity.this, R.style.mAlertDialog);
        alertDialogBuilderUserInput.setView(promptView);
        mDialogAndroid = alertDialogBuilderUserInput.create();
        mDialogAndroid.show();
        TextView gallery = promptView.findViewById(R.id.gallery);
        TextView camera = promptView.findViewById(R.id.camera);
        TextView cancel = promptView.findViewById(R.id.cancel);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogAndroid.dismiss();

                // Gallery picks are limited to image MIME types, cropped, and returned at no more
                // than 1080 by 1920 pixels.
                ImagePicker.with(SupportRequestActivity.this)
                        .crop()        //Crop image
                        .galleryOnly()
                        .galleryMimeTypes(
                                new String[]{"image/*"}
                        )
                        .maxResultSize(1080, 1920)
                        .start(GALLERY_IMAGE_REQ_CODE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogAndroid.dismiss();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog is dismissed only when a camera exists; otherwise it stays open
                    // beside the toast, so the user can still choose the gallery.
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        mDialogAndroid.dismiss();
                        // compress(1024) asks ImagePicker to keep the captured image within about
                        // 1024 KB after cropping.
                        ImagePicker.with(SupportRequestActivity.this)
                                .crop()
                                .cameraOnly()
                                .compress(1024)
                                .saveDir(getExternalFilesDir(null))
                                .saveDir(getExternalFilesDir(Environment.DIRECTORY_DCIM))
                                .saveDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                                .saveDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                                .saveDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                                .saveDir(getExternalFilesDir("ImagePicker"))
                                .saveDir(new File(getExternalCacheDir(), "ImagePicker"))
                                .saveDir(new File(getCacheDir(), "ImagePicker"))
                                .saveDir(new File(getFilesDir(), "ImagePicker"))
                                .start(GALLERY_IMAGE_REQ_CODE);
                    } else {
                        Toast.makeText(getApplication(), "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        });
        mDialogAndroid.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Image Uri will not be null for RESULT_OK
        if (resultCode == Activity.RESULT_OK) {
            Uri fileUri = data.getData();
            // The resolved path feeds both the Glide preview, which shows no_thumbnail while
            // loading, and the later Base64 encoding at submit.
            if (requestCode == GALLERY_IMAGE_REQ_CODE) {
                getAttachmentPath = FileUtilsss.getPath(SupportRequestActivity.this, fileUri);
                Glide.with(imgProfile)
                        .load(getAttachmentPath)
                        .apply(RequestOptions.placeholderOf(R.drawable.no_thumbnail))
                        .into(imgProfile);
            }

        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // ImagePicker reports its own failures with RESULT_ERROR, and getError extracts the
            // message from the returned intent.
            Toast.makeText(SupportRequestActivity.this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            // Any other result code, such as backing out of the picker, counts as cancelled and
            // leaves the previous attachment in place.
            Toast.makeText(SupportRequestActivity.this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the image at pathImage, scales it to 512 px wide keeping its aspect ratio, encodes
     * it as PNG and returns the bytes as Base64. Any failure, including a file that cannot be
     * decoded, is caught and yields the empty string.
     */
    private String compressImageFromPathToBase64(String pathImage) {
        String encodeImageBase64 = "";
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(pathImage);
            // Height follows the width ratio: a 1080 x 1920 image gives 1920 * (512 / 1080) =
            // 910.2, truncated to 910, so the result is 512 x 910; narrower images are scaled up
            // the same way.
            int size = 512;
            // scale to a fixed width, keeping the aspect ratio
            Bitmap sizeimage = Bitmap.createScaledBitmap(bitmap, size,
                    (int) (bitmap.getHeight() * ((double) size / bitmap.getWidth())), true);
            ByteArrayOutputStream objByteArrayOutputStream = new ByteArrayOutputStream();
            try {
                sizeimage.compress(Bitmap.CompressFormat.PNG, 80, objByteArrayOutputStream);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            // If compress threw, whatever bytes reached the stream are still encoded, which can be
            // an empty string.
            byte[] byteArray = objByteArrayOutputStream.toByteArray();
            // NO_WRAP leaves out line breaks, so the string fits as a single JSON value.
            encodeImageBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return encodeImageBase64;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network; a network that is still
     * connecting already counts as available.
     */
    protected boolean isConnection() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Fetches device and support types with a GET, rebuilds both backing lists from the "device"
     * and "support" arrays, and attaches fresh adapters to the two spinners.
     */
    private void CallDeviceSupportListAPI() {
        progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
        // Without a network the method returns before any request is queued, so the spinners get
        // no adapter and device-type validation cannot pass.
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
        // The user can cancel the dialog with back or an outside tap, but the request keeps
        // running; the listeners check isShowing before dismissing.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        String url = ConstantVariable.DeviceSupportListUrl;
        Log.d("API Calling", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(final String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("Response", response);
                dataListDeviceType = new ArrayList<>();
                dataListSupportType = new ArrayList<>();
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // status arrives as a string, and Boolean.parseBoolean is true only for "true"
                    // in any case. Any other value leaves both lists empty, and the empty adapters
                    // below are still attached.
                    if (Boolean.parseBoolean(jsonObj.getString("status"))) {
                        JSONArray dataListResponse = jsonObj.getJSONArray("device");
                        JSONArray dataListResponse1 = jsonObj.getJSONArray("support");
                        // The placeholder is added only on the first pass, so an empty server
                        // array leaves that list with no placeholder at all.
                        for (int i = 0; i < dataListResponse.length(); i++) {
                            JSONObject object = dataListResponse.getJSONObject(i);
                            HashMap<String, String> hashMap = new HashMap<>();
                            // first spinner entry is a "Select" placeholder
                            if (i == 0) {
                                HashMap<String, String> hashMap12 = new HashMap<>();
                                hashMap12.put("id", "0");
                                hashMap12.put("title", "Select");
                                dataListDeviceType.add(hashMap12);
                            }
                            HashMap<String, String> hashMap1 = new HashMap<>();
                            // getString throws if id or title is missing; the catch below then
                            // skips the adapter setup, leaving both spinners without adapters.
                            hashMap1.put("id", object.getString("id"));
                            hashMap1.put("title", object.getString("title"));
                            dataListDeviceType.add(hashMap1);
                        }

                        for (int j = 0; j < dataListResponse1.length(); j++) {
                            JSONObject object = dataListResponse1.getJSONObject(j);
                            HashMap<String, String> hashMap = new HashMap<>();
                            if (j == 0) {
                                HashMap<String, String> hashMap12 = new HashMap<>();
                                hashMap12.put("id", "0");
                                hashMap12.put("title", "Select");
                                dataListSupportType.add(hashMap12);
                            }
                            HashMap<String, String> hashMap1 = new HashMap<>();
                            hashMap1.put("id", object.getString("id"));
                            hashMap1.put("title", object.getString("title"));
                            dataListSupportType.add(hashMap1);
                        }
                    }
                    // New adapters replace any earlier ones, so the spinner selections return to
                    // the start.
                    SpinnerAdapterHashMap spinnerAdapter = new SpinnerAdapterHashMap(SupportRequestActivity.this, dataListDeviceType);
                    spinDevice.setAdapter(spinnerAdapter);
                    SpinnerAdapterHashMap spinnerAdapter1 = new SpinnerAdapterHashMap(SupportRequestActivity.this, dataListSupportType);
                    spinSupportRequest.setAdapter(spinnerAdapter1);

                } catch (Exception e) {
                    System.out.print(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // getLocalizedMessage may be null, so String.valueOf turns it into the text
                    // "null" for logging.
                    Log.d("Error.Response", String.valueOf(error.getLocalizedMessage()));
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", "");
                return params;
            }
        };
        // 120 s first timeout, one retry and backoff multiplier 1.0: Volley grows the timeout by
        // timeout times multiplier, so the retry waits 240 s, up to about 360 s before the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1.0f));
        // Queued through the app-wide AppController under the tag "Response".
        AppController.getInstance().addToRequestQueue(stringRequest, "Response");
    }

    /**
     * Posts the snapshot fields and the encoded attachment as one JSON body, then shows the
     * server's message in a dialog whose Done button closes the activity on success.
     */
    public void callSupportRequestSubmitAPI() {
        progressDialog = new ProgressDialog(this, R.style.mAlertDialog);
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        JSONObject body = new JSONObject();
        try {
            // user_id is fixed at "0", and null fields become empty strings, so every key is
            // present in the body.
            body.put("user_id", "0");
            body.put("full_name", getFullName != null ? getFullName : "");
            body.put("mobile", getMobile != null ? getMobile : "");
            body.put("email", getEmail != null ? getEmail : "");
            body.put("device_type", getDeviceType != null ? getDeviceType : "");
            body.put("serial_no", getSerialNo != null ? getSerialNo : "");
            body.put("support_type", getSupportType != null ? getSupportType : "");
            body.put("remarks", getRemarks != null ? getRemarks : "");
            // A path containing "http" is treated as non-local and sends an empty file_base64;
            // otherwise the file is encoded, and an unreadable file also yields an empty string.
            if (getAttachmentPath != null && !getAttachmentPath.contains("http") && !getAttachmentPath.contains("https")) {
                body.put("file_base64", compressImageFromPathToBase64(getAttachmentPath));
            } else {
                body.put("file_base64", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ConstantVariable.SupportRequestSubmitUrl,
                body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            // getString throws when the response lacks "message"; the catch below
                            // then logs it and no dialog appears after the progress dialog closes.
                            new AlertDialog.Builder(SupportRequestActivity.this, R.style.mAlertDialog)
                                    .setIcon(R.drawable.radcomm_logo_a)
                                    .setTitle("Status")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            try {
                                                // Only a status of "true" closes the form; any other
                                                // value keeps the user on it with the values intact,
                                                // ready to correct and resubmit.
                                                if (Boolean.parseBoolean(response.getString("status"))) {
                                                    finish();
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    })
                                    .show();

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
                // The same toast covers every Volley failure, including a timeout after the retry;
                // the form stays filled so the user can try again.
                Toast.makeText(SupportRequestActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
            }
        });
        // Same timeout and retry as the list request: 120 s, then one 240 s retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "Response");
    }
}
