/*
 * Binds the custom product layout, whose root is a RelativeLayout, to two references, layBottom
 * and layHeader. inflate builds the tree from R.layout.activity_custom_product and can add it to a
 * parent, then bind finds both children by id and passes them to the private constructor. Callers
 * read the public fields and use getRoot as the screen's content.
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

public final class ActivityCustomProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layHeader;

  private ActivityCustomProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layHeader) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.layHeader = layHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams, and attaching is done with addView below. The
    // binding therefore always wraps the layout's own root, and a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomProductBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If layBottom is missing, id still holds R.id.layBottom at the throw and layHeader is never
    // searched. Control reaches the return only when both lookups succeed.
    missingId: {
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

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityCustomProductBinding((RelativeLayout) rootView, layBottom, layHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
