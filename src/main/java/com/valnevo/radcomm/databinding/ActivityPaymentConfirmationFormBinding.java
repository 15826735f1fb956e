/*
 * Gives typed access to the activity_payment_confirmation_form layout: its RelativeLayout root and
 * thirteen descendants, namely two buttons, an image view, four layout containers and six text
 * input fields. Both inflate methods produce the view tree and pass it to bind, which is also the
 * entry point for a tree that is already inflated. bind fills the fields only when all thirteen
 * ids resolve and otherwise throws, so no field of a returned binding is null. The binding holds
 * nothing besides these final view references.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.radcomm.R;

public final class ActivityPaymentConfirmationFormBinding implements ViewBinding {
    /**
     * Private root, reached through getRoot; every public field below was found by searching under
     * it.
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
    public final RelativeLayout layFromDate;

    @NonNull
    public final LinearLayout layHeader;

    @NonNull
    public final RelativeLayout layPaymentDate;

    @NonNull
    public final TextInputEditText txtAmount;

    @NonNull
    public final TextInputEditText txtBankName;

    @NonNull
    public final TextInputEditText txtPathPhoto;

    @NonNull
    public final TextInputEditText txtPaymentDate;

    @NonNull
    public final TextInputEditText txtReferenceNo;

    @NonNull
    public final TextInputEditText txtRemarks;

    /**
     * Private, and takes the thirteen views after the root in field order. Several share a type,
     * such as the six TextInputEditText arguments, so swapping two of them here would still
     * compile but bind the wrong views.
     */
    private ActivityPaymentConfirmationFormBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnChoosePhoto, @NonNull AppCompatButton btnSubmit,
            @NonNull ImageView imgProfile, @NonNull LinearLayout layBottom, @NonNull RelativeLayout layFromDate,
            @NonNull LinearLayout layHeader, @NonNull RelativeLayout layPaymentDate,
            @NonNull TextInputEditText txtAmount, @NonNull TextInputEditText txtBankName,
            @NonNull TextInputEditText txtPathPhoto, @NonNull TextInputEditText txtPaymentDate,
            @NonNull TextInputEditText txtReferenceNo, @NonNull TextInputEditText txtRemarks) {
        this.rootView = rootView;
        this.btnChoosePhoto = btnChoosePhoto;
        this.btnSubmit = btnSubmit;
        this.imgProfile = imgProfile;
        this.layBottom = layBottom;
        this.layFromDate = layFromDate;
        this.layHeader = layHeader;
        this.layPaymentDate = layPaymentDate;
        this.txtAmount = txtAmount;
        this.txtBankName = txtBankName;
        this.txtPathPhoto = txtPathPhoto;
        this.txtPaymentDate = txtPaymentDate;
        this.txtReferenceNo = txtReferenceNo;
        this.txtRemarks = txtRemarks;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching; the root then gets no layout params from a parent.
     */
    @NonNull
    public static ActivityPaymentConfirmationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentConfirmationFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, because attach is false; the addView below
        // performs the attach when it is requested.
        View root = inflater.inflate(R.layout.activity_payment_confirmation_form, parent, false);
        // With attachToParent true, a null parent cannot work, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentConfirmationFormBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing is reported by its resource name.
        int id;
        // Lookups run in the order below and stop at the first null. For example, with txtBankName
        // and txtRemarks both absent, the eight views before txtBankName are found, id is left at
        // R.id.txtBankName, and only txtBankName appears in the message; txtRemarks is reported
        // only once txtBankName has been added.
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
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layFromDate;
            RelativeLayout layFromDate = ViewBindings.findChildViewById(rootView, id);
            if (layFromDate == null) {
                break missingId;
            }

            id = R.id.layHeader;
            LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
            if (layHeader == null) {
                break missingId;
            }

            id = R.id.layPaymentDate;
            RelativeLayout layPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (layPaymentDate == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            TextInputEditText txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txtBankName;
            TextInputEditText txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
                break missingId;
            }

            id = R.id.txtPathPhoto;
            TextInputEditText txtPathPhoto = ViewBindings.findChildViewById(rootView, id);
            if (txtPathPhoto == null) {
                break missingId;
            }

            id = R.id.txtPaymentDate;
            TextInputEditText txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentDate == null) {
                break missingId;
            }

            id = R.id.txtReferenceNo;
            TextInputEditText txtReferenceNo = ViewBindings.findChildViewById(rootView, id);
            if (txtReferenceNo == null) {
                break missingId;
            }

            id = R.id.txtRemarks;
            TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
            if (txtRemarks == null) {
                break missingId;
            }

            // The cast means bind accepts only a tree whose root view is a RelativeLayout.
            return new ActivityPaymentConfirmationFormBinding((RelativeLayout) rootView, btnChoosePhoto, btnSubmit,
                    imgProfile, layBottom, layFromDate, layHeader, layPaymentDate, txtAmount, txtBankName,
                    txtPathPhoto, txtPaymentDate, txtReferenceNo, txtRemarks);
        }
        // getResourceName turns the numeric id into its package, type and entry name, and that
        // name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
