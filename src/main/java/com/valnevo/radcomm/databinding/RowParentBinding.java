/*
 * Gives typed access to the row_parent layout: a CardView root that is also exposed as
 * cardCategory, plus an image view, a LinearLayout and a text view. Either inflate method builds
 * the layout and passes the root to bind. bind looks up the three children in order and constructs
 * the binding only if all are found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

public final class RowParentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final TextView txtText;

  private RowParentBinding(@NonNull CardView rootView, @NonNull CardView cardCategory,
      @NonNull ImageView imgThumb, @NonNull LinearLayout layRow, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.imgThumb = imgThumb;
    this.layRow = layRow;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-CardView root fails with ClassCastException
      // before any missing id could be reported.
      CardView cardCategory = (CardView) rootView;

      id = R.id.imgThumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.layRow;
      // The found view must be a LinearLayout or a subclass; another class with this id throws
      // ClassCastException on this assignment rather than taking the missing-id path.
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new RowParentBinding((CardView) rootView, cardCategory, imgThumb, layRow, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
