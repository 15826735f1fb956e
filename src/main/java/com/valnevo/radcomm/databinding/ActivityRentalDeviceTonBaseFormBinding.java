/*
 * Binds the rental device form, whose views include spinners, text inputs, a message text view, a
 * date container and a next button. inflate turns the layout resource into a tree, and bind
 * searches it for thirteen required children, in the order the fields are declared, before calling
 * the private constructor. The result holds the root and all thirteen views in final fields, so it
 * stays tied to one tree and needs no further lookups. If any child is missing, bind throws a
 * NullPointerException built from the name of the first absent id, and no object is returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.radcomm.R;

public final class ActivityRentalDeviceTonBaseFormBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RelativeLayout layInspectionDate;

  @NonNull
  public final AppCompatSpinner spinDevice;

  @NonNull
  public final AppCompatSpinner spinInspectionHours;

  @NonNull
  public final AppCompatSpinner spinInstallationCity;

  @NonNull
  public final AppCompatSpinner spinInstallationState;

  /**
   * A plain text view rather than an input, held alongside the form fields and found the same way.
   */
  @NonNull
  public final AppCompatTextView txtBeyondMessage;

  @NonNull
  public final TextInputEditText txtInspectionDate;

  @NonNull
  public final TextInputEditText txtInspectionQty;

  @NonNull
  public final TextInputEditText txtInstallationLocation;

  @NonNull
  public final TextInputEditText txtInstallationPincode;

  @NonNull
  public final TextInputEditText txtRemarks;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityRentalDeviceTonBaseFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout layHeader,
      @NonNull RelativeLayout layInspectionDate, @NonNull AppCompatSpinner spinDevice,
      @NonNull AppCompatSpinner spinInspectionHours, @NonNull AppCompatSpinner spinInstallationCity,
      @NonNull AppCompatSpinner spinInstallationState, @NonNull AppCompatTextView txtBeyondMessage,
      @NonNull TextInputEditText txtInspectionDate, @NonNull TextInputEditText txtInspectionQty,
      @NonNull TextInputEditText txtInstallationLocation,
      @NonNull TextInputEditText txtInstallationPincode, @NonNull TextInputEditText txtRemarks) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layHeader = layHeader;
    this.layInspectionDate = layInspectionDate;
    this.spinDevice = spinDevice;
    this.spinInspectionHours = spinInspectionHours;
    this.spinInstallationCity = spinInstallationCity;
    this.spinInstallationState = spinInstallationState;
    this.txtBeyondMessage = txtBeyondMessage;
    this.txtInspectionDate = txtInspectionDate;
    this.txtInspectionQty = txtInspectionQty;
    this.txtInstallationLocation = txtInstallationLocation;
    this.txtInstallationPincode = txtInstallationPincode;
    this.txtRemarks = txtRemarks;
  }

  /**
   * Returns the root held since construction; each call gives the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentalDeviceTonBaseFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentalDeviceTonBaseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it; false keeps the inflater from
    // attaching.
    View root = inflater.inflate(R.layout.activity_rental_device_ton_base_form, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries thirteen lookups in turn; the first that returns null ends the search and leads to the
   * exception.
   */
  @NonNull
  public static ActivityRentalDeviceTonBaseFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Example: if the layout has btnNext, layHeader and layInspectionDate but no spinDevice, the
      // fourth lookup fails, id is R.id.spinDevice, and the message ends with that resource's
      // name.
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

      id = R.id.layInspectionDate;
      RelativeLayout layInspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (layInspectionDate == null) {
        break missingId;
      }

      id = R.id.spinDevice;
      AppCompatSpinner spinDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinDevice == null) {
        break missingId;
      }

      id = R.id.spinInspectionHours;
      AppCompatSpinner spinInspectionHours = ViewBindings.findChildViewById(rootView, id);
      if (spinInspectionHours == null) {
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

      id = R.id.txtBeyondMessage;
      AppCompatTextView txtBeyondMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtBeyondMessage == null) {
        break missingId;
      }

      id = R.id.txtInspectionDate;
      TextInputEditText txtInspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInspectionDate == null) {
        break missingId;
      }

      id = R.id.txtInspectionQty;
      TextInputEditText txtInspectionQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInspectionQty == null) {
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

      // Runs only when all thirteen views were found; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityRentalDeviceTonBaseFormBinding((LinearLayout) rootView, btnNext, layHeader,
          layInspectionDate, spinDevice, spinInspectionHours, spinInstallationCity,
          spinInstallationState, txtBeyondMessage, txtInspectionDate, txtInspectionQty,
          txtInstallationLocation, txtInstallationPincode, txtRemarks);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
