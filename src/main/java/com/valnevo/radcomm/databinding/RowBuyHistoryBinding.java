/*
 * Binds one row of buy history: a CardView root holding two MaterialButtons, for cancel and pay
 * now, and five TextViews. The TextViews show device name, installation location, request date,
 * request number and status. inflate creates the row and bind collects the seven children, so a
 * binding exists only with all of them present. A row missing any child throws a
 * NullPointerException naming that child's id.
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

/**
 * Layout bindings for the following file(s):
 * <p>row_buy_history.xml
 */
public final class RowBuyHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a MaterialButton, while the btnCancel in the cancel-request dialog binding is an
   * AppCompatButton, so the two bindings' buttons are different types.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtInstallationLocation;

  @NonNull
  public final TextView txtRequestDate;

  @NonNull
  public final TextView txtRequestNo;

  @NonNull
  public final TextView txtStatus;

  private RowBuyHistoryBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnPayNow, @NonNull TextView txtDeviceName,
      @NonNull TextView txtInstallationLocation, @NonNull TextView txtRequestDate,
      @NonNull TextView txtRequestNo, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.txtDeviceName = txtDeviceName;
    this.txtInstallationLocation = txtInstallationLocation;
    this.txtRequestDate = txtRequestDate;
    this.txtRequestNo = txtRequestNo;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBuyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When called with a container as parent, inflation uses its layout params while the row stays
    // detached unless attachToParent is true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_buy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The seven lookups run in field order; the first null breaks out, and later views are not
    // checked.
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

      id = R.id.txtDeviceName;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txtInstallationLocation;
      TextView txtInstallationLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallationLocation == null) {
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

      // The root cast throws ClassCastException if the row root is not a CardView.
      return new RowBuyHistoryBinding((CardView) rootView, btnCancel, btnPayNow, txtDeviceName,
          txtInstallationLocation, txtRequestDate, txtRequestNo, txtStatus);
    }
    // For example, a row without txtStatus passes the six earlier checks and then reports
    // <package>:id/txtStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
