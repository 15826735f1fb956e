/*
 * Gives typed access to the views of the activity_pdf_reader layout, which include a PDFViewPager
 * from the pdfviewpager library alongside a QR image card and two text fields. inflate builds the
 * view tree and passes its root to bind. bind resolves each view by id and then calls the private
 * constructor. A missing view makes bind throw, so a returned binding never has unset fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public final class ActivityPdfReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final ImageView imgPDFQR;

  @NonNull
  public final CardView layCardPDFQR;

  @NonNull
  public final RelativeLayout layHeader;

  /**
   * Typed as the library's PDFViewPager, so the layout must declare that exact class (or a
   * subclass) under this id for the lookup result to be usable.
   */
  @NonNull
  public final PDFViewPager pdfViewPager;

  /**
   * Bound as a RelativeLayout here, although the payment QR binding looks up the same
   * remote_pdf_root id as a NestedScrollView.
   */
  @NonNull
  public final RelativeLayout remotePdfRoot;

  @NonNull
  public final TextView txtPDFDesc;

  @NonNull
  public final TextView txtPDFName;

  private ActivityPdfReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLay, @NonNull ImageView imgPDFQR,
      @NonNull CardView layCardPDFQR, @NonNull RelativeLayout layHeader,
      @NonNull PDFViewPager pdfViewPager, @NonNull RelativeLayout remotePdfRoot,
      @NonNull TextView txtPDFDesc, @NonNull TextView txtPDFName) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.imgPDFQR = imgPDFQR;
    this.layCardPDFQR = layCardPDFQR;
    this.layHeader = layHeader;
    this.pdfViewPager = pdfViewPager;
    this.remotePdfRoot = remotePdfRoot;
    this.txtPDFDesc = txtPDFDesc;
    this.txtPDFName = txtPDFName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root receives layout params; passing false keeps the returned
    // view the inflated root, which bind requires, and addView below does the attaching.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight views in field order and leaves id on the first one not found. For example,
   * if only txtPDFName is missing, every earlier lookup succeeds and the exception names
   * txtPDFName.
   */
  @NonNull
  public static ActivityPdfReaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomLay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.imgPDFQR;
      ImageView imgPDFQR = ViewBindings.findChildViewById(rootView, id);
      if (imgPDFQR == null) {
        break missingId;
      }

      id = R.id.layCardPDFQR;
      CardView layCardPDFQR = ViewBindings.findChildViewById(rootView, id);
      if (layCardPDFQR == null) {
        break missingId;
      }

      id = R.id.layHeader;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.pdfViewPager;
      PDFViewPager pdfViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewPager == null) {
        break missingId;
      }

      id = R.id.remote_pdf_root;
      RelativeLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.txtPDFDesc;
      TextView txtPDFDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPDFDesc == null) {
        break missingId;
      }

      id = R.id.txtPDFName;
      TextView txtPDFName = ViewBindings.findChildViewById(rootView, id);
      if (txtPDFName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the bound tree is not a RelativeLayout.
      return new ActivityPdfReaderBinding((RelativeLayout) rootView, bottomLay, imgPDFQR,
          layCardPDFQR, layHeader, pdfViewPager, remotePdfRoot, txtPDFDesc, txtPDFName);
    }
    // The numeric id left by the break becomes a readable resource name for the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
