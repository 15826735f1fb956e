/*
 * Gives typed access to the row_rental_history layout under a CardView root: four buttons, two
 * LinearLayout containers and thirteen text views. Both inflate methods build the layout and give
 * its root to bind. bind looks up all nineteen children in declaration order and calls the private
 * constructor only when every one is present, so a returned instance never has an empty field. The
 * first missing child stops bind with a NullPointerException naming that id, and the root is cast
 * to CardView only after the lookups succeed.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valnevo.radcomm.R;

public final class RowRentalHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPayNow;

  /**
   * Declared as AppCompatButton while the other three buttons are MaterialButton. Since
   * MaterialButton extends AppCompatButton, either class in the layout satisfies this field.
   */
  @NonNull
  public final AppCompatButton btnQuotationDownload;

  @NonNull
  public final MaterialButton btnReschedule;

  @NonNull
  public final LinearLayout layInspectionHrQty;

  @NonNull
  public final LinearLayout layQuotation;

  @NonNull
  public final TextView lblInspectionFromDate;

  @NonNull
  public final TextView lblInspectionToDate;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtInspectionHr;

  @NonNull
  public final TextView txtInspectionQty;

  @NonNull
  public final TextView txtInstallationLocation;

  @NonNull
  public final TextView txtQuotationNo;

  @NonNull
  public final TextView txtRentFromDate;

  @NonNull
  public final TextView txtRentToDate;

  @NonNull
  public final TextView txtRequestDate;

  @NonNull
  public final TextView txtRequestNo;

  @NonNull
  public final TextView txtStatus;

  /**
   * Takes the root and the nineteen children in declaration order, and bind, its only caller,
   * passes them in that same order. Adding a view therefore means changing the field, this
   * parameter list, the assignments and the call in bind together.
   */
  private RowRentalHistoryBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnPayNow, @NonNull AppCompatButton btnQuotationDownload,
      @NonNull MaterialButton btnReschedule, @NonNull LinearLayout layInspectionHrQty,
      @NonNull LinearLayout layQuotation, @NonNull TextView lblInspectionFromDate,
      @NonNull TextView lblInspectionToDate, @NonNull TextView lblStatus,
      @NonNull TextView txtDeviceName, @NonNull TextView txtInspectionHr,
      @NonNull TextView txtInspectionQty, @NonNull TextView txtInstallationLocation,
      @NonNull TextView txtQuotationNo, @NonNull TextView txtRentFromDate,
      @NonNull TextView txtRentToDate, @NonNull TextView txtRequestDate,
      @NonNull TextView txtRequestNo, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.btnQuotationDownload = btnQuotationDownload;
    this.btnReschedule = btnReschedule;
    this.layInspectionHrQty = layInspectionHrQty;
    this.layQuotation = layQuotation;
    this.lblInspectionFromDate = lblInspectionFromDate;
    this.lblInspectionToDate = lblInspectionToDate;
    this.lblStatus = lblStatus;
    this.txtDeviceName = txtDeviceName;
    this.txtInspectionHr = txtInspectionHr;
    this.txtInspectionQty = txtInspectionQty;
    this.txtInstallationLocation = txtInstallationLocation;
    this.txtQuotationNo = txtQuotationNo;
    this.txtRentFromDate = txtRentFromDate;
    this.txtRentToDate = txtRentToDate;
    this.txtRequestDate = txtRequestDate;
    this.txtRequestNo = txtRequestNo;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given LayoutParams from a parent.
   */
  @NonNull
  public static RowRentalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRentalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the row root instead of parent, which bind
    // needs. Attaching is then done separately and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_rental_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child whose id yields no view, so with several views absent only the
   * earliest in this order is named.
   */
  @NonNull
  public static RowRentalHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label marks the failure path: every break lands after this block at the throw, with id
    // already set to the id that was just looked up.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btnQuotationDownload;
      // The generic lookup result is cast to AppCompatButton on assignment, so a view with this id
      // of an unrelated class throws ClassCastException here instead of being reported missing.
      AppCompatButton btnQuotationDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnQuotationDownload == null) {
        break missingId;
      }

      id = R.id.btnReschedule;
      MaterialButton btnReschedule = ViewBindings.findChildViewById(rootView, id);
      if (btnReschedule == null) {
        break missingId;
      }

      id = R.id.layInspectionHrQty;
      LinearLayout layInspectionHrQty = ViewBindings.findChildViewById(rootView, id);
      if (layInspectionHrQty == null) {
        break missingId;
      }

      id = R.id.layQuotation;
      LinearLayout layQuotation = ViewBindings.findChildViewById(rootView, id);
      if (layQuotation == null) {
        break missingId;
      }

      // The lbl and txt views are checked the same way as the buttons and containers; none is
      // optional, so removing any of them from the layout makes every bind call throw.
      id = R.id.lblInspectionFromDate;
      TextView lblInspectionFromDate = ViewBindings.findChildViewById(rootView, id);
      if (lblInspectionFromDate == null) {
        break missingId;
      }

      id = R.id.lblInspectionToDate;
      TextView lblInspectionToDate = ViewBindings.findChildViewById(rootView, id);
      if (lblInspectionToDate == null) {
        break missingId;
      }

      id = R.id.lblStatus;
      TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.txtDeviceName;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txtInspectionHr;
      TextView txtInspectionHr = ViewBindings.findChildViewById(rootView, id);
      if (txtInspectionHr == null) {
        break missingId;
      }

      id = R.id.txtInspectionQty;
      TextView txtInspectionQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInspectionQty == null) {
        break missingId;
      }

      id = R.id.txtInstallationLocation;
      TextView txtInstallationLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallationLocation == null) {
        break missingId;
      }

      id = R.id.txtQuotationNo;
      TextView txtQuotationNo = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotationNo == null) {
        break missingId;
      }

      id = R.id.txtRentFromDate;
      TextView txtRentFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRentFromDate == null) {
        break missingId;
      }

      id = R.id.txtRentToDate;
      TextView txtRentToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRentToDate == null) {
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

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast of the root to CardView happens
      // here, after them, so a root of another class throws ClassCastException only once every
      // child was found.
      return new RowRentalHistoryBinding((CardView) rootView, btnCancel, btnPayNow,
          btnQuotationDownload, btnReschedule, layInspectionHrQty, layQuotation,
          lblInspectionFromDate, lblInspectionToDate, lblStatus, txtDeviceName, txtInspectionHr,
          txtInspectionQty, txtInstallationLocation, txtQuotationNo, txtRentFromDate,
          txtRentToDate, txtRequestDate, txtRequestNo, txtStatus);
    }
    // Example: with btnCancel, btnPayNow and btnQuotationDownload present but btnReschedule
    // absent, the fourth check breaks with id equal to R.id.btnReschedule, and the message ends
    // with a name of the form package:id/btnReschedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
