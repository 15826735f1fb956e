/*
 * Binds the activity_signup_form layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind finds twelve child views by id and constructs the
 * binding only once all of them are present. Callers that inflated the layout themselves can call
 * bind directly with that root. Every reference is final, so the same view objects are returned
 * for as long as the binding lives.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.radcomm.R;

public final class ActivitySignupFormBinding implements ViewBinding {
  /**
   * Private top element; its declared type LinearLayout is enforced by the cast in bind, not by
   * the layout lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final RelativeLayout layBillingState;

  @NonNull
  public final AppCompatSpinner spinBillingCity;

  @NonNull
  public final AppCompatSpinner spinBillingState;

  @NonNull
  public final TextInputEditText txtBillingAddress;

  @NonNull
  public final TextInputEditText txtBillingPincode;

  @NonNull
  public final TextInputEditText txtCompanyName;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtFullName;

  @NonNull
  public final TextInputEditText txtGSTIN;

  @NonNull
  public final TextInputEditText txtMobile;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no field here can be
   * null.
   */
  private ActivitySignupFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnSignup, @NonNull RelativeLayout layBillingState,
      @NonNull AppCompatSpinner spinBillingCity, @NonNull AppCompatSpinner spinBillingState,
      @NonNull TextInputEditText txtBillingAddress, @NonNull TextInputEditText txtBillingPincode,
      @NonNull TextInputEditText txtCompanyName, @NonNull TextInputEditText txtEmail,
      @NonNull TextInputEditText txtFullName, @NonNull TextInputEditText txtGSTIN,
      @NonNull TextInputEditText txtMobile) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.layBillingState = layBillingState;
    this.spinBillingCity = spinBillingCity;
    this.spinBillingState = spinBillingState;
    this.txtBillingAddress = txtBillingAddress;
    this.txtBillingPincode = txtBillingPincode;
    this.txtCompanyName = txtCompanyName;
    this.txtEmail = txtEmail;
    this.txtFullName = txtFullName;
    this.txtGSTIN = txtGSTIN;
    this.txtMobile = txtMobile;
  }

  /**
   * Returns the LinearLayout that was given to bind, unchanged on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the result is detached, and its root layout_*
   * attributes are not applied against any container.
   */
  @NonNull
  public static ActivitySignupFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, and attaching happens afterwards through parent.addView, so
   * parent must be non-null whenever attachToParent is true. A non-null parent also lets the
   * inflater create layout params of the parent's type.
   */
  @NonNull
  public static ActivitySignupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signup_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * The twelve checks run in a fixed order, btnLogin first and txtMobile last, and each one is
   * reached only if all earlier views were found. If both btnSignup and txtEmail are absent, only
   * btnSignup is reported.
   */
  @NonNull
  public static ActivitySignupFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // The declared local type sets the generic return type, so a view with this id whose class
      // is not AppCompatButton throws ClassCastException here rather than returning null.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.layBillingState;
      RelativeLayout layBillingState = ViewBindings.findChildViewById(rootView, id);
      if (layBillingState == null) {
        break missingId;
      }

      id = R.id.spinBillingCity;
      AppCompatSpinner spinBillingCity = ViewBindings.findChildViewById(rootView, id);
      if (spinBillingCity == null) {
        break missingId;
      }

      id = R.id.spinBillingState;
      AppCompatSpinner spinBillingState = ViewBindings.findChildViewById(rootView, id);
      if (spinBillingState == null) {
        break missingId;
      }

      id = R.id.txtBillingAddress;
      TextInputEditText txtBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddress == null) {
        break missingId;
      }

      id = R.id.txtBillingPincode;
      TextInputEditText txtBillingPincode = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingPincode == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextInputEditText txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextInputEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextInputEditText txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtGSTIN;
      TextInputEditText txtGSTIN = ViewBindings.findChildViewById(rootView, id);
      if (txtGSTIN == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextInputEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown after every child lookup has passed.
      return new ActivitySignupFormBinding((LinearLayout) rootView, btnLogin, btnSignup,
          layBillingState, spinBillingCity, spinBillingState, txtBillingAddress, txtBillingPincode,
          txtCompanyName, txtEmail, txtFullName, txtGSTIN, txtMobile);
    }
    // Converts the failed id into its resource name for the message, for example
    // "com.valnevo.radcomm:id/txtGSTIN".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
