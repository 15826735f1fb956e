// Stand-in for the ImagePicker library's picker activity (com.github.dhaval2404.imagepicker, not
// served by any registry this build reaches). It has no screen of its own: it hands the pick to the
// device's gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE into a file in the save
// folder) and answers RESULT_OK with the image Uri as data, RESULT_CANCELED, or
// ImagePicker.RESULT_ERROR with an "extra.error" message. It does not crop, scale or compress.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class ImagePickerActivity extends Activity {

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick;
        if (getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA, false)) {
            String dir = getIntent().getStringExtra(ImagePicker.EXTRA_SAVE_DIR);
            File folder = dir != null ? new File(dir) : getCacheDir();
            folder.mkdirs();
            cameraFile = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            // The camera app writes through the app's FileProvider ("<package>.provider").
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            String[] mimeTypes = getIntent().getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES);
            if (mimeTypes != null && mimeTypes.length > 0) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        }
        if (pick.resolveActivity(getPackageManager()) == null) {
            finishError("No gallery or camera app found");
            return;
        }
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = cameraFile != null ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (uri == null || (cameraFile != null && cameraFile.length() == 0)) {
            finishError("No image was picked");
        } else {
            setResult(RESULT_OK, new Intent().setData(uri));
            finish();
        }
    }

    private void finishError(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
        finish();
    }
}
