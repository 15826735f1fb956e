/*
 * Wraps the inflated activity_my_device layout in an object that holds its root RelativeLayout and
 * six of its descendant views, each found once by resource id. Both inflate methods turn the
 * layout resource into a view tree and hand it to bind, which can also be called directly on a
 * tree inflated elsewhere. bind either returns a binding with every field filled or throws, so a
 * caller never gets a binding with a null view field. The fields are final, and the object keeps
 * no other state.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

public final class ActivityMyDeviceBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the same RelativeLayout that
     * bind received.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLay;

    @NonNull
    public final LinearLayout layBuyedDeviceHistory;

    @NonNull
    public final LinearLayout layCalibrationRequest;

    @NonNull
    public final RelativeLayout layHeader;

    @NonNull
    public final LinearLayout layRentalHistory;

    @NonNull
    public final NestedScrollView remotePdfRoot;

    private ActivityMyDeviceBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLay,
            @NonNull LinearLayout layBuyedDeviceHistory, @NonNull LinearLayout layCalibrationRequest,
            @NonNull RelativeLayout layHeader, @NonNull LinearLayout layRentalHistory,
            @NonNull NestedScrollView remotePdfRoot) {
        this.rootView = rootView;
        this.bottomLay = bottomLay;
        this.layBuyedDeviceHistory = layBuyedDeviceHistory;
        this.layCalibrationRequest = layCalibrationRequest;
        this.layHeader = layHeader;
        this.layRentalHistory = layRentalHistory;
        this.remotePdfRoot = remotePdfRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no layout
     * params from a parent.
     */
    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent, while the attach step is left to the code below.
        View root = inflater.inflate(R.layout.activity_my_device, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyDeviceBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried. For
        // example, if layHeader is absent, bottomLay and the two LinearLayouts before it have been
        // found, layRentalHistory and remote_pdf_root are never looked up, and the error names
        // layHeader.
        missingId: {
            id = R.id.bottomLay;
            RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
            if (bottomLay == null) {
                break missingId;
            }

            id = R.id.layBuyedDeviceHistory;
            LinearLayout layBuyedDeviceHistory = ViewBindings.findChildViewById(rootView, id);
            if (layBuyedDeviceHistory == null) {
                break missingId;
            }

            id = R.id.layCalibrationRequest;
            LinearLayout layCalibrationRequest = ViewBindings.findChildViewById(rootView, id);
            if (layCalibrationRequest == null) {
                break missingId;
            }

            id = R.id.layHeader;
            RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
            if (layHeader == null) {
                break missingId;
            }

            id = R.id.layRentalHistory;
            LinearLayout layRentalHistory = ViewBindings.findChildViewById(rootView, id);
            if (layRentalHistory == null) {
                break missingId;
            }

            id = R.id.remote_pdf_root;
            NestedScrollView remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
            if (remotePdfRoot == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a RelativeLayout itself; any other
            // root type fails here even when all six children exist.
            return new ActivityMyDeviceBinding((RelativeLayout) rootView, bottomLay, layBuyedDeviceHistory,
                    layCalibrationRequest, layHeader, layRentalHistory, remotePdfRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
