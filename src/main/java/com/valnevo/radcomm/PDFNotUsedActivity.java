package com.valnevo.radcomm;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.valnevo.utils.PreferenceHelper;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Used to display the PDF using third party app.
 */
public class PDFNotUsedActivity extends AppCompatActivity {
    private String TAG = " MainAcitivity";
    private final static int EXT_STORAGE_PERMISSION_CODE = 101;
    /**
     * Computed when the activity is created; copyFileFromAssets and PDFRead both build file paths
     * from this same folder.
     */
    private String tmpFolder = Environment.getExternalStorageDirectory().getPath()+"/pdfFiles";

    PDFViewPager pdfViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        txtHeader.setText(preferenceHelper.getAppHeader());

        pdfViewPager = findViewById(R.id.pdfViewPager);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("pdf_path")) {
                String PDFPath = bundle.getString("pdf_path");
            }
        }
        // CREATE CACHE FILE DIRECTORY AS NECESSARY
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // The request is asynchronous: the cache folder is created only in
            // onRequestPermissionsResult, so nothing is created when permission was already
            // granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXT_STORAGE_PERMISSION_CODE);
            // This runs before the user answers, so it normally still logs the denied value.
            Log.d("", "After getting permission: " + Manifest.permission.WRITE_EXTERNAL_STORAGE + " " + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        } else {
            Log.d("TAG", "Already has permission to write to external storage");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter may never have been set, hence the null check before closing.
        PDFPagerAdapter adapterPdf = (PDFPagerAdapter) pdfViewPager.getAdapter();
        if (adapterPdf != null) {
            adapterPdf.close();
        }
    }

    /**
     * launch a PDF file view/reading intent to view the PDF file.
     *
     * @param assetFileName the PDF file name from the assets folder
     */
    private void PDFRead(String assetFileName) {
        // first copy the file to a cache directory
        copyFileFromAssets(assetFileName);
        File file;
        // Must match the path copyFileFromAssets writes, or the viewer is given a file that does
        // not exist.
        file = new File(tmpFolder + "/" + assetFileName);
        // The authority must match a FileProvider declared by the app; getUriForFile throws if the
        // file is outside its configured paths.
        Uri pdfFileUri = FileProvider.getUriForFile(this, "com.valnevo.radcomm.provider", file);
        Log.i(TAG, "Launching viewer " + assetFileName + " " + file.getAbsolutePath());
        Intent pdfViewIntent = new Intent(Intent.ACTION_VIEW);
        pdfViewIntent.setDataAndType(pdfFileUri, "application/pdf");
        pdfViewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces all flags, so FLAG_ACTIVITY_CLEAR_TOP is dropped; only this flag and
        // the read grant added next remain.
        pdfViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this grant the external viewer cannot read the content URI.
        pdfViewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            Log.i(TAG, "Staring pdf viewer activity");
            startActivity(pdfViewIntent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * copy PDF file from assets folder to the cache folder when not already there, so the pdf viewer readers don't
     * have to deal with different protocols for handling files from assets.
     *
     * @param pdffileName the pdf file name, this will be used as it is in the assets; the cache folder
     */
    private void copyFileFromAssets(String pdffileName) {
        Log.i(TAG, "Copy file from asset:" + pdffileName);
        AssetManager mgr = this.getAssets();
        File outFile = new File(tmpFolder + "/" + pdffileName);
        try {
            Log.d(TAG, "Copying from assets folder to cache folder");
            // An existing cached file is reused as-is and never refreshed from the asset.
            if (outFile.exists()) {
                Log.d(TAG, "Cache file exists at:" + outFile.getAbsolutePath());
            } else {
                Log.d(TAG, "Cache file does NOT exist at:" + outFile.getAbsolutePath());
                try (InputStream in = mgr.open(pdffileName); OutputStream out = new FileOutputStream(outFile)) {
                    copyFile(in, out);
                    out.flush();
                }
            }
        } catch (IOException e) {
            // A partial copy is removed, so the next read copies the asset again.
            outFile.delete();
            Log.e(TAG, "Error in copying file from assets " + pdffileName);
            e.printStackTrace();
        }
    }

    /**
     * Helper to streams data from the input stream to the output stream
     *
     * @param in  the input stream where the data is coming from
     * @param out the output stream where the data will be written
     * @throws IOException when data cannot be read or written
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // Writes only the bytes read, since the last chunk may be partial: 2,500 bytes go out as
        // 1024, 1024 and 452.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * return a list of PDF files from assets
     *
     * @return the names of the PDF files in the assets root
     */
    private List<String> getPDFFromAssets() {
        List<String> pdfList = new ArrayList<>();
        AssetManager assetManager = getAssets();
        try {
            for (String file : assetManager.list("")) {
                // The test is on a lower-cased suffix without a dot, so any name ending in "pdf"
                // in any case is listed.
                if (file.toLowerCase().endsWith("pdf")) {
                    pdfList.add(file);
                }
            }
        } catch (IOException ioEx) {
            Log.e(TAG, "Could not read files from assets folder");
            Toast.makeText(this, "Could not read files from assets folder", Toast.LENGTH_LONG).show();
        }
        return pdfList;
    }

    /**
     * when we request permission, the user responds to it.
     *
     * @param requestCode  the code used during request
     * @param permissions  we haave only one permissions we request, so this is not used
     * @param grantResults we are interested in these grants, just used to log
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // An interrupted request delivers empty arrays.
        Log.d(TAG, "Request for write permission to external storage result:" + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
        // check if the temp directory exists already
        File tmpDir = new File(tmpFolder);
        // The folder is created whatever the grant result and request code; mkdir creates only the
        // last level under the external storage root.
        if (!tmpDir.exists()) {
            Log.d(TAG, "Tmp dir to store pdf does not exist");
            boolean dirCreated = tmpDir.mkdir();
            Log.d(TAG, "Tmpdir created " + tmpDir.exists());
        } else {
            Log.d(TAG, "Tmpdir already exists " + tmpDir.exists());
        }
    }
}
