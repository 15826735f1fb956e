/*
 * Gives typed access to the row_spinner layout: a LinearLayout root holding a title text view and
 * two plain views, viewTopLine and viewBottomLine. The inflate methods build the layout and pass
 * its root to bind. bind requires all three children and otherwise throws a NullPointerException
 * naming the first one missing.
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

public final class RowSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted; only its presence is checked.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  private RowSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
      @NonNull View viewBottomLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is txtTitle, viewBottomLine, viewTopLine, and this order decides which id
      // the exception names when more than one is missing.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found; a root of
      // another class throws ClassCastException here.
      return new RowSpinnerBinding((LinearLayout) rootView, txtTitle, viewBottomLine, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
