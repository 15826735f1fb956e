/*
 * Binds the four-box OTP entry layout: a LinearLayout root holding four EditTexts for digits one
 * to four. bind checks the EditTexts and then stores the root twice, as the private field behind
 * getRoot and as the public rootView field. Both therefore name the same LinearLayout. The inflate
 * overloads only create the tree and hand it to bind.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

/**
 * Layout bindings for the following file(s):
 * <p>otpview_layout.xml
 */
public final class OtpviewLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field below;
   * getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText otpFourEditText;

  @NonNull
  public final EditText otpOneEditText;

  @NonNull
  public final EditText otpThreeEditText;

  @NonNull
  public final EditText otpTwoEditText;

  /**
   * Holds the same object as rootView_, since bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  private OtpviewLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull EditText otpFourEditText, @NonNull EditText otpOneEditText,
      @NonNull EditText otpThreeEditText, @NonNull EditText otpTwoEditText,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.otpFourEditText = otpFourEditText;
    this.otpOneEditText = otpOneEditText;
    this.otpThreeEditText = otpThreeEditText;
    this.otpTwoEditText = otpTwoEditText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OtpviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.otpview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Ids are checked in the order four, one, three, two, so with boxes one and two missing the
    // exception names otp_one_edit_text.
    missingId: {
      id = R.id.otp_four_edit_text;
      EditText otpFourEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpFourEditText == null) {
        break missingId;
      }

      id = R.id.otp_one_edit_text;
      EditText otpOneEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpOneEditText == null) {
        break missingId;
      }

      id = R.id.otp_three_edit_text;
      EditText otpThreeEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpThreeEditText == null) {
        break missingId;
      }

      id = R.id.otp_two_edit_text;
      EditText otpTwoEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpTwoEditText == null) {
        break missingId;
      }

      // This field needs no lookup because it reuses the root itself, so it can never be the
      // missing view.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new OtpviewLayoutBinding((LinearLayout) rootView, otpFourEditText, otpOneEditText,
          otpThreeEditText, otpTwoEditText, rootView1);
    }
    // Reached only after a failed lookup; id holds that EditText's id, which is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
