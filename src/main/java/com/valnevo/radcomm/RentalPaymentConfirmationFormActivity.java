/*
 * Collects an offline payment confirmation for a rental request and posts it to the server as
 * JSON. The user either types bank details or attaches an image, or does both. onCreate reads the
 * request id from the launching intent and wires the buttons. The photo dialog starts ImagePicker,
 * and onActivityResult stores the chosen file path. The submit listener first copies the trimmed
 * field texts into the String fields, validates them, and only then calls CallPaymentSubmitAPI.
 * That method reads those fields and the stored path, so it depends on that order.
 */
package com.valnevo.radcomm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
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
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.utils.AppController;
import com.valnevo.utils.ConstantVariable;
import com.valnevo.utils.FileUtilsss;
import com.valnevo.utils.PreferenceHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the date picker, so the chosen date comes back through onDateSet,
 * and onResume reattaches it after the activity is recreated.
 */
public class RentalPaymentConfirmationFormActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    Button btnBack, btnSubmit, btnChoosePhoto;
    TextInputEditText txtBankName, txtReferenceNo, txtAmount, txtPaymentDate, txtRemarks, txtPathPhoto;
    /**
     * The get* strings are filled only when Submit is tapped. getPaymentUploadPath stays null
     * until an image result arrives, and requestID stays null if the intent had no "request_id"
     * extra.
     */
    String getBankName, getReferenceNo, getAmount, getPaymentDate, getRemarks, requestID, getPaymentUploadPath;
    private static final int GALLERY_IMAGE_REQ_CODE = 102;
    /**
     * Flag that onDateSet checks before writing; it is set to 1 when the date field is tapped, and
     * 0 means no date has been asked for yet.
     */
    int datePicker = 0;
    ProgressDialog progressDialog;
    AlertDialog mDialogAndroid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirmation_form);

        TextView txtHeader = findViewById(R.id.txtHeader);
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);

        txtHeader.setText(preferenceHelper.getAppHeader());
        btnBack = findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        btnSubmit = findViewById(R.id.btnSubmit);
        txtBankName = findViewById(R.id.txtBankName);
        txtReferenceNo = findViewById(R.id.txtReferenceNo);
        txtAmount = findViewById(R.id.txtAmount);
        txtPaymentDate = findViewById(R.id.txtPaymentDate);
        txtRemarks = findViewById(R.id.txtRemarks);
        txtPathPhoto = findViewById(R.id.txtPathPhoto);
        btnChoosePhoto = findViewById(R.id.btnChoosePhoto);

        try{
            // getExtras returns null when the intent carries no extras, so the null check keeps
            // requestID unset instead of failing.
            Bundle bundle = getIntent().getExtras();
            if (bundle!=null && bundle.containsKey("request_id")){
                requestID = bundle.getString("request_id");
            }
        }catch (Exception ex){
            System.out.print(ex.getMessage());
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtPaymentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker = 1;
                Calendar now = Calendar.getInstance();
                // Opens on today and caps the maximum at today, so a payment date can never be in
                // the future; the tag lets onResume find the dialog again.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        RentalPaymentConfirmationFormActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setMaxDate(now);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        btnChoosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicturePickerDialog();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBankName = txtBankName.getText().toString().trim();
                getReferenceNo = txtReferenceNo.getText().toString().trim();
                getAmount = txtAmount.getText().toString().trim();
                getPaymentDate = txtPaymentDate.getText().toString().trim();
                getRemarks = txtRemarks.getText().toString().trim();

                // Submission needs at least an attached image or a bank name. If both are blank,
                // only this toast is shown.
                if ((getPaymentUploadPath == null || getPaymentUploadPath.length() == 0) && (getBankName == null || getBankName.length() == 0)){
                    Toast.makeText(RentalPaymentConfirmationFormActivity.this, "Enter Payment Bank Details or Upload Payment Details.", Toast.LENGTH_LONG).show();
                }else {
                    // With an image attached, both inner branches submit, so bank name, reference,
                    // amount and date are not checked and are sent as typed, possibly empty.
                    if (getPaymentUploadPath != null && getPaymentUploadPath.length() != 0) {
                        if (getBankName != null && getBankName.length() != 0) {
                            CallPaymentSubmitAPI();
                        }else if (getPaymentUploadPath != null && getPaymentUploadPath.length() != 0) {
                            CallPaymentSubmitAPI();
                        }else {
                            Toast.makeText(RentalPaymentConfirmationFormActivity.this, "Upload Payment Details.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // With no image, the four text fields are checked in order and only the
                        // first empty one is reported; for example, a filled bank name with an
                        // empty reference shows "Enter Reference No." and never checks the amount.
                        if (getBankName == null || getBankName.length() == 0) {
                            Toast.makeText(RentalPaymentConfirmationFormActivity.this, "Enter Bank Name", Toast.LENGTH_LONG).show();
                        }else if(getReferenceNo == null || getReferenceNo.length() == 0) {
                            Toast.makeText(RentalPaymentConfirmationFormActivity.this, "Enter Reference No.", Toast.LENGTH_LONG).show();
                        } else if(getAmount == null || getAmount.length() == 0) {
                            Toast.makeText(RentalPaymentConfirmationFormActivity.this, "Enter Paid Amount", Toast.LENGTH_LONG).show();
                        }else if (getPaymentDate == null || getPaymentDate.length() == 0) {
                            Toast.makeText(RentalPaymentConfirmationFormActivity.this, "Enter Payment Date", Toast.LENGTH_LONG).show();
                        }else {
                            CallPaymentSubmitAPI();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a three-choice dialog (gallery, camera, cancel) and keeps it in mDialogAndroid so
     * each click handler can dismiss it before launching the picker.
     */
    private void showPicturePickerDialog() {
        View addView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_picture, null);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.mAlertDialog);
        mBuilder.setView(addView);
        mDialogAndroid = mBuilder.create();
        mDialogAndroid.show();

        TextView galleryTextView = addView.findViewById(R.id.gallery);
        TextView cameraTextView = addView.findViewById(R.id.camera);
        TextView cancelTextView = addView.findViewById(R.id.cancel);

        galleryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogAndroid.dismiss();
                // Gallery picks are limited to image MIME types and are not cropped or resized, so
                // the attached file keeps its full size when it is later encoded.
                ImagePicker.Companion.with(RentalPaymentConfirmationFormActivity.this)
                        .galleryOnly()
                        .galleryMimeTypes(new String[]{"image/*"})
                        .start(GALLERY_IMAGE_REQ_CODE);
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogAndroid.dismiss();
            }
        });

        cameraTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Devices without a camera get a toast and the dialog stays open; any
                    // exception while launching the camera picker is swallowed with no message.
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        mDialogAndroid.dismiss();
                        // Camera shots are cropped, limited to 500 by 500 pixels and compressed
                        // toward 1024 KB before being returned.
                        ImagePicker.Companion.with(RentalPaymentConfirmationFormActivity.this)
                                .crop()
                                .cameraOnly()
                                .maxResultSize(500, 500)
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
                } catch (Exception ex) {

                }
            }
        });

        mDialogAndroid.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result of either source sets getPaymentUploadPath and shows it in
        // txtPathPhoto. Any non-OK result, whatever its request code, only shows a toast.
        if(resultCode == Activity.RESULT_OK){
            Uri uri = data.getData();
            if(requestCode == GALLERY_IMAGE_REQ_CODE){
                // FileUtilsss.getPath turns the returned content URI into a file path, which
                // imageFromPathToBase64 later opens directly.
                getPaymentUploadPath = FileUtilsss.getPath(RentalPaymentConfirmationFormActivity.this, uri);
                String path = getPaymentUploadPath;
                txtPathPhoto.setText(path);
            }
        }
        else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
        }
        else {
            // Every other result code, including a plain back press out of the picker, ends here.
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Resolves a Downloads document URI to a file path. The document id is parsed as a number,
     * appended to the public downloads content URI, and the DATA column of the first row is
     * returned. A non-numeric id makes Long.valueOf throw NumberFormatException.
     */
    public String getPDFPath(Uri uri) {
        final String id = DocumentsContract.getDocumentId(uri);
        final Uri contentUri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

        String[] projection = {
                MediaStore.Images.Media.DATA
        };
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return  cursor.getString(column_index);
    }

    /**
     * Scales the image to a width of 512 pixels and keeps the aspect ratio, then encodes it as PNG
     * and returns it as Base64. For example, a 1024 by 768 bitmap becomes 512 by 384. Any failure,
     * including a file that cannot be decoded, returns the empty string.
     */
    private String compressImageFromPathToBase64NotUsed(String stringPath) {
        String base64 = "";
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(stringPath);
            int width = 512;
            int height = (int) (bitmap.getHeight() * (512.0 / bitmap.getWidth()));
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            try {
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            byte[] byteImage_photo = baos.toByteArray();
            base64 = Base64.encodeToString(byteImage_photo, Base64.NO_WRAP);
        } catch (Exception ee) {
            System.out.print(ee.getMessage());
        }
        return base64;
    }

    /**
     * Returns the raw file bytes as one unbroken Base64 line (NO_WRAP adds no newlines). The array
     * is sized from File.length and filled by a single read call. A missing or unreadable file
     * yields "".
     */
    private String imageFromPathToBase64(String strPath) {
        File imagefile = new File(strPath);
        try (FileInputStream fis = new FileInputStream(imagefile)) {
            byte[] b = new byte[(int)imagefile.length()];
            fis.read(b);
            return Base64.encodeToString(b, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public void onResume() {
        super.onResume();
        // The date picker fragment can outlive the activity instance across a recreation such as a
        // rotation. Looking it up by its tag and resetting the listener points its callback at the
        // current instance.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        String date = null;
        String date_ = null;
        if((monthOfYear + 1) < 10){
            date_ = year + "-0" + ((monthOfYear + 1));
        } else {
            date_ = year + "-" + ((monthOfYear + 1));
        }

        if (dayOfMonth<10){
            date = (date_ + "-0" + (dayOfMonth));
        } else {
            date = (date_ + "-" + (dayOfMonth));
        }

        // The text is written only after the date field has been tapped, because the flag starts
        // at 0.
        if (datePicker == 1){
            txtPaymentDate.setText(date);
        }
    }

    protected boolean isConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as no
        // connection, as does a network that is neither connected nor connecting.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /** The buy and calibration confirmation forms send the same fields to their own URL. */
    protected String paymentSubmitUrl() {
        return ConstantVariable.RentalRequestPaymentSubmit;
    }

    public void CallPaymentSubmitAPI() {
        // This dialog is never shown. It is replaced below once the connection check passes, so
        // returning early leaves no progress dialog on screen.
        progressDialog = new ProgressDialog(RentalPaymentConfirmationFormActivity.this, R.style.mAlertDialog);

        // Checking internet connection
        if (!isConnection()) {
            Toast.makeText(getApplicationContext(), getString(R.string.dialog_no_inter_message), Toast.LENGTH_SHORT).show();
            return;
        }

        // Internet connection available. So call api
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", true);
        // The wait dialog can be cancelled by back or by touching outside, but that only hides it
        // and does not stop the queued request.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        JSONObject postparams = new JSONObject();

        try {
            postparams.put("request_id", requestID);
            postparams.put("bank_name", getBankName);
            postparams.put("reference_no", getReferenceNo);
            postparams.put("paid_amount", getAmount);
            postparams.put("payment_date", getPaymentDate);
            postparams.put("payment_remarks", getRemarks);
            // Status and mode are always sent as the fixed values "Success" and "Offline",
            // whatever was entered.
            postparams.put("payment_status", "Success");
            postparams.put("payment_mode", "Offline");
            // No file is sent when the path is null or looks like a URL, because such a path
            // cannot be opened as a local file. Otherwise the whole file is read and
            // Base64-encoded on the calling thread before the request is queued.
            if(getPaymentUploadPath == null || getPaymentUploadPath.contains("http") || getPaymentUploadPath.contains("https")){
                postparams.put("file_base64", "");
            }else {
                postparams.put("file_base64", imageFromPathToBase64(getPaymentUploadPath));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON body is built in full before the request is created. A JSONException while
        // filling it leaves the fields put so far, and the request is still sent.
        final JSONObject finalPostparams = postparams;
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, paymentSubmitUrl(),
                finalPostparams,
                new Response.Listener<JSONObject>() {
                    public void onResponse(final JSONObject response) {
                        // The progress dialog may already be gone if the user cancelled it, so it
                        // is dismissed only while still showing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RentalPaymentConfirmationFormActivity.this, R.style.mAlertDialog);
                            builder.setIcon(R.drawable.radcomm_logo_a);
                            builder.setTitle("Message");
                            builder.setCancelable(false);
                            // A response without a "message" key throws here. The exception is
                            // only printed, so no dialog appears and the user gets no feedback.
                            builder.setMessage(response.getString("message"));
                            builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();

                                    try {
                                        // Only a status string equal to "true", in any letter
                                        // case, leaves the form. Any other value, or none, keeps
                                        // the user here after "Done".
                                        if (Boolean.parseBoolean(response.getString("status"))){
                                            // CLEAR_TASK with NEW_TASK removes this form and every
                                            // activity below it, so the dashboard becomes the only
                                            // screen and back cannot return to the form.
                                            Intent intent = new Intent(RentalPaymentConfirmationFormActivity.this, DashboardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).show();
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
                // Network failures, timeouts and HTTP error statuses all end here with the same
                // generic toast, and the form keeps its entered values for another attempt.
                Toast.makeText(RentalPaymentConfirmationFormActivity.this, "Error getting response", Toast.LENGTH_LONG).show();
            }
        });

        // Sets a 120 000 ms (two-minute) socket timeout per attempt, to allow for a large Base64
        // image in the body. Volley's default retry count and backoff multiplier are kept.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(120000 , DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The shared AppController queue sends the request off the main thread, and both listeners
        // run back on the main thread, where they can touch views and dialogs.
        AppController.getInstance().addToRequestQueue(postRequest, "Response");

    }
}
