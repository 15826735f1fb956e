/*
 * Binds the login layout to typed references: a RelativeLayout root holding four buttons, a mobile
 * number field with its label and icon, and a profile image. inflate builds the tree from
 * R.layout.activity_login and can add it to a parent. bind then finds each child by id, takes the
 * root itself as layParent, and hands everything to the private constructor. Callers reach the
 * views through the public fields and show getRoot.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevo.radcomm.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnForgetPwd;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final AppCompatButton btnViewProduct;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final TextView labelMobile;

  /**
   * This is the same object as rootView. findChildViewById skips the view it starts from, so it
   * could not find the root. bind therefore reuses the cast root instead of doing a lookup.
   */
  @NonNull
  public final RelativeLayout layParent;

  @NonNull
  public final EditText txtMobile;

  @NonNull
  public final ImageView userProfilePhoto;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnForgetPwd, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnSignup, @NonNull AppCompatButton btnViewProduct,
      @NonNull ImageView imgMobile, @NonNull TextView labelMobile,
      @NonNull RelativeLayout layParent, @NonNull EditText txtMobile,
      @NonNull ImageView userProfilePhoto) {
    this.rootView = rootView;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.btnViewProduct = btnViewProduct;
    this.imgMobile = imgMobile;
    this.labelMobile = labelMobile;
    this.layParent = layParent;
    this.txtMobile = txtMobile;
    this.userProfilePhoto = userProfilePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, and attaching is done by addView below if requested. bind
    // always receives the layout's root, never parent, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if only
    // user_profile_photo is absent, the seven earlier checks pass and id ends as
    // R.id.user_profile_photo at the throw.
    missingId: {
      id = R.id.btnForgetPwd;
      AppCompatButton btnForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.btnViewProduct;
      AppCompatButton btnViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProduct == null) {
        break missingId;
      }

      id = R.id.imgMobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.labelMobile;
      TextView labelMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelMobile == null) {
        break missingId;
      }

      // This step has no lookup and no null check, and id is not reassigned. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layParent = (RelativeLayout) rootView;

      id = R.id.txtMobile;
      EditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The id is user_profile_photo while the field is userProfilePhoto, so a missing-view
      // message names the snake_case id.
      id = R.id.user_profile_photo;
      ImageView userProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same object, so the binding's
      // root and layParent are identical.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnForgetPwd, btnLogin, btnSignup,
          btnViewProduct, imgMobile, labelMobile, layParent, txtMobile, userProfilePhoto);
    }
    // getResourceName yields the package:type/entry form, and it throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
