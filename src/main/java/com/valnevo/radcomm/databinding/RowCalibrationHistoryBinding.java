/*
 * Gives typed access to the views of the row_calibration_history layout: two buttons and eleven
 * text views under a CardView root. Both inflate methods build the layout and hand its root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all are present, so every public field of a returned instance is set. A missing child ends
 * bind with a NullPointerException naming the first absent id.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnevo.radcomm.R;

public final class RowCalibrationHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final TextView txtCalibrationRequestDate;

  @NonNull
  public final TextView txtContactPersonMobile;

  @NonNull
  public final TextView txtContactPersonName;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtDeviceOSVersion;

  @NonNull
  public final TextView txtInstallationLocation;

  @NonNull
  public final TextView txtLastCalibrationDate;

  @NonNull
  public final TextView txtRequestDate;

  @NonNull
  public final TextView txtRequestNo;

  @NonNull
  public final TextView txtSerialNo;

  @NonNull
  public final TextView txtStatus;

  private RowCalibrationHistoryBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPayNow,
      @NonNull TextView txtCalibrationRequestDate, @NonNull TextView txtContactPersonMobile,
      @NonNull TextView txtContactPersonName, @NonNull TextView txtDeviceName,
      @NonNull TextView txtDeviceOSVersion, @NonNull TextView txtInstallationLocation,
      @NonNull TextView txtLastCalibrationDate, @NonNull TextView txtRequestDate,
      @NonNull TextView txtRequestNo, @NonNull TextView txtSerialNo, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.txtCalibrationRequestDate = txtCalibrationRequestDate;
    this.txtContactPersonMobile = txtContactPersonMobile;
    this.txtContactPersonName = txtContactPersonName;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceOSVersion = txtDeviceOSVersion;
    this.txtInstallationLocation = txtInstallationLocation;
    this.txtLastCalibrationDate = txtLastCalibrationDate;
    this.txtRequestDate = txtRequestDate;
    this.txtRequestNo = txtRequestNo;
    this.txtSerialNo = txtSerialNo;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCalibrationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attaching; with a null parent the inflater turns none of
    // the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCalibrationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the call returns the layout root
    // rather than parent and uses parent only to build the root's LayoutParams. When
    // attachToParent is true, parent must be non-null or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_calibration_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children in declaration order and stops at the first absent one, so only one missing
   * id is reported per call even when several are absent.
   */
  @NonNull
  public static RowCalibrationHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the throw below, with
    // id holding the id whose lookup just failed.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // variable's type, so a view with this id but an incompatible class throws
      // ClassCastException instead of being reported missing.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.txtCalibrationRequestDate;
      TextView txtCalibrationRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCalibrationRequestDate == null) {
        break missingId;
      }

      id = R.id.txtContactPersonMobile;
      TextView txtContactPersonMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtContactPersonMobile == null) {
        break missingId;
      }

      id = R.id.txtContactPersonName;
      TextView txtContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactPersonName == null) {
        break missingId;
      }

      id = R.id.txtDeviceName;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txtDeviceOSVersion;
      TextView txtDeviceOSVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceOSVersion == null) {
        break missingId;
      }

      id = R.id.txtInstallationLocation;
      TextView txtInstallationLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallationLocation == null) {
        break missingId;
      }

      id = R.id.txtLastCalibrationDate;
      TextView txtLastCalibrationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastCalibrationDate == null) {
        break missingId;
      }

      id = R.id.txtRequestDate;
      TextView txtRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDate == null) {
        break missingId;
      }

      id = R.id.txtRequestNo;
      TextView txtRequestNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestNo == null) {
        break missingId;
      }

      id = R.id.txtSerialNo;
      TextView txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children were found, so a root that is not a
      // CardView fails here with ClassCastException.
      return new RowCalibrationHistoryBinding((CardView) rootView, btnCancel, btnPayNow,
          txtCalibrationRequestDate, txtContactPersonMobile, txtContactPersonName, txtDeviceName,
          txtDeviceOSVersion, txtInstallationLocation, txtLastCalibrationDate, txtRequestDate,
          txtRequestNo, txtSerialNo, txtStatus);
    }
    // Example: if btnCancel exists but btnPayNow does not, the second check breaks with id set to
    // R.id.btnPayNow, and the message ends with a name of the form package:id/btnPayNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
