/*
 * Binds the dashboard layout to eleven LinearLayout references under a RelativeLayout root.
 * inflate builds the tree from R.layout.activity_dashboard and can add it to a parent. bind then
 * looks up each child by id in a fixed order and passes all of them to the private constructor.
 * Callers reach each section through the public fields and show getRoot. The only shared state is
 * these final references, all bound to views of that one tree.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * This is the view handed to bind. bind casts it to RelativeLayout and never looks it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layBuyNewDevice;

  @NonNull
  public final LinearLayout layBuyedDevice;

  @NonNull
  public final LinearLayout layCallibrationRequest;

  @NonNull
  public final LinearLayout layFAQ;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layNewRequest;

  @NonNull
  public final LinearLayout layProfile;

  @NonNull
  public final LinearLayout laySupportRequest;

  @NonNull
  public final LinearLayout layViewProduct;

  /**
   * Unlike the other fields, its name differs from its id. bind finds it by
   * R.id.layout_vehicle_status, so a missing-view message names layout_vehicle_status rather than
   * this field.
   */
  @NonNull
  public final LinearLayout layoutVehicleStatus;

  /**
   * The constructor is private and is called only from bind, after every argument has been checked
   * for null.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layBuyNewDevice,
      @NonNull LinearLayout layBuyedDevice, @NonNull LinearLayout layCallibrationRequest,
      @NonNull LinearLayout layFAQ, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layNewRequest, @NonNull LinearLayout layProfile,
      @NonNull LinearLayout laySupportRequest, @NonNull LinearLayout layViewProduct,
      @NonNull LinearLayout layoutVehicleStatus) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.layBuyNewDevice = layBuyNewDevice;
    this.layBuyedDevice = layBuyedDevice;
    this.layCallibrationRequest = layCallibrationRequest;
    this.layFAQ = layFAQ;
    this.layHeader = layHeader;
    this.layNewRequest = layNewRequest;
    this.layProfile = layProfile;
    this.laySupportRequest = laySupportRequest;
    this.layViewProduct = layViewProduct;
    this.layoutVehicleStatus = layoutVehicleStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams. attachToRoot is false, so the call
    // returns the dashboard root itself, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view not found. For example, if
    // layBottom through layCallibrationRequest are present and layFAQ is absent, id is R.id.layFAQ
    // at the throw and the six later lookups never run.
    missingId: {
      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layBuyNewDevice;
      LinearLayout layBuyNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (layBuyNewDevice == null) {
        break missingId;
      }

      id = R.id.layBuyedDevice;
      LinearLayout layBuyedDevice = ViewBindings.findChildViewById(rootView, id);
      if (layBuyedDevice == null) {
        break missingId;
      }

      id = R.id.layCallibrationRequest;
      LinearLayout layCallibrationRequest = ViewBindings.findChildViewById(rootView, id);
      if (layCallibrationRequest == null) {
        break missingId;
      }

      id = R.id.layFAQ;
      LinearLayout layFAQ = ViewBindings.findChildViewById(rootView, id);
      if (layFAQ == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layNewRequest;
      LinearLayout layNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (layNewRequest == null) {
        break missingId;
      }

      id = R.id.layProfile;
      LinearLayout layProfile = ViewBindings.findChildViewById(rootView, id);
      if (layProfile == null) {
        break missingId;
      }

      id = R.id.laySupportRequest;
      LinearLayout laySupportRequest = ViewBindings.findChildViewById(rootView, id);
      if (laySupportRequest == null) {
        break missingId;
      }

      id = R.id.layViewProduct;
      LinearLayout layViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (layViewProduct == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_status;
      LinearLayout layoutVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleStatus == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityDashboardBinding((RelativeLayout) rootView, layBottom, layBuyNewDevice,
          layBuyedDevice, layCallibrationRequest, layFAQ, layHeader, layNewRequest, layProfile,
          laySupportRequest, layViewProduct, layoutVehicleStatus);
    }
    // Turns the leftover id into its full resource name of the form package:type/entry, so in the
    // case above the message ends with id/layFAQ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
