/*
 * Binds the activity_support layout, whose top element is a RelativeLayout, to sixteen typed child
 * views. inflate builds the tree from the layout resource and passes its root to bind. bind looks
 * up every child by id, in declaration order, and constructs the binding only when all are
 * present. bind can be called directly on a root inflated elsewhere from the same layout. Fields
 * are final, so each one keeps pointing at the same view for the life of the binding.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.radcomm.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Private top element, typed RelativeLayout to match the cast in bind; getRoot is the only way
   * out to callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChoosePhoto;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RelativeLayout layOrg;

  @NonNull
  public final AppCompatSpinner spinDevice;

  @NonNull
  public final AppCompatSpinner spinSupportRequest;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtFullName;

  @NonNull
  public final TextInputEditText txtMobile;

  @NonNull
  public final TextInputEditText txtPathPhoto;

  @NonNull
  public final TextInputEditText txtRemarks;

  @NonNull
  public final TextInputEditText txtSerialNo;

  @NonNull
  public final TextView txtSupportEmail;

  @NonNull
  public final TextView txtSupportPhone;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivitySupportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChoosePhoto, @NonNull AppCompatButton btnSubmit,
      @NonNull ImageView imgProfile, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layHeader, @NonNull RelativeLayout layOrg,
      @NonNull AppCompatSpinner spinDevice, @NonNull AppCompatSpinner spinSupportRequest,
      @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtFullName,
      @NonNull TextInputEditText txtMobile, @NonNull TextInputEditText txtPathPhoto,
      @NonNull TextInputEditText txtRemarks, @NonNull TextInputEditText txtSerialNo,
      @NonNull TextView txtSupportEmail, @NonNull TextView txtSupportPhone) {
    this.rootView = rootView;
    this.btnChoosePhoto = btnChoosePhoto;
    this.btnSubmit = btnSubmit;
    this.imgProfile = imgProfile;
    this.layBottom = layBottom;
    this.layHeader = layHeader;
    this.layOrg = layOrg;
    this.spinDevice = spinDevice;
    this.spinSupportRequest = spinSupportRequest;
    this.txtEmail = txtEmail;
    this.txtFullName = txtFullName;
    this.txtMobile = txtMobile;
    this.txtPathPhoto = txtPathPhoto;
    this.txtRemarks = txtRemarks;
    this.txtSerialNo = txtSerialNo;
    this.txtSupportEmail = txtSupportEmail;
    this.txtSupportPhone = txtSupportPhone;
  }

  /**
   * Returns the RelativeLayout given to bind, the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the view detached and its root layout_* attributes
   * unresolved.
   */
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater regardless of attachToParent and attaches later with addView. A
   * non-null parent still shapes the root's layout params, while attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen lookups run in a fixed order, btnChoosePhoto through txtSupportPhone. Each lookup
   * happens only if every earlier one succeeded, so if imgProfile and txtSerialNo are both absent,
   * only imgProfile is named. ViewBindings.findChildViewById searches below rootView, not rootView
   * itself.
   */
  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnChoosePhoto;
      AppCompatButton btnChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePhoto == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // Because the method's return type is inferred from this declaration, a view found with this
      // id that is not an ImageView throws ClassCastException instead of taking the null branch.
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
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

      id = R.id.layOrg;
      RelativeLayout layOrg = ViewBindings.findChildViewById(rootView, id);
      if (layOrg == null) {
        break missingId;
      }

      id = R.id.spinDevice;
      AppCompatSpinner spinDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinDevice == null) {
        break missingId;
      }

      id = R.id.spinSupportRequest;
      AppCompatSpinner spinSupportRequest = ViewBindings.findChildViewById(rootView, id);
      if (spinSupportRequest == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextInputEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextInputEditText txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextInputEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtPathPhoto;
      TextInputEditText txtPathPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPathPhoto == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtSerialNo;
      TextInputEditText txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      id = R.id.txtSupportEmail;
      TextView txtSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportEmail == null) {
        break missingId;
      }

      id = R.id.txtSupportPhone;
      TextView txtSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportPhone == null) {
        break missingId;
      }

      // All sixteen children are known to be non-null here; the cast still throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivitySupportBinding((RelativeLayout) rootView, btnChoosePhoto, btnSubmit,
          imgProfile, layBottom, layHeader, layOrg, spinDevice, spinSupportRequest, txtEmail,
          txtFullName, txtMobile, txtPathPhoto, txtRemarks, txtSerialNo, txtSupportEmail,
          txtSupportPhone);
    }
    // Only reached by a break; id names the first missing view, so a missing layOrg gives "Missing
    // required view with ID: com.valnevo.radcomm:id/layOrg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
