/*
 * Binds the header layout: a LinearLayout root holding a back button, two ImageViews named for QR
 * codes and a header TextView. The two inflate overloads funnel into bind, and bind is the only
 * caller of the private constructor. So a binding exists only once all four children have been
 * found under the root. Any failed lookup ends in a NullPointerException whose message carries the
 * missing id's resource name.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

/**
 * Layout bindings for the following file(s):
 * <p>layout_header.xml
 */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  /**
   * imgContactQR and imgWebSiteQR share the ImageView type, so only the id decides which view each
   * field receives.
   */
  @NonNull
  public final ImageView imgContactQR;

  @NonNull
  public final ImageView imgWebSiteQR;

  @NonNull
  public final TextView txtHeader;

  private LayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBack,
      @NonNull ImageView imgContactQR, @NonNull ImageView imgWebSiteQR,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgContactQR = imgContactQR;
    this.imgWebSiteQR = imgWebSiteQR;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order is btnBack, imgContactQR, imgWebSiteQR, txtHeader. The first miss stops the
    // search, so later absent views go unreported.
    missingId: {
      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgContactQR;
      ImageView imgContactQR = ViewBindings.findChildViewById(rootView, id);
      if (imgContactQR == null) {
        break missingId;
      }

      id = R.id.imgWebSiteQR;
      ImageView imgWebSiteQR = ViewBindings.findChildViewById(rootView, id);
      if (imgWebSiteQR == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutHeaderBinding((LinearLayout) rootView, btnBack, imgContactQR, imgWebSiteQR,
          txtHeader);
    }
    // getResourceName turns the numeric id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
