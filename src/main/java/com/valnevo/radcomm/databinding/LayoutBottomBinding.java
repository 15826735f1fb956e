/*
 * Binds the bottom layout, a LinearLayout root with one TextView, marqueeText. inflate hands its
 * tree to bind, which returns the binding only if that TextView exists under the root and
 * otherwise throws naming its id.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

/**
 * Layout bindings for the following file(s):
 * <p>layout_bottom.xml
 */
public final class LayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marqueeText;

  private LayoutBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView marqueeText) {
    this.rootView = rootView;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the tree joins it only when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the code after this block always means marqueeText was not
    // found.
    missingId: {
      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      // The cast assumes the supplied view is a LinearLayout; any other view type throws
      // ClassCastException.
      return new LayoutBottomBinding((LinearLayout) rootView, marqueeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
