/*
 * Binds the rental customer wizard form. inflate builds the view tree from its layout resource and
 * passes it to bind, which finds ten required children by id and stores them, along with the root,
 * in final fields. Callers then use the fields for the billing, contact and GSTIN inputs and the
 * next button without their own id lookups. Instances come only from bind, so a returned object
 * has every field non-null; otherwise bind throws, naming the first missing id.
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

public final class ActivityRentalCustomerWizardFormBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a layout whose root is another type fails at
   * that cast.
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
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtFullName;

  @NonNull
  public final TextInputEditText txtGSTIN;

  @NonNull
  public final TextInputEditText txtMobile;

  private ActivityRentalCustomerWizardFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout layHeader,
      @NonNull AppCompatSpinner spinBillingCity, @NonNull AppCompatSpinner spinBillingState,
      @NonNull TextInputEditText txtBillingAddress, @NonNull TextInputEditText txtBillingPincode,
      @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtFullName,
      @NonNull TextInputEditText txtGSTIN, @NonNull TextInputEditText txtMobile) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layHeader = layHeader;
    this.spinBillingCity = spinBillingCity;
    this.spinBillingState = spinBillingState;
    this.txtBillingAddress = txtBillingAddress;
    this.txtBillingPincode = txtBillingPincode;
    this.txtEmail = txtEmail;
    this.txtFullName = txtFullName;
    this.txtGSTIN = txtGSTIN;
    this.txtMobile = txtMobile;
  }

  /**
   * Hands back the root for use as the activity's content or for adding elsewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static ActivityRentalCustomerWizardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentalCustomerWizardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches; the next step does that
    // when asked.
    View root = inflater.inflate(R.layout.activity_rental_customer_wizard_form, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on a layout that lacks a required view, so a caller never holds a half-bound form.
   */
  @NonNull
  public static ActivityRentalCustomerWizardFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step overwrites id before its lookup; a failure at txtEmail, for example, leaves id
      // equal to R.id.txtEmail because no later assignment ran.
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

      // Reached only if none of the ten lookups broke out of the block.
      return new ActivityRentalCustomerWizardFormBinding((LinearLayout) rootView, btnNext, layHeader,
          spinBillingCity, spinBillingState, txtBillingAddress, txtBillingPincode, txtEmail,
          txtFullName, txtGSTIN, txtMobile);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
