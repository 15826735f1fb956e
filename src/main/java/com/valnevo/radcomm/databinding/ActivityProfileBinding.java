/*
 * Gives typed access to the views of the activity_profile layout: two buttons, two LinearLayout
 * containers and a set of text fields. A caller inflates the layout, or passes an existing root to
 * bind. bind looks up every view by id under that root and throws a NullPointerException naming
 * the first absent one. Otherwise it passes the found views to the private constructor, so a
 * returned binding has every field set. The root must be a RelativeLayout, because bind casts it
 * to that type.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

/**
 * The only way to get an instance is through bind or inflate. Its fields are final, so the binding
 * stays tied to the one view tree it was built from.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnEditProfile;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Here layHeader is a LinearLayout, whereas the payment QR and PDF reader bindings bind the same
   * id as a RelativeLayout, so each binding's field type follows its own layout.
   */
  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtCustomerEmailID;

  @NonNull
  public final TextView txtCustomerGSTIN;

  @NonNull
  public final TextView txtCustomerMobile;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtPincode;

  @NonNull
  public final TextView txtState;

  /**
   * Performs no null checks of its own, relying on bind to have rejected any missing view before
   * calling it.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnEditProfile, @NonNull AppCompatButton btnLogout,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layHeader, @NonNull TextView txtAddress,
      @NonNull TextView txtCity, @NonNull TextView txtCompanyName,
      @NonNull TextView txtCustomerEmailID, @NonNull TextView txtCustomerGSTIN,
      @NonNull TextView txtCustomerMobile, @NonNull TextView txtCustomerName,
      @NonNull TextView txtPincode, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.layBottom = layBottom;
    this.layHeader = layHeader;
    this.txtAddress = txtAddress;
    this.txtCity = txtCity;
    this.txtCompanyName = txtCompanyName;
    this.txtCustomerEmailID = txtCustomerEmailID;
    this.txtCustomerGSTIN = txtCustomerGSTIN;
    this.txtCustomerMobile = txtCustomerMobile;
    this.txtCustomerName = txtCustomerName;
    this.txtPincode = txtPincode;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the call returns the inflated root instead of
    // parent; parent still supplies layout params, and addView below does the attach.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws after the root has already
    // joined parent.
    return bind(root);
  }

  /**
   * Runs the lookups in field order, setting id before each, and breaks at the first one that
   * returns null. Example: if btnEditProfile and btnLogout are both found but layBottom is not, id
   * holds R.id.layBottom at the break. Missing views listed later go unreported.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEditProfile;
      AppCompatButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtCustomerEmailID;
      TextView txtCustomerEmailID = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerEmailID == null) {
        break missingId;
      }

      id = R.id.txtCustomerGSTIN;
      TextView txtCustomerGSTIN = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerGSTIN == null) {
        break missingId;
      }

      id = R.id.txtCustomerMobile;
      TextView txtCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerMobile == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtPincode;
      TextView txtPincode = ViewBindings.findChildViewById(rootView, id);
      if (txtPincode == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root of the tree is not a
      // RelativeLayout, even after all child lookups succeed.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnEditProfile, btnLogout,
          layBottom, layHeader, txtAddress, txtCity, txtCompanyName, txtCustomerEmailID,
          txtCustomerGSTIN, txtCustomerMobile, txtCustomerName, txtPincode, txtState);
    }
    // Converts the saved numeric id into its resource name, so the error text names the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view becomes a NullPointerException at bind time, rather than a null field
    // discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
