/*
 * Gives typed access to thirteen child views of the activity_buying_device_wizard_form layout,
 * which has a LinearLayout root. The views are a next button, a CheckBox, a header, and three
 * spinners named for device, installation state and installation city. There are also two
 * RelativeLayouts and two text fields for the from and to dates, plus text fields for installation
 * location, pincode and remarks. inflate builds the tree and passes it to bind, which looks up the
 * ids in field order and throws, naming the first absent one. Only when every id is found does it
 * construct the holder.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityBuyingDeviceWizardFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox cbSabeAsBillingAddress;

  /**
   * The date row containers and the date text fields are looked up independently; bind requires
   * both the RelativeLayout ids and the TextInputEditText ids to be present.
   */
  @NonNull
  public final RelativeLayout layFromDate;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RelativeLayout laylayToDate;

  @NonNull
  public final AppCompatSpinner spinDevice;

  @NonNull
  public final AppCompatSpinner spinInstallationCity;

  @NonNull
  public final AppCompatSpinner spinInstallationState;

  @NonNull
  public final TextInputEditText txtFromDate;

  @NonNull
  public final TextInputEditText txtInstallationLocation;

  @NonNull
  public final TextInputEditText txtInstallationPincode;

  @NonNull
  public final TextInputEditText txtRemarks;

  @NonNull
  public final TextInputEditText txtToDate;

  private ActivityBuyingDeviceWizardFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CheckBox cbSabeAsBillingAddress,
      @NonNull RelativeLayout layFromDate, @NonNull LinearLayout layHeader,
      @NonNull RelativeLayout laylayToDate, @NonNull AppCompatSpinner spinDevice,
      @NonNull AppCompatSpinner spinInstallationCity,
      @NonNull AppCompatSpinner spinInstallationState, @NonNull TextInputEditText txtFromDate,
      @NonNull TextInputEditText txtInstallationLocation,
      @NonNull TextInputEditText txtInstallationPincode, @NonNull TextInputEditText txtRemarks,
      @NonNull TextInputEditText txtToDate) {
    // Stores the views as given; the only caller is bind, which has already checked each one for
    // null.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbSabeAsBillingAddress = cbSabeAsBillingAddress;
    this.layFromDate = layFromDate;
    this.layHeader = layHeader;
    this.laylayToDate = laylayToDate;
    this.spinDevice = spinDevice;
    this.spinInstallationCity = spinInstallationCity;
    this.spinInstallationState = spinInstallationState;
    this.txtFromDate = txtFromDate;
    this.txtInstallationLocation = txtInstallationLocation;
    this.txtInstallationPincode = txtInstallationPincode;
    this.txtRemarks = txtRemarks;
    this.txtToDate = txtToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyingDeviceWizardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout parameters declared on the root are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyingDeviceWizardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not parent, which bind needs.
    // parent still shapes the root's layout parameters. When attachToParent is true the root is
    // added here by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buying_device_wizard_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyingDeviceWizardFormBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Thirteen lookups run in field order. If layHeader and txtRemarks are both absent, the block
    // breaks at layHeader, the fourth check, and txtRemarks is never looked up.
    missingId: {
      id = R.id.btnNext;
      // ViewBindings.findChildViewById searches the views beneath rootView rather than rootView
      // itself, so an id placed on the root would not satisfy any of these checks.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbSabeAsBillingAddress;
      CheckBox cbSabeAsBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSabeAsBillingAddress == null) {
        break missingId;
      }

      id = R.id.layFromDate;
      RelativeLayout layFromDate = ViewBindings.findChildViewById(rootView, id);
      if (layFromDate == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.laylayToDate;
      RelativeLayout laylayToDate = ViewBindings.findChildViewById(rootView, id);
      if (laylayToDate == null) {
        break missingId;
      }

      id = R.id.spinDevice;
      AppCompatSpinner spinDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinDevice == null) {
        break missingId;
      }

      id = R.id.spinInstallationCity;
      AppCompatSpinner spinInstallationCity = ViewBindings.findChildViewById(rootView, id);
      if (spinInstallationCity == null) {
        break missingId;
      }

      id = R.id.spinInstallationState;
      AppCompatSpinner spinInstallationState = ViewBindings.findChildViewById(rootView, id);
      if (spinInstallationState == null) {
        break missingId;
      }

      id = R.id.txtFromDate;
      TextInputEditText txtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txtInstallationLocation;
      TextInputEditText txtInstallationLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallationLocation == null) {
        break missingId;
      }

      id = R.id.txtInstallationPincode;
      TextInputEditText txtInstallationPincode = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallationPincode == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtToDate;
      TextInputEditText txtToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtToDate == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, so swapping two spinners or two text fields would still compile but bind the wrong
      // views.
      return new ActivityBuyingDeviceWizardFormBinding((LinearLayout) rootView, btnNext,
          cbSabeAsBillingAddress, layFromDate, layHeader, laylayToDate, spinDevice,
          spinInstallationCity, spinInstallationState, txtFromDate, txtInstallationLocation,
          txtInstallationPincode, txtRemarks, txtToDate);
    }
    // Turns the failing id into its package:id/entry resource name, so a missing date field yields
    // a message ending in id/txtFromDate or id/txtToDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
