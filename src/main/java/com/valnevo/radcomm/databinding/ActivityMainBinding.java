/*
 * Binds the main screen layout to typed references: a RelativeLayout root holding a RecyclerView,
 * header and bottom bars, and a FABsMenu with a TitleFAB. inflate builds the tree from
 * R.layout.activity_main and can add it to a parent. bind finds each of the five children by id,
 * throwing a NullPointerException at the first one absent, and passes them to the private
 * constructor. Callers reach mRecyclerview, the menu and the bars through the public fields.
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

import jahirfiquitiva.libs.fabsmenu.FABsMenu;
import jahirfiquitiva.libs.fabsmenu.TitleFAB;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleFAB fabSupport;

  /**
   * Found by R.id.fabs_menu, so a missing-view message names fabs_menu rather than fabsMenu.
   */
  @NonNull
  public final FABsMenu fabsMenu;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RecyclerView mRecyclerview;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TitleFAB fabSupport,
      @NonNull FABsMenu fabsMenu, @NonNull LinearLayout layBottom, @NonNull LinearLayout layHeader,
      @NonNull RecyclerView mRecyclerview) {
    this.rootView = rootView;
    this.fabSupport = fabSupport;
    this.fabsMenu = fabsMenu;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, and addView below attaches the root when asked. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookups run in field order, from fabSupport to mRecyclerview. For example, if fabSupport
    // is found but fabs_menu is not, id is R.id.fabs_menu at the throw and the last three lookups
    // are skipped.
    missingId: {
      id = R.id.fabSupport;
      TitleFAB fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = R.id.fabs_menu;
      FABsMenu fabsMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabsMenu == null) {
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

      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires a RelativeLayout root and
      // otherwise throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, fabSupport, fabsMenu, layBottom,
          layHeader, mRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
