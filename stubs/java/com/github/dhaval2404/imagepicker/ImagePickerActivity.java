// Stand-in for the ImagePicker library's picker activity (com.github.dhaval2404.imagepicker, not
// served by any registry this build reaches). It has no screen of its own: it hands the pick to the
// device's gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE into a file in the save
// folder), scales/compresses the image when the builder asked for it, and answers RESULT_OK with the
// image Uri as data, RESULT_CANCELED, or ImagePicker.RESULT_ERROR with an "extra.error" message.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {

    private static final int REQ_GALLERY = 1;
    private static final int REQ_CAMERA = 2;
    private static final String STATE_CAMERA_FILE = "state.camera_file";

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the gallery or camera is open: wait for its result.
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        try {
            if (getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA, false)) {
                startCamera();
            } else {
                startGallery();
            }
        } catch (Exception e) {
            // No gallery or camera app, or the camera file could not be made.
            finishError("Unable to open the image picker: " + e.getMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    private void startGallery() {
        String[] mimeTypes = getIntent().getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes != null && mimeTypes.length == 1) {
            intent.setType(mimeTypes[0]);
        } else {
            intent.setType("image/*");
            if (mimeTypes != null && mimeTypes.length > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        }
        startActivityForResult(intent, REQ_GALLERY);
    }

    private void startCamera() throws IOException {
        File dir = saveDir();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!cameraFile.createNewFile()) {
            throw new IOException("cannot create " + cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri(cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQ_CAMERA);
    }

    /**
     * The camera app writes through a content Uri when the app declares a FileProvider with the
     * authority "<package>.imagepicker.provider"; without one a file Uri is used.
     */
    private Uri outputUri(File file) {
        try {
            return FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", file);
        } catch (RuntimeException noProvider) {
            return Uri.fromFile(file);
        }
    }

    private File saveDir() throws IOException {
        String path = getIntent().getStringExtra(ImagePicker.EXTRA_SAVE_DIR);
        File dir = path != null ? new File(path) : new File(getCacheDir(), "ImagePicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (cameraFile != null && cameraFile.length() == 0) {
                cameraFile.delete();
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri;
        if (requestCode == REQ_CAMERA) {
            if (cameraFile == null || cameraFile.length() == 0) {
                finishError("The camera did not save an image");
                return;
            }
            uri = Uri.fromFile(cameraFile);
        } else {
            uri = data == null ? null : data.getData();
            if (uri == null) {
                finishError("No image was picked");
                return;
            }
        }
        try {
            uri = resize(uri);
        } catch (Exception e) {
            finishError("Unable to read the image: " + e.getMessage());
            return;
        }
        Intent result = new Intent();
        result.setData(uri);
        // The result stays in this app; pass on the read grant of a gallery content Uri.
        result.setPackage(getPackageName());
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Applies maxResultSize and compress: scales the image to fit the maximum size and re-encodes
     * it as JPEG, lowering the quality until it fits the maximum kilobytes. Returns the Uri of the
     * new file in the save folder, or the Uri itself when nothing was asked.
     */
    private Uri resize(Uri uri) throws IOException {
        int maxWidth = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        long maxSizeKb = getIntent().getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0);
        if ((maxWidth <= 0 || maxHeight <= 0) && maxSizeKb <= 0) {
            return uri;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image");
        }
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / (float) bounds.outWidth, maxHeight / (float) bounds.outHeight));
        }
        if (scale == 1f && maxSizeKb <= 0) {
            return uri;
        }
        // Decode at the largest power-of-two reduction that still is at least the target size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (scale * options.inSampleSize * 2 <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 100;
        do {
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            quality -= 10;
        } while (maxSizeKb > 0 && jpeg.size() > maxSizeKb * 1024 && quality > 0);
        File out = new File(saveDir(), "IMG_" + System.currentTimeMillis() + "_" + width + "x" + height + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            jpeg.writeTo(os);
        }
        if (cameraFile != null && !cameraFile.equals(out)) {
            cameraFile.delete();
        }
        return Uri.fromFile(out);
    }

    private void finishError(String message) {
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_ERROR, message);
        setResult(ImagePicker.RESULT_ERROR, result);
        finish();
    }
}
