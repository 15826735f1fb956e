/*
 * Holds typed references to the views of the profile form layout, so callers read and write the
 * form fields without looking up ids themselves. The inflate methods turn the layout resource into
 * a view tree and hand it to bind. bind finds each required child by id in a fixed order and
 * builds the object only once all eleven are present. The root view and the eleven field
 * references are final and set once, so one instance stays tied to one inflated tree. If any
 * required view is absent, bind throws instead of returning a partly filled object.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.radcomm.R;

public final class ActivityProfileFormBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the passed view to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout layHeader;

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
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null by then.
   */
  private ActivityProfileFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull LinearLayout layHeader, @NonNull AppCompatSpinner spinBillingCity,
      @NonNull AppCompatSpinner spinBillingState, @NonNull TextInputEditText txtBillingAddress,
      @NonNull TextInputEditText txtBillingPincode, @NonNull TextInputEditText txtCompanyName,
      @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtFullName,
      @NonNull TextInputEditText txtGSTIN, @NonNull TextInputEditText txtMobile) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layHeader = layHeader;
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
   * Returns the same view that bind received, which is what a caller sets as the screen's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but always with false, so
    // adding happens only in the explicit step below.
    View root = inflater.inflate(R.layout.activity_profile_form, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id below rootView and wraps them; throws NullPointerException
   * naming the first id not found.
   */
  @NonNull
  public static ActivityProfileFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if btnNext and layHeader are
      // found but spinBillingCity is not, id still holds R.id.spinBillingCity when the block is
      // left.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityProfileFormBinding((LinearLayout) rootView, btnNext, layHeader,
          spinBillingCity, spinBillingState, txtBillingAddress, txtBillingPincode, txtCompanyName,
          txtEmail, txtFullName, txtGSTIN, txtMobile);
    }
    // getResourceName turns the numeric id back into its package:type/name string, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
