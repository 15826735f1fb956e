/*
 * Gives code typed access to the activity_new_rental_form layout: its RelativeLayout root plus
 * twenty descendants, namely one button, four layout containers, five spinners and ten text input
 * fields. inflate builds the view tree from the layout resource and passes it to bind, and bind
 * can also be called on a tree that was inflated some other way. bind looks up the twenty ids one
 * after another and constructs the binding only once all are present; otherwise it throws, so
 * every public field of a returned binding is non-null. Apart from those final view references,
 * the object holds no state.
 */
package com.valnevo.radcomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valnevo.radcomm.R;

public final class ActivityNewRentalFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final RelativeLayout layFromDate;

    @NonNull
    public final LinearLayout layHeader;

    @NonNull
    public final RelativeLayout laylayToDate;

    /**
     * The five spinners are looked up in bind right after the four layout containers, in the same
     * order as they are declared here.
     */
    @NonNull
    public final AppCompatSpinner spinBillingCity;

    @NonNull
    public final AppCompatSpinner spinBillingState;

    @NonNull
    public final AppCompatSpinner spinDevice;

    @NonNull
    public final AppCompatSpinner spinInstallationCity;

    @NonNull
    public final AppCompatSpinner spinInstallationState;

    /**
     * The ten TextInputEditText fields come last in bind. They are looked up in alphabetical order
     * of their ids, which is also their declaration order, and when several are missing only the
     * first in that order is reported.
     */
    @NonNull
    public final TextInputEditText txtBillingAddress;

    @NonNull
    public final TextInputEditText txtBillingPincode;

    @NonNull
    public final TextInputEditText txtEmail;

    @NonNull
    public final TextInputEditText txtFromDate;

    @NonNull
    public final TextInputEditText txtFullName;

    @NonNull
    public final TextInputEditText txtInstallationLocation;

    @NonNull
    public final TextInputEditText txtInstallationPincode;

    @NonNull
    public final TextInputEditText txtMobile;

    @NonNull
    public final TextInputEditText txtRemarks;

    @NonNull
    public final TextInputEditText txtToDate;

    /**
     * Private, so bind is the only caller, and it passes arguments in field order. Many arguments
     * share a type, so swapping two of them here would still compile but bind the wrong views to
     * those fields.
     */
    private ActivityNewRentalFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNext,
            @NonNull LinearLayout layBottom, @NonNull RelativeLayout layFromDate, @NonNull LinearLayout layHeader,
            @NonNull RelativeLayout laylayToDate, @NonNull AppCompatSpinner spinBillingCity,
            @NonNull AppCompatSpinner spinBillingState, @NonNull AppCompatSpinner spinDevice,
            @NonNull AppCompatSpinner spinInstallationCity, @NonNull AppCompatSpinner spinInstallationState,
            @NonNull TextInputEditText txtBillingAddress, @NonNull TextInputEditText txtBillingPincode,
            @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtFromDate,
            @NonNull TextInputEditText txtFullName, @NonNull TextInputEditText txtInstallationLocation,
            @NonNull TextInputEditText txtInstallationPincode, @NonNull TextInputEditText txtMobile,
            @NonNull TextInputEditText txtRemarks, @NonNull TextInputEditText txtToDate) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.layBottom = layBottom;
        this.layFromDate = layFromDate;
        this.layHeader = layHeader;
        this.laylayToDate = laylayToDate;
        this.spinBillingCity = spinBillingCity;
        this.spinBillingState = spinBillingState;
        this.spinDevice = spinDevice;
        this.spinInstallationCity = spinInstallationCity;
        this.spinInstallationState = spinInstallationState;
        this.txtBillingAddress = txtBillingAddress;
        this.txtBillingPincode = txtBillingPincode;
        this.txtEmail = txtEmail;
        this.txtFromDate = txtFromDate;
        this.txtFullName = txtFullName;
        this.txtInstallationLocation = txtInstallationLocation;
        this.txtInstallationPincode = txtInstallationPincode;
        this.txtMobile = txtMobile;
        this.txtRemarks = txtRemarks;
        this.txtToDate = txtToDate;
    }

    /**
     * Returns the RelativeLayout given to bind, the top of the tree that all twenty fields live
     * under.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params until it is added somewhere.
     */
    @NonNull
    public static ActivityNewRentalFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewRentalFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only so it can build matching layout params; attach is false
        // here, and any attaching happens just below through addView.
        View root = inflater.inflate(R.layout.activity_new_rental_form, parent, false);
        // Requires a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout missing any of the twenty ids fails at
        // inflate time as well.
        return bind(root);
    }

    @NonNull
    public static ActivityNewRentalFormBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing is reported by its resource name.
        int id;
        // This labeled block works as a forward jump: any null lookup breaks out with id set to
        // the id that failed, skipping the construction at the end. For example, if spinDevice is
        // missing, the first seven lookups succeed, the break leaves id equal to R.id.spinDevice,
        // and the remaining twelve are never tried.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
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

            id = R.id.laylayToDate;
            RelativeLayout laylayToDate = ViewBindings.findChildViewById(rootView, id);
            if (laylayToDate == null) {
                break missingId;
            }

            id = R.id.spinBillingCity;
            AppCompatSpinner spinBillingCity = ViewBindings.findChildViewById(rootView, id);
            if (spinBillingCity == null) {
                break missingId;
            }

            id = R.id.spinBillingState;
            AppCompatSpinner spinBillingState = ViewBindings.findChildViewById(rootView, id);
            if (spinBillingState == null) {
                break missingId;
            }

            id = R.id.spinDevice;
            AppCompatSpinner spinDevice = ViewBindings.findChildViewById(rootView, id);
            if (spinDevice == null) {
                break missingId;
            }

            id = R.id.spinInstallationCity;
            AppCompatSpinner spinInstallationCity = ViewBindings.findChildViewById(rootView, id);
            if (spinInstallationCity == null) {
                break missingId;
            }

            id = R.id.spinInstallationState;
            AppCompatSpinner spinInstallationState = ViewBindings.findChildViewById(rootView, id);
            if (spinInstallationState == null) {
                break missingId;
            }

            id = R.id.txtBillingAddress;
            TextInputEditText txtBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtBillingAddress == null) {
                break missingId;
            }

            id = R.id.txtBillingPincode;
            TextInputEditText txtBillingPincode = ViewBindings.findChildViewById(rootView, id);
            if (txtBillingPincode == null) {
                break missingId;
            }

            id = R.id.txtEmail;
            TextInputEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txtFromDate;
            TextInputEditText txtFromDate = ViewBindings.findChildViewById(rootView, id);
            if (txtFromDate == null) {
                break missingId;
            }

            id = R.id.txtFullName;
            TextInputEditText txtFullName = ViewBindings.findChildViewById(rootView, id);
            if (txtFullName == null) {
                break missingId;
            }

            id = R.id.txtInstallationLocation;
            TextInputEditText txtInstallationLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtInstallationLocation == null) {
                break missingId;
            }

            id = R.id.txtInstallationPincode;
            TextInputEditText txtInstallationPincode = ViewBindings.findChildViewById(rootView, id);
            if (txtInstallationPincode == null) {
                break missingId;
            }

            id = R.id.txtMobile;
            TextInputEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtMobile == null) {
                break missingId;
            }

            id = R.id.txtRemarks;
            TextInputEditText txtRemarks = ViewBindings.findChildViewById(rootView, id);
            if (txtRemarks == null) {
                break missingId;
            }

            id = R.id.txtToDate;
            TextInputEditText txtToDate = ViewBindings.findChildViewById(rootView, id);
            if (txtToDate == null) {
                break missingId;
            }

            // The cast requires the passed root itself to be a RelativeLayout; finding all twenty
            // descendants is not enough on its own.
            return new ActivityNewRentalFormBinding((RelativeLayout) rootView, btnNext, layBottom, layFromDate,
                    layHeader, laylayToDate, spinBillingCity, spinBillingState, spinDevice, spinInstallationCity,
                    spinInstallationState, txtBillingAddress, txtBillingPincode, txtEmail, txtFromDate, txtFullName,
                    txtInstallationLocation, txtInstallationPincode, txtMobile, txtRemarks, txtToDate);
        }
        // Resolves the failed id to its full resource name, so the message shows which view the
        // layout lacks. A NullPointerException is thrown instead of returning a binding with a
        // null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
