/*
 * Gives typed access to four views inside the activity_buyed_device_list layout, which has a
 * RelativeLayout root. Both inflate overloads create the tree and pass its root to bind. bind
 * looks up each view by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. The fields are final, so each holder stays tied to the one tree it
 * was bound from.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

public final class ActivityBuyedDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final LinearLayout remotePdfRoot;

  private ActivityBuyedDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLay, @NonNull RelativeLayout layHeader,
      @NonNull RecyclerView mRecyclerview, @NonNull LinearLayout remotePdfRoot) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.layHeader = layHeader;
    this.mRecyclerview = mRecyclerview;
    this.remotePdfRoot = remotePdfRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyedDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyedDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buyed_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyedDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.layHeader;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      // The id keeps the layout's snake_case name while the field is camelCase; both denote the
      // same view.
      id = R.id.remote_pdf_root;
      LinearLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root itself must be a RelativeLayout,
      // otherwise this cast throws ClassCastException.
      return new ActivityBuyedDeviceListBinding((RelativeLayout) rootView, bottomLay, layHeader,
          mRecyclerview, remotePdfRoot);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing RecyclerView
    // produces a message ending in id/mRecyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
