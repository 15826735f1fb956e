/*
 * Connects the calibration device form layout to typed view references. inflate builds the view
 * tree from R.layout.activity_calibration_device_form and can add it to a parent, then hands the
 * tree to bind. bind looks up each named child by id and passes them all to the private
 * constructor. Callers keep the returned object, reach the button, spinners and text inputs
 * through its public fields, and use getRoot as the screen's content. The only state is these
 * final references, and after bind returns every one of them points at a view of that same tree.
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

public final class ActivityCalibrationDeviceFormBinding implements ViewBinding {
  /**
   * This is the view given to bind, not a child found by id. bind casts it, so the layout's top
   * element must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set once to a descendant of rootView, found by the id
   * of the same name. Since bind rejects nulls, callers can use these fields without null checks.
   */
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
  public final AppCompatSpinner spinDeviceOSVersion;

  @NonNull
  public final AppCompatSpinner spinInstallationCity;

  @NonNull
  public final AppCompatSpinner spinInstallationState;

  @NonNull
  public final TextInputEditText txtCalibrationRequestDate;

  @NonNull
  public final TextInputEditText txtContactPersonMobile;

  @NonNull
  public final TextInputEditText txtContactPersonName;

  @NonNull
  public final TextInputEditText txtDeviceSerialNo;

  @NonNull
  public final TextInputEditText txtInstallationLocation;

  @NonNull
  public final TextInputEditText txtInstallationPincode;

  @NonNull
  public final TextInputEditText txtLastCalibrationDate;

  @NonNull
  public final TextInputEditText txtRemarks;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has passed its null check by then. It only stores the references it is given.
   */
  private ActivityCalibrationDeviceFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull RelativeLayout layFromDate,
      @NonNull LinearLayout layHeader, @NonNull RelativeLayout laylayToDate,
      @NonNull AppCompatSpinner spinDevice, @NonNull AppCompatSpinner spinDeviceOSVersion,
      @NonNull AppCompatSpinner spinInstallationCity,
      @NonNull AppCompatSpinner spinInstallationState,
      @NonNull TextInputEditText txtCalibrationRequestDate,
      @NonNull TextInputEditText txtContactPersonMobile,
      @NonNull TextInputEditText txtContactPersonName,
      @NonNull TextInputEditText txtDeviceSerialNo,
      @NonNull TextInputEditText txtInstallationLocation,
      @NonNull TextInputEditText txtInstallationPincode,
      @NonNull TextInputEditText txtLastCalibrationDate, @NonNull TextInputEditText txtRemarks) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layFromDate = layFromDate;
    this.layHeader = layHeader;
    this.laylayToDate = laylayToDate;
    this.spinDevice = spinDevice;
    this.spinDeviceOSVersion = spinDeviceOSVersion;
    this.spinInstallationCity = spinInstallationCity;
    this.spinInstallationState = spinInstallationState;
    this.txtCalibrationRequestDate = txtCalibrationRequestDate;
    this.txtContactPersonMobile = txtContactPersonMobile;
    this.txtContactPersonName = txtContactPersonName;
    this.txtDeviceSerialNo = txtDeviceSerialNo;
    this.txtInstallationLocation = txtInstallationLocation;
    this.txtInstallationPincode = txtInstallationPincode;
    this.txtLastCalibrationDate = txtLastCalibrationDate;
    this.txtRemarks = txtRemarks;
  }

  /**
   * Returns the exact LinearLayout passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching. With no parent, the inflater has no
   * parent type to build the root's LayoutParams from.
   */
  @NonNull
  public static ActivityCalibrationDeviceFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalibrationDeviceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when attachToParent is true. parent is
    // passed only so the inflater can create LayoutParams of the parent's type. Attaching is done
    // below with addView, so the returned view is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.activity_calibration_device_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child with ViewBindings.findChildViewById, which searches below
   * rootView but not rootView itself. The lookups run in field order, from btnNext to txtRemarks,
   * and the method throws instead of returning null.
   */
  @NonNull
  public static ActivityCalibrationDeviceFormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that was not found, and the code after the block relies on that. For example, if btnNext is
    // found but layFromDate is not, id is R.id.layFromDate at the throw and the remaining fourteen
    // lookups never run.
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

      id = R.id.spinDeviceOSVersion;
      AppCompatSpinner spinDeviceOSVersion = ViewBindings.findChildViewById(rootView, id);
      if (spinDeviceOSVersion == null) {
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

      id = R.id.txtCalibrationRequestDate;
      TextInputEditText txtCalibrationRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCalibrationRequestDate == null) {
        break missingId;
      }

      id = R.id.txtContactPersonMobile;
      TextInputEditText txtContactPersonMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtContactPersonMobile == null) {
        break missingId;
      }

      id = R.id.txtContactPersonName;
      TextInputEditText txtContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactPersonName == null) {
        break missingId;
      }

      id = R.id.txtDeviceSerialNo;
      TextInputEditText txtDeviceSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceSerialNo == null) {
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

      id = R.id.txtLastCalibrationDate;
      TextInputEditText txtLastCalibrationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastCalibrationDate == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast assumes the layout's top element
      // is a LinearLayout.
      return new ActivityCalibrationDeviceFormBinding((LinearLayout) rootView, btnNext, layFromDate,
          layHeader, laylayToDate, spinDevice, spinDeviceOSVersion, spinInstallationCity,
          spinInstallationState, txtCalibrationRequestDate, txtContactPersonMobile,
          txtContactPersonName, txtDeviceSerialNo, txtInstallationLocation, txtInstallationPincode,
          txtLastCalibrationDate, txtRemarks);
    }
    // getResourceName returns the full name in package:type/entry form, so in the example above
    // the message ends with id/layFromDate. If the id is unknown to rootView's resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException carrying that name, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
