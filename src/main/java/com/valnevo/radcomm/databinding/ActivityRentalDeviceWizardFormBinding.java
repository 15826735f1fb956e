/*
 * Binds the activity_rental_device_wizard_form layout to typed fields. inflate builds the view
 * tree from that layout resource and hands its root to bind. bind looks up twelve child views by
 * id and passes them, with the root, to the private constructor. bind can also be called on its
 * own with a view already inflated from the same layout. Every field is final, so the fields and
 * getRoot return the same views for the binding's lifetime. A missing id or a root that is not a
 * LinearLayout makes bind throw rather than return a partial binding.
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

public final class ActivityRentalDeviceWizardFormBinding implements ViewBinding {
  /**
   * Top element of the layout, kept private and exposed through getRoot; bind casts the root it is
   * given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityRentalDeviceWizardFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull RelativeLayout layFromDate,
      @NonNull LinearLayout layHeader, @NonNull RelativeLayout laylayToDate,
      @NonNull AppCompatSpinner spinDevice, @NonNull AppCompatSpinner spinInstallationCity,
      @NonNull AppCompatSpinner spinInstallationState, @NonNull TextInputEditText txtFromDate,
      @NonNull TextInputEditText txtInstallationLocation,
      @NonNull TextInputEditText txtInstallationPincode, @NonNull TextInputEditText txtRemarks,
      @NonNull TextInputEditText txtToDate) {
    this.rootView = rootView;
    this.btnNext = btnNext;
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

  /**
   * Returns the same root on every call; it is the top of the tree, not one of the twelve
   * looked-up children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the returned view is left detached.
   */
  @NonNull
  public static ActivityRentalDeviceWizardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater and adds the view itself when attachToParent is true;
   * passing parent anyway lets the inflater build layout params of the parent's type for the root.
   * attachToParent true with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityRentalDeviceWizardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rental_device_wizard_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the view goes through the same bind checks, so a missing id surfaces from
    // inflate as well.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and the first null stops the rest, so a layout missing both
   * txtRemarks and txtToDate reports only txtRemarks. ViewBindings.findChildViewById searches the
   * children of rootView and their subtrees, never rootView itself.
   */
  @NonNull
  public static ActivityRentalDeviceWizardFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // The cast throws ClassCastException when the layout's top element is not a LinearLayout,
      // even if every child was found.
      return new ActivityRentalDeviceWizardFormBinding((LinearLayout) rootView, btnNext,
          layFromDate, layHeader, laylayToDate, spinDevice, spinInstallationCity,
          spinInstallationState, txtFromDate, txtInstallationLocation, txtInstallationPincode,
          txtRemarks, txtToDate);
    }
    // Reached only through a break, with id still holding the failed lookup; a missing spinDevice,
    // for example, gives "Missing required view with ID: com.valnevo.radcomm:id/spinDevice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
