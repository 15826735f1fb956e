/*
 * Binds the QR code screen layout. inflate turns the layout resource into a RelativeLayout-rooted
 * tree, and bind looks up five required children by id and returns an object that exposes them as
 * final fields. A missing child stops bind with a NullPointerException that names the first absent
 * id.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's root has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final ImageView imgQRDisplay;

  @NonNull
  public final RelativeLayout layHeader;

  /**
   * Found through the id remote_pdf_root; the field name is the camel-case form of that id.
   */
  @NonNull
  public final RelativeLayout remotePdfRoot;

  @NonNull
  public final TextView txtDisplay;

  /**
   * Only bind calls this, after every view has been found non-null.
   */
  private ActivityQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLay,
      @NonNull ImageView imgQRDisplay, @NonNull RelativeLayout layHeader,
      @NonNull RelativeLayout remotePdfRoot, @NonNull TextView txtDisplay) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.imgQRDisplay = imgQRDisplay;
    this.layHeader = layHeader;
    this.remotePdfRoot = remotePdfRoot;
    this.txtDisplay = txtDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so a layout lacking both bottomLay and txtDisplay reports
      // bottomLay, the first one tried.
      id = R.id.bottomLay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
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

      id = R.id.remote_pdf_root;
      RelativeLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if rootView is not a RelativeLayout.
      return new ActivityQrCodeBinding((RelativeLayout) rootView, bottomLay, imgQRDisplay,
          layHeader, remotePdfRoot, txtDisplay);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
