/*
 * Binds the activity_webview layout, whose top element is a RelativeLayout, to four child views,
 * one of them a WebView. inflate builds the tree and passes its root to bind. bind finds each
 * child by id and throws on the first one that is missing, so callers never get a binding with a
 * null field.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final RelativeLayout layHeader;

  /**
   * Filled from the layout id remote_pdf_root; the field name is a camel-case form of that id, so
   * searching the layout for "remotePdfRoot" finds nothing.
   */
  @NonNull
  public final LinearLayout remotePdfRoot;

  @NonNull
  public final WebView webkit;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLay, @NonNull RelativeLayout layHeader,
      @NonNull LinearLayout remotePdfRoot, @NonNull WebView webkit) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.layHeader = layHeader;
    this.remotePdfRoot = remotePdfRoot;
    this.webkit = webkit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, never by the inflater, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottomLay, layHeader, remote_pdf_root and webkit in that order and stops at the first
   * null.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      id = R.id.remote_pdf_root;
      LinearLayout remotePdfRoot = ViewBindings.findChildViewById(rootView, id);
      if (remotePdfRoot == null) {
        break missingId;
      }

      id = R.id.webkit;
      WebView webkit = ViewBindings.findChildViewById(rootView, id);
      if (webkit == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, bottomLay, layHeader,
          remotePdfRoot, webkit);
    }
    // A missing webkit, for example, yields "Missing required view with ID:
    // com.valnevo.radcomm:id/webkit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
