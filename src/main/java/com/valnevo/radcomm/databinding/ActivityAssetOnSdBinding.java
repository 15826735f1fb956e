/*
 * Gives typed access to the activity_asset_on_sd layout, whose root is a LinearLayout and which
 * has no child views bound by id. The inflate overloads build the tree and pass its root to bind,
 * which checks the root and casts it for getRoot.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnevo.radcomm.R;

public final class ActivityAssetOnSdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAssetOnSdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetOnSdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetOnSdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout parameters; the view is attached just below when
    // asked.
    View root = inflater.inflate(R.layout.activity_asset_on_sd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetOnSdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAssetOnSdBinding((LinearLayout) rootView);
  }
}
