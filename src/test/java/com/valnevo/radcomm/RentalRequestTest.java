/*
 * Covers the new rental request flow end to end. It fills the request form with a place from the
 * map picker, submits it and reaches the quote screen, then follows the bank-transfer and online
 * payment paths from there. The helpers chain in order: openForm reaches a loaded form,
 * submittedRequest fills and submits it, and paymentForm continues to the payment confirmation
 * form. Each test therefore starts at the stage it checks. Assertions compare the screens with
 * request RR-0001 as the test backend stored it, and the dates are fixed in 2030 so stored values
 * can be asserted literally.
 */
package com.valnevo.radcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldavex.maplocationpicker.LocationPickerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RentalRequestTest extends AppTestBase {



    @Test
    public void aRentalRequestWithAPickedPlaceShowsTheComputedQuote() throws Exception {
        RentalRequestFormActivity form = openForm();
        // The customer's name, mobile and billing city come prefilled from the logged-in account.
        assertEquals("Asha Rao", text(form, R.id.txtFullName));
        assertEquals("9876543210", text(form, R.id.txtMobile));
        assertEquals("Pune", selected(form, R.id.spinBillingCity));
        select(form, R.id.spinDevice, "Gamma Survey Meter");
        setDates(form, 2, 7, 2, 11);

        // The map picker closed without a pick leaves the place empty, and Next refuses it.
        tap(form, R.id.txtInstallationLocation);
        Intent started = shadowOf(form).getNextStartedActivity();
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, started).setup().get();
        picker.onBackPressed();
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("", text(form, R.id.txtInstallationLocation));
        tap(form, R.id.btnNext);
        assertEquals("Enter Installation Address", lastToast());
        assertNull(shadowOf(form).peekNextStartedActivity());

        pickPlace(form, "Maharashtra", "Pune");
        // The address joins the picker's two address lines with a comma, and the pincode comes
        // from its postal code.
        assertEquals("Plot 7, MIDC Bhosari", text(form, R.id.txtInstallationLocation));
        assertEquals("411026", text(form, R.id.txtInstallationPincode));
        tap(form, R.id.btnNext);
        RentalRequestPaymentQRCodeActivity quote = quoteScreen(form);

        JSONObject r = backend.request("RR-0001");
        assertEquals("New Request", r.getString("status"));
        assertEquals("Gamma Survey Meter", r.getString("device_name"));
        // setDates takes zero-based months, so month 2 day 7 is stored as 2030-03-07.
        assertEquals("2030-03-07", r.getString("from_date"));
        assertEquals("2030-03-11", r.getString("to_date"));
        assertEquals("Plot 7, MIDC Bhosari", r.getString("installation_address"));
        assertEquals("Pune", r.getString("installation_city"));
        assertEquals("18.62", r.getString("installation_latitude"));
        assertEquals("73.85", r.getString("installation_longitude"));
        // Each quote figure must equal the stored string exactly, so a formatting difference fails
        // as well as a wrong amount.
        assertEquals(r.getString("per_day_amount"), text(quote, R.id.txtRentPerDay));
        assertEquals(r.getString("rental_days"), text(quote, R.id.txtRentalDays));
        assertEquals(r.getString("amount"), text(quote, R.id.txtAmount));
        assertEquals(r.getString("final_amount"), text(quote, R.id.txtFinalAmount));
        assertEquals(r.getString("cgst_amount"), text(quote, R.id.txtCGSTAmount));
        assertEquals(r.getString("sgst_amount"), text(quote, R.id.txtSGSTAmount));
        assertEquals(r.getString("grand_amount"), text(quote, R.id.txtPayableAmt));
        // Installed in the home state: CGST and SGST, no IGST; no discount row.
        assertEquals(View.GONE, quote.findViewById(R.id.trIGSTAmount).getVisibility());
        assertEquals(View.VISIBLE, quote.findViewById(R.id.trCGSTAmount).getVisibility());
        assertEquals(View.GONE, quote.findViewById(R.id.trDiscountAmount).getVisibility());
    }

    @Test
    public void placeholdersAreRefusedAndARequestTheBackendRefusesShowsItsMessageAndStaysOnTheForm() {
        RentalRequestFormActivity form = openForm();
        tap(form, R.id.btnNext);
        // With nothing chosen, the device is the first field checked.
        assertEquals("Choose Rental Device", lastToast());
        select(form, R.id.spinDevice, "Gamma Survey Meter");
        // The to date of 7 March precedes the from date of 11 March; the form lets this through
        // and the backend refuses it.
        setDates(form, 2, 11, 2, 7);
        pickPlace(form, "Gujarat", "Surat");
        select(form, R.id.spinInstallationState, "Select");
        tap(form, R.id.btnNext);
        assertEquals("Choose Installation State", lastToast());
        select(form, R.id.spinInstallationState, "Gujarat");
        // Reselecting the state reloads its city list, so settle runs before Surat is chosen.
        settle();
        select(form, R.id.spinInstallationCity, "Surat");
        tap(form, R.id.btnNext);
        awaitMessage();
        assertTrue(dialogMessage().contains("to date"));
        // The backend's refusal stores no request and opens no screen.
        assertNull(backend.request("RR-0001"));
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void aBankTransferIsRecordedOnTheRequestAndReturnsToTheDashboard() throws Exception {
        RentalPaymentConfirmationFormActivity pay = paymentForm();
        tap(pay, R.id.btnSubmit);
        // Bank details or an uploaded proof are checked first, then the reference number; nothing
        // reaches the backend until every check passes.
        assertEquals("Enter Payment Bank Details or Upload Payment Details.", lastToast());
        type(pay, R.id.txtBankName, "State Bank of India");
        tap(pay, R.id.btnSubmit);
        assertEquals("Enter Reference No.", lastToast());
        assertFalse(backend.request("RR-0001").has("payment"));

        type(pay, R.id.txtReferenceNo, "UTR123456");
        type(pay, R.id.txtAmount, "3540.00");
        tap(pay, R.id.txtPaymentDate);
        // Month 0 is January, so the date is stored as 2030-01-05.
        pay.onDateSet(null, 2030, 0, 5);
        attachProof(pay);
        tap(pay, R.id.btnSubmit);
        awaitMessage();
        done();
        // After the success message the form opens the dashboard.
        next(pay, DashboardActivity.class);

        JSONObject p = backend.request("RR-0001").getJSONObject("payment");
        assertEquals("State Bank of India", p.getString("bank_name"));
        assertEquals("UTR123456", p.getString("reference_no"));
        assertEquals("3540.00", p.getString("paid_amount"));
        assertEquals("2030-01-05", p.getString("payment_date"));
        // The uploaded proof must reach the backend byte for byte as the PNG constant.
        assertTrue(Arrays.equals(PNG, (byte[]) p.get("file_bytes")));
    }

    @Test
    public void aPaymentTheBackendRefusesKeepsTheForm() throws Exception {
        RentalPaymentConfirmationFormActivity pay = paymentForm();
        // Marking the stored request Cancelled directly makes the backend refuse the payment.
        backend.request("RR-0001").put("status", "Cancelled");
        attachProof(pay);
        tap(pay, R.id.btnSubmit);
        awaitMessage();
        assertTrue(dialogMessage().contains("cancelled"));
        done();
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertFalse(backend.request("RR-0001").has("payment"));
    }

    @Test
    public void onlinePaymentIsAnsweredUnpaidAndNothingIsRecorded() throws Exception {
        RentalRequestPaymentQRCodeActivity quote = submittedRequest();
        tap(quote, R.id.btnPayOnline);
        PaymentActivity online = next(quote, PaymentActivity.class);
        // The online page is loaded into the WebView as data, so its HTML is read back from the
        // shadow.
        String page = shadowOf((WebView) online.findViewById(R.id.webkit)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Not paid"));
        // The page shows the grand amount formatted as a double, as the QR screen passes it.
        assertTrue(page, page.contains(String.valueOf(Double.parseDouble(backend.request("RR-0001").getString("grand_amount")))));
        assertEquals("New Request", backend.request("RR-0001").getString("status"));
        assertFalse(backend.request("RR-0001").has("payment"));
    }

    @Test
    public void aQuoteThatCannotBeReadClosesItsPaymentScreen() {
        // Passes a quote whose per_day_amount is empty, so no rate can be read from it.
        assertUnreadableQuoteCloses(RentalRequestPaymentQRCodeActivity.class,
                "{\"request_id\":\"1\",\"inspection_hr\":\"0\",\"inspection_qty\":\"0\",\"per_day_amount\":\"\"}");
    }

    // ---------------------------------------------------------------- helpers

    /** Dashboard, new request tile, the form with its details prefilled and its lists loaded. */
    private RentalRequestFormActivity openForm() {
        DashboardActivity dashboard = customerOnDashboard();
        tap(dashboard, R.id.layNewRequest);
        RentalRequestFormActivity form = next(dashboard, RentalRequestFormActivity.class);
        // The form counts as ready once the device list has loaded and the billing city has moved
        // off position 0, the placeholder.
        waitForList(form, R.id.spinDevice);
        waitFor("the billing city", () -> ((Spinner) form.findViewById(R.id.spinBillingCity)).getSelectedItemPosition() > 0);
        return form;
    }

    private RentalRequestPaymentQRCodeActivity submittedRequest() {
        // The same valid form as the first test: 7 to 11 March 2030, installed in Maharashtra,
        // Pune.
        RentalRequestFormActivity form = openForm();
        select(form, R.id.spinDevice, "Gamma Survey Meter");
        setDates(form, 2, 7, 2, 11);
        pickPlace(form, "Maharashtra", "Pune");
        tap(form, R.id.btnNext);
        return quoteScreen(form);
    }

    private RentalPaymentConfirmationFormActivity paymentForm() {
        RentalRequestPaymentQRCodeActivity quote = submittedRequest();
        tap(quote, R.id.btnPaymentDetails);
        return next(quote, RentalPaymentConfirmationFormActivity.class);
    }

    private static RentalRequestPaymentQRCodeActivity quoteScreen(RentalRequestFormActivity form) {
        // Submission is asynchronous, so the test waits until the form starts an activity before
        // taking it as the quote screen.
        waitFor("the quote", () -> shadowOf(form).peekNextStartedActivity() != null);
        return next(form, RentalRequestPaymentQRCodeActivity.class);
    }

    /** From and to dates in 2030 (zero-based months), through the date fields and the picker's callback. */
    private static void setDates(RentalRequestFormActivity form, int fromMonth, int fromDay, int toMonth, int toDay) {
        // Each field is tapped right before its onDateSet call, as one callback serves both date
        // fields.
        tap(form, R.id.txtFromDate);
        form.onDateSet(null, 2030, fromMonth, fromDay);
        tap(form, R.id.txtToDate);
        form.onDateSet(null, 2030, toMonth, toDay);
    }

    /** Picks an installation place in the map picker and waits for the installation lists to select it. */
    private static void pickPlace(RentalRequestFormActivity form, String state, String city) {
        tap(form, R.id.txtInstallationLocation);
        Intent started = shadowOf(form).getNextStartedActivity();
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, started).setup().get();
        // Fields with R constants in the picker library are typed by constant, the rest by a
        // looked-up name.
        type(picker, com.eldavex.maplocationpicker.R.id.addressline1, "Plot 7");
        type(picker, com.eldavex.maplocationpicker.R.id.addressline2, "MIDC Bhosari");
        type(picker, com.eldavex.maplocationpicker.R.id.citydetails, city);
        type(picker, id(picker, "state"), state);
        type(picker, id(picker, "postalcode"), "411026");
        type(picker, id(picker, "latitude"), "18.62");
        type(picker, id(picker, "longitude"), "73.85");
        tap(picker, com.eldavex.maplocationpicker.R.id.fab_select_location);
        // The result code is checked before the result is handed to the form, so a picker that
        // refused the place fails here.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Choosing the place selects the installation state and city asynchronously, so the test
        // polls until both match.
        waitFor("the installation state and city", () -> city.equals(selected(form, R.id.spinInstallationCity))
                && state.equals(selected(form, R.id.spinInstallationState)));
    }

    private static int id(Activity activity, String name) {
        // Returns 0 when the picker has no view of that name.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
