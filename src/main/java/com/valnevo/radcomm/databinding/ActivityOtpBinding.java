/*
 * Binds the activity_otp layout, keeping its RelativeLayout root and seven descendants: two
 * buttons, three text views, an image view and one OtpView. inflate produces the view tree and
 * forwards it to bind. bind finds each view by id and either returns the finished binding or
 * throws, naming the first id it could not find.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;
import com.valnevo.utils.OtpView;

public final class ActivityOtpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up in bind under the id btn_resendOTP. Several fields here are camel-case forms of
     * snake_case ids (input_timer, otp_view, user_profile_photo), so searches in the layout should
     * use the id form.
     */
    @NonNull
    public final AppCompatButton btnResendOTP;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final TextView inputTimer;

    @NonNull
    public final TextView optmsg;

    /**
     * OtpView comes from com.valnevo.utils, and the layout must use that exact class under
     * otp_view for the lookup in bind to succeed.
     */
    @NonNull
    public final OtpView otpView;

    @NonNull
    public final TextView txtMobileNo;

    @NonNull
    public final ImageView userProfilePhoto;

    /**
     * Private; bind passes the seven views in declaration order, and only after all of them have
     * been found.
     */
    private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnResendOTP,
            @NonNull AppCompatButton btnSubmit, @NonNull TextView inputTimer, @NonNull TextView optmsg,
            @NonNull OtpView otpView, @NonNull TextView txtMobileNo, @NonNull ImageView userProfilePhoto) {
        this.rootView = rootView;
        this.btnResendOTP = btnResendOTP;
        this.btnSubmit = btnSubmit;
        this.inputTimer = inputTimer;
        this.optmsg = optmsg;
        this.otpView = otpView;
        this.txtMobileNo = txtMobileNo;
        this.userProfilePhoto = userProfilePhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params. Attaching is done by the addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtpBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing is reported by its resource name.
        int id;
        // For example, if otp_view is absent, the four views before it are found, the break leaves
        // id at R.id.otp_view, txtMobileNo and user_profile_photo are not searched, and the
        // exception names otp_view.
        missingId: {
            id = R.id.btn_resendOTP;
            AppCompatButton btnResendOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnResendOTP == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.input_timer;
            TextView inputTimer = ViewBindings.findChildViewById(rootView, id);
            if (inputTimer == null) {
                break missingId;
            }

            id = R.id.optmsg;
            TextView optmsg = ViewBindings.findChildViewById(rootView, id);
            if (optmsg == null) {
                break missingId;
            }

            id = R.id.otp_view;
            // findChildViewById is generic, so assigning its result to OtpView casts whatever view
            // holds this id. A view of another class here fails with ClassCastException rather
            // than the missing-view error below.
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.txtMobileNo;
            TextView txtMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileNo == null) {
                break missingId;
            }

            id = R.id.user_profile_photo;
            ImageView userProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (userProfilePhoto == null) {
                break missingId;
            }

            // The root passed to bind must itself be a RelativeLayout, or this cast throws.
            return new ActivityOtpBinding((RelativeLayout) rootView, btnResendOTP, btnSubmit, inputTimer, optmsg,
                    otpView, txtMobileNo, userProfilePhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
