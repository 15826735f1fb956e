// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which no registry
// reachable by this build serves. Only the members the app calls are here. The pick itself is
// handed to the device's own gallery or camera app by ImagePickerActivity; the picked image's Uri
// comes back in the result Intent's data, as with the real library.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class ImagePicker {

    /** Result code of a failed pick; the message is in the result's "extra.error". */
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_CAMERA = "extra.camera";
    static final String EXTRA_MIME_TYPES = "extra.mime_types";
    static final String EXTRA_SAVE_DIR = "extra.save_dir";

    /** Java view of the Kotlin companion object: ImagePicker.Companion.with(..) / getError(..). */
    public static final Companion Companion = new Companion();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The error message of a RESULT_ERROR result. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return ImagePicker.with(activity);
        }

        public String getError(Intent data) {
            return ImagePicker.getError(data);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean camera;
        private String[] mimeTypes = new String[0];
        private File saveDir;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Accepted; the stand-in has no crop screen, the image comes back whole. */
        public Builder crop() {
            return this;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        /** Accepted; the image comes back at its own size. */
        public Builder maxResultSize(int width, int height) {
            return this;
        }

        /** Accepted; the image comes back as it was picked. */
        public Builder compress(int maxSizeKb) {
            return this;
        }

        /** Folder for the camera shot; the last call wins. */
        public Builder saveDir(File dir) {
            saveDir = dir;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_CAMERA, camera);
            intent.putExtra(EXTRA_MIME_TYPES, mimeTypes);
            if (saveDir != null) {
                intent.putExtra(EXTRA_SAVE_DIR, saveDir.getAbsolutePath());
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
