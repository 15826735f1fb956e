/*
 * Gives typed access to the controls of the activity_calibration_customer_form layout, whose root
 * is a LinearLayout. The controls are a next button, a header, billing state and city spinners,
 * and six text fields. Both inflate overloads produce the tree and delegate to bind. bind resolves
 * the ten child ids in field order and either returns a fully populated holder or throws, naming
 * the first id it could not resolve.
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

public final class ActivityCalibrationCustomerFormBinding implements ViewBinding {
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

  private ActivityCalibrationCustomerFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout layHeader,
      @NonNull AppCompatSpinner spinBillingCity, @NonNull AppCompatSpinner spinBillingState,
      @NonNull TextInputEditText txtBillingAddress, @NonNull TextInputEditText txtBillingPincode,
      @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtFullName,
      @NonNull TextInputEditText txtGSTIN, @NonNull TextInputEditText txtMobile) {
    // Only bind calls this private constructor, and only after every lookup has returned a view,
    // so no field is ever null here.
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
  public static ActivityCalibrationCustomerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent, so the root's own layout attributes have no
    // container to be applied against yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalibrationCustomerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets this call return the layout's root instead of parent, while still using
    // parent, when given, for layout parameters. With attachToParent true the root is then added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calibration_customer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalibrationCustomerFormBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The first failure wins. If btnNext is present but spinBillingState and txtEmail are both
    // absent, the block exits at spinBillingState, the fourth check, and the message names only
    // that id.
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

      // Arguments go in constructor order; with six TextInputEditText parameters in a row, a swap
      // would compile and bind the wrong fields without any error.
      return new ActivityCalibrationCustomerFormBinding((LinearLayout) rootView, btnNext, layHeader,
          spinBillingCity, spinBillingState, txtBillingAddress, txtBillingPincode, txtEmail,
          txtFullName, txtGSTIN, txtMobile);
    }
    // id was last set by the failed lookup, so getResourceName yields a package:id/entry string; a
    // missing billing pincode field gives one ending in id/txtBillingPincode.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a resource error, so
    // callers catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
