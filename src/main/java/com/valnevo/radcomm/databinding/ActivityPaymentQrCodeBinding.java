/*
 * Holds typed references to the views of the activity_payment_qr_code layout, so callers can reach
 * its buttons, QR image, table rows and text fields without repeated id lookups. Data flows one
 * way. inflate turns the layout into a view tree and hands the root to bind. bind looks up each
 * required view by id under that root and passes them all, with the root, to the private
 * constructor. If any required view is absent, bind throws instead of returning a partial object,
 * so every public field of a returned instance refers to a found view.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

/**
 * Instances can only be obtained through bind or the two inflate methods, because the constructor
 * is private. Each instance is tied to one view tree and all its fields are final, so a freshly
 * inflated layout needs a new binding.
 */
public final class ActivityPaymentQrCodeBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and exposed only through getRoot; it is typed as
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final AppCompatButton btnPayOnline;

  @NonNull
  public final AppCompatButton btnPaymentDetails;

  @NonNull
  public final ImageView imgQRDisplay;

  /**
   * In this layout layHeader is a RelativeLayout; the profile binding binds the same id as a
   * LinearLayout, so the field type must match this layout only.
   */
  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final TextView lblInspectionPerTonDay;

  @NonNull
  public final TextView lblPerTonDay;

  /**
   * Bound as a NestedScrollView here, while the PDF reader binding looks up the same
   * remote_pdf_root id as a RelativeLayout; changing the widget in this layout means changing this
   * field type too.
   */
  @NonNull
  public final NestedScrollView remotePdfRoot;

  @NonNull
  public final TableRow trAmount;

  @NonNull
  public final TableRow trCGSTAmount;

  @NonNull
  public final TableRow trDiscountAmount;

  @NonNull
  public final TableRow trFinalAmount;

  @NonNull
  public final TableRow trIGSTAmount;

  @NonNull
  public final TableRow trRentPerDay;

  @NonNull
  public final TableRow trRentalDays;

  @NonNull
  public final TableRow trSGSTAmount;

  @NonNull
  public final TableRow trShippingCharges;

  @NonNull
  public final TableRow trTotalAmount;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCGSTAmount;

  @NonNull
  public final TextView txtDiscountAmount;

  @NonNull
  public final TextView txtDisplay;

  @NonNull
  public final TextView txtFinalAmount;

  @NonNull
  public final TextView txtIGSTAmount;

  @NonNull
  public final TextView txtPayableAmt;

  @NonNull
  public final TextView txtRentPerDay;

  @NonNull
  public final TextView txtRentalDays;

  @NonNull
  public final TextView txtSGSTAmount;

  @NonNull
  public final TextView txtShippingCharges;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Stores each view exactly as bind found it and performs no checks, so it depends on bind having
   * already rejected every null lookup.
   */
  private ActivityPaymentQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLay, @NonNull AppCompatButton btnPayOnline,
      @NonNull AppCompatButton btnPaymentDetails, @NonNull ImageView imgQRDisplay,
      @NonNull RelativeLayout layHeader, @NonNull TextView lblInspectionPerTonDay,
      @NonNull TextView lblPerTonDay, @NonNull NestedScrollView remotePdfRoot,
      @NonNull TableRow trAmount, @NonNull TableRow trCGSTAmount,
      @NonNull TableRow trDiscountAmount, @NonNull TableRow trFinalAmount,
      @NonNull TableRow trIGSTAmount, @NonNull TableRow trRentPerDay,
      @NonNull TableRow trRentalDays, @NonNull TableRow trSGSTAmount,
      @NonNull TableRow trShippingCharges, @NonNull TableRow trTotalAmount,
      @NonNull TextView txtAmount, @NonNull TextView txtCGSTAmount,
      @NonNull TextView txtDiscountAmount, @NonNull TextView txtDisplay,
      @NonNull TextView txtFinalAmount, @NonNull TextView txtIGSTAmount,
      @NonNull TextView txtPayableAmt, @NonNull TextView txtRentPerDay,
      @NonNull TextView txtRentalDays, @NonNull TextView txtSGSTAmount,
      @NonNull TextView txtShippingCharges, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.btnPayOnline = btnPayOnline;
    this.btnPaymentDetails = btnPaymentDetails;
    this.imgQRDisplay = imgQRDisplay;
    this.layHeader = layHeader;
    this.lblInspectionPerTonDay = lblInspectionPerTonDay;
    this.lblPerTonDay = lblPerTonDay;
    this.remotePdfRoot = remotePdfRoot;
    this.trAmount = trAmount;
    this.trCGSTAmount = trCGSTAmount;
    this.trDiscountAmount = trDiscountAmount;
    this.trFinalAmount = trFinalAmount;
    this.trIGSTAmount = trIGSTAmount;
    this.trRentPerDay = trRentPerDay;
    this.trRentalDays = trRentalDays;
    this.trSGSTAmount = trSGSTAmount;
    this.trShippingCharges = trShippingCharges;
    this.trTotalAmount = trTotalAmount;
    this.txtAmount = txtAmount;
    this.txtCGSTAmount = txtCGSTAmount;
    this.txtDiscountAmount = txtDiscountAmount;
    this.txtDisplay = txtDisplay;
    this.txtFinalAmount = txtFinalAmount;
    this.txtIGSTAmount = txtIGSTAmount;
    this.txtPayableAmt = txtPayableAmt;
    this.txtRentPerDay = txtRentPerDay;
    this.txtRentalDays = txtRentalDays;
    this.txtSGSTAmount = txtSGSTAmount;
    this.txtShippingCharges = txtShippingCharges;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityPaymentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. parent must be non-null when
   * attachToParent is true, because addView is called on it directly; a null parent with true ends
   * in a NullPointerException.
   */
  @NonNull
  public static ActivityPaymentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attachToParent is true. parent is supplied only so
    // the root receives layout params from it. Attaching happens separately below, so that the
    // inflated root rather than parent is the view that reaches bind.
    View root = inflater.inflate(R.layout.activity_payment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree. Lookups run in field order and stop at the first
   * miss, so with several views missing only the first one listed is reported. Example: if
   * bottomLay is found but btnPayOnline is not, the break leaves id holding R.id.btnPayOnline.
   */
  @NonNull
  public static ActivityPaymentQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // This is a labelled block, not a loop. Normal completion returns from inside it, so the code
    // after it runs only through a break.
    missingId: {
      // id is assigned before each lookup, never after, which keeps it pointing at the view whose
      // search just failed.
      id = R.id.bottomLay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.btnPayOnline;
      AppCompatButton btnPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOnline == null) {
        break missingId;
      }

      id = R.id.btnPaymentDetails;
      AppCompatButton btnPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentDetails == null) {
        break missingId;
      }

      id = R.id.imgQRDisplay;
      ImageView imgQRDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgQRDisplay == null) {
        break missingId;
      }

      id = R.id.layHeader;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lblInspectionPerTonDay;
      TextView lblInspectionPerTonDay = ViewBindings.findChildViewById(rootView, id);
      if (lblInspectionPerTonDay == null) {
        break missingId;
      }

      id = R.id.lblPerTonDay;
      TextView lblPerTonDay = ViewBindings.findChildViewById(rootView, id);
      if (lblPerTonDay == null) {
        break missingId;
      }

      id = R.id.remote_pdf_root;
      NestedScrollView remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.trAmount;
      TableRow trAmount = ViewBindings.findChildViewById(rootView, id);
      if (trAmount == null) {
        break missingId;
      }

      id = R.id.trCGSTAmount;
      TableRow trCGSTAmount = ViewBindings.findChildViewById(rootView, id);
      if (trCGSTAmount == null) {
        break missingId;
      }

      id = R.id.trDiscountAmount;
      TableRow trDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (trDiscountAmount == null) {
        break missingId;
      }

      id = R.id.trFinalAmount;
      TableRow trFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (trFinalAmount == null) {
        break missingId;
      }

      id = R.id.trIGSTAmount;
      TableRow trIGSTAmount = ViewBindings.findChildViewById(rootView, id);
      if (trIGSTAmount == null) {
        break missingId;
      }

      id = R.id.trRentPerDay;
      TableRow trRentPerDay = ViewBindings.findChildViewById(rootView, id);
      if (trRentPerDay == null) {
        break missingId;
      }

      id = R.id.trRentalDays;
      TableRow trRentalDays = ViewBindings.findChildViewById(rootView, id);
      if (trRentalDays == null) {
        break missingId;
      }

      id = R.id.trSGSTAmount;
      TableRow trSGSTAmount = ViewBindings.findChildViewById(rootView, id);
      if (trSGSTAmount == null) {
        break missingId;
      }

      id = R.id.trShippingCharges;
      TableRow trShippingCharges = ViewBindings.findChildViewById(rootView, id);
      if (trShippingCharges == null) {
        break missingId;
      }

      id = R.id.trTotalAmount;
      TableRow trTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (trTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCGSTAmount;
      TextView txtCGSTAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCGSTAmount == null) {
        break missingId;
      }

      id = R.id.txtDiscountAmount;
      TextView txtDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountAmount == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      id = R.id.txtFinalAmount;
      TextView txtFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalAmount == null) {
        break missingId;
      }

      id = R.id.txtIGSTAmount;
      TextView txtIGSTAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtIGSTAmount == null) {
        break missingId;
      }

      id = R.id.txtPayableAmt;
      TextView txtPayableAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtPayableAmt == null) {
        break missingId;
      }

      id = R.id.txtRentPerDay;
      TextView txtRentPerDay = ViewBindings.findChildViewById(rootView, id);
      if (txtRentPerDay == null) {
        break missingId;
      }

      id = R.id.txtRentalDays;
      TextView txtRentalDays = ViewBindings.findChildViewById(rootView, id);
      if (txtRentalDays == null) {
        break missingId;
      }

      id = R.id.txtSGSTAmount;
      TextView txtSGSTAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtSGSTAmount == null) {
        break missingId;
      }

      id = R.id.txtShippingCharges;
      TextView txtShippingCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingCharges == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child view was found.
      return new ActivityPaymentQrCodeBinding((RelativeLayout) rootView, bottomLay, btnPayOnline,
          btnPaymentDetails, imgQRDisplay, layHeader, lblInspectionPerTonDay, lblPerTonDay,
          remotePdfRoot, trAmount, trCGSTAmount, trDiscountAmount, trFinalAmount, trIGSTAmount,
          trRentPerDay, trRentalDays, trSGSTAmount, trShippingCharges, trTotalAmount, txtAmount,
          txtCGSTAmount, txtDiscountAmount, txtDisplay, txtFinalAmount, txtIGSTAmount, txtPayableAmt,
          txtRentPerDay, txtRentalDays, txtSGSTAmount, txtShippingCharges, txtTotalAmount);
    }
    // Turns the numeric id saved at the break into its resource name, so the message names the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so a layout lacking
    // any listed id fails at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
