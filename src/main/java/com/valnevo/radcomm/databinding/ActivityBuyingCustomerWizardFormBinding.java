/*
 * Gives typed access to the controls of the activity_buying_customer_wizard_form layout, which has
 * a LinearLayout root. The controls are a next button, a header, two billing spinners for state
 * and city, and six text fields. inflate builds the tree and delegates to bind. bind resolves the
 * ten child ids one by one and either returns a holder with every field set or throws on the first
 * one that is missing.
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

public final class ActivityBuyingCustomerWizardFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field below is non-null once construction succeeds, because bind calls the constructor
   * only after each lookup has returned a view.
   */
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

  private ActivityBuyingCustomerWizardFormBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyingCustomerWizardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyingCustomerWizardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that root is the layout's own root view rather than
    // parent, which bind needs. Attaching is then done by hand when attachToParent is true, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_buying_customer_wizard_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyingCustomerWizardFormBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow the field order, so when several views are absent only the earliest is
    // reported. If txtEmail and txtMobile were both missing, the block stops at txtEmail and the
    // message names that id.
    missingId: {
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

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException even when all ten children were found.
      return new ActivityBuyingCustomerWizardFormBinding((LinearLayout) rootView, btnNext, layHeader,
          spinBillingCity, spinBillingState, txtBillingAddress, txtBillingPincode, txtEmail,
          txtFullName, txtGSTIN, txtMobile);
    }
    // id still holds the value from the failed lookup, so getResourceName turns it into a
    // package:id/entry name, for example one ending in id/txtGSTIN.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
