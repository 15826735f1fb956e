/*
 * Inflates or wraps the dashboard layout and holds typed references to its RelativeLayout root,
 * two LinearLayout sections and the AutoFitGridRecyclerView. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor. So every instance has all fields filled
 * and a root whose cast has already been checked.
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

import com.valnevo.radcomm.AutoFitGridRecyclerView;
import com.valnevo.radcomm.R;

/**
 * Layout bindings for the following file(s):
 * <p>dashboard_activity.xml
 */
public final class DashboardActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final AutoFitGridRecyclerView mRecyclerview;

  /**
   * Private so that instances only come from bind, after each child has been found.
   */
  private DashboardActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layHeader,
      @NonNull AutoFitGridRecyclerView mRecyclerview) {
    this.rootView = rootView;
    this.layBottom = layBottom;
    this.layHeader = layHeader;
    this.mRecyclerview = mRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false, so the root gets layout params suited to
   * that parent. It is added by hand only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the view that was not found.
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

      id = R.id.mRecyclerview;
      AutoFitGridRecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DashboardActivityBinding((RelativeLayout) rootView, layBottom, layHeader,
          mRecyclerview);
    }
    // getResourceName yields a package:type/entry string, so a missing header reports "Missing
    // required view with ID: <package>:id/layHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
