/*
 * Gives typed access to the row_category layout: the CardView root, an image view and a text view.
 * The inflate methods build the layout and pass its root to bind. bind requires both children by
 * id and otherwise throws a NullPointerException naming the first one missing.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

public final class RowCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView txtText;

  private RowCategoryBinding(@NonNull CardView rootView, @NonNull CardView cardCategory,
      @NonNull ImageView imgThumb, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.imgThumb = imgThumb;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. parent, if given, only
    // supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cardCategory is the root view itself, so it and getRoot return the same object. This cast
      // runs before any lookup, so a root that is not a CardView throws ClassCastException before
      // any id is checked.
      CardView cardCategory = (CardView) rootView;

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new RowCategoryBinding((CardView) rootView, cardCategory, imgThumb, txtText);
    }
    // id here is whichever of imgThumb or txtText was looked up last, which is the first one found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
