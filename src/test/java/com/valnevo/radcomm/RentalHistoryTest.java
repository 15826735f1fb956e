/*
 * Drives the rental request history screen end to end under Robolectric, checking each history row
 * against what the test backend stored. Every test starts from a customer on the dashboard,
 * usually with request RR-0001 submitted through the new request form by withRentalRequest. The
 * tests then walk Dashboard, My Device and Rental History through historyOf. A request's status
 * decides which row buttons show, so after each change the tests assert both the visible and the
 * gone sets. historyOf opens fresh activities on every call, so a row read after a backend change
 * is bound from the new state. row forces a layout so the list binds a view holder.
 */
package com.valnevo.radcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.eldavex.maplocationpicker.LocationPickerActivity;
import com.valnevo.utils.AppController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RentalHistoryTest extends AppTestBase {

    @Test
    public void aNewRequestIsCancelledWithAReason() {
        // A fresh request is listed as New Request with Cancel and Reschedule offered.
        RentalRequestHistoryActivity history = historyOf(withRentalRequest());
        View row = row(history, 0);
        assertEquals("RR-0001", rowText(row, R.id.txtRequestNo));
        assertEquals("New Request", rowText(row, R.id.txtStatus));
        assertVisible(row, R.id.btnCancel, R.id.btnReschedule);

        row.findViewById(R.id.btnCancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with the message field empty only raises a toast and keeps the dialog open,
        // so the setText below reaches the same dialog.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Cancel Message", lastToast());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.txtMessage)).setText("Site not ready");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // A successful cancel finishes this history; the history it starts in its place is taken
        // by next below and shows the refreshed row.
        waitFor("the history to reopen", history::isFinishing);
        assertEquals("Cancelled", backend.request("RR-0001").optString("status"));
        assertEquals("Site not ready", backend.request("RR-0001").optString("cancel_message"));

        View again = row(next(history, RentalRequestHistoryActivity.class), 0);
        assertEquals("Cancelled", rowText(again, R.id.txtStatus));
        // Once cancelled, the row offers none of Cancel, Reschedule or Pay Now.
        assertGone(again, R.id.btnCancel, R.id.btnReschedule, R.id.btnPayNow);
    }

    @Test
    public void anAcceptedRequestIsPaidWithItsQuoteAndItsQuotationDownloads() throws Exception {
        DashboardActivity dashboard = withRentalRequest();
        // Before the operator quotes, the row has neither Pay Now nor the quotation block.
        assertGone(row(historyOf(dashboard), 0), R.id.btnPayNow, R.id.layQuotation);
        // Quotes the request from the operator's side; the backend's reply must carry a true
        // status field.
        assertTrue(operatorQuote("RentalDevice", "1").getBoolean("status"));
        // A new history is opened because the list above was bound before the quote existed.
        RentalRequestHistoryActivity history = historyOf(dashboard);
        View row = row(history, 0);
        assertEquals("Accepted", rowText(row, R.id.txtStatus));
        assertEquals("Q-RR-0001", rowText(row, R.id.txtQuotationNo));
        assertVisible(row, R.id.btnPayNow, R.id.layQuotation);
        assertGone(row, R.id.btnCancel, R.id.btnReschedule);

        row.findViewById(R.id.btnQuotationDownload).performClick();
        // The download button starts an ACTION_VIEW intent on the quotation's URL, which is then
        // fetched over HTTP.
        Intent view = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(fetch(view.getData().toString()).startsWith("%PDF"));

        row.findViewById(R.id.btnPayNow).performClick();
        RentalRequestPaymentQRCodeActivity pay = next(history, RentalRequestPaymentQRCodeActivity.class);
        JSONObject stored = backend.request("RR-0001");
        assertEquals(stored.optString("grand_amount"), text(pay, R.id.txtPayableAmt));
        assertEquals(stored.optString("rental_days"), text(pay, R.id.txtRentalDays));
        tap(pay, R.id.btnPayOnline);
        Intent online = shadowOf(pay).getNextStartedActivity();
        assertEquals("1", online.getStringExtra("RequestID"));
        assertEquals("RR-0001", online.getStringExtra("RequestNo"));
        // The amount handed to online payment is the stored string reparsed as a double, so a
        // stored "3540.00" travels as "3540.0".
        assertEquals(String.valueOf(Double.parseDouble(stored.optString("grand_amount"))), online.getStringExtra("PayableAmount"));

        tap(pay, R.id.btnPaymentDetails);
        RentalPaymentConfirmationFormActivity confirm = next(pay, RentalPaymentConfirmationFormActivity.class);
        type(confirm, R.id.txtBankName, "State Bank");
        type(confirm, R.id.txtReferenceNo, "UTR123");
        type(confirm, R.id.txtAmount, stored.optString("grand_amount"));
        LocalDate today = LocalDate.now();
        tap(confirm, R.id.txtPaymentDate);
        // onDateSet takes a zero-based month, hence getMonthValue() - 1.
        confirm.onDateSet(null, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        tap(confirm, R.id.btnSubmit);
        // The submit completes asynchronously, so the test polls until the backend marks the
        // request Success.
        waitFor("the payment", () -> "Success".equals(backend.request("RR-0001").optString("status")));
        View paid = row(historyOf(dashboard), 0);
        // A paid request reuses the status label and value for its remaining days; the expected 3
        // matches the three calendar days withRentalRequest books, from three to five days ahead.
        assertEquals("Remaining Days", rowText(paid, R.id.lblStatus));
        assertEquals("3", rowText(paid, R.id.txtStatus));
        assertGone(paid, R.id.btnPayNow, R.id.btnCancel, R.id.btnReschedule);
        assertVisible(paid, R.id.layQuotation);
    }

    @Test
    public void rescheduleChangesTheStoredRequest() {
        RentalRequestHistoryActivity history = historyOf(withRentalRequest());
        row(history, 0).findViewById(R.id.btnReschedule).performClick();
        // Reschedule opens the ton-based form, which loads the stored request's details
        // asynchronously.
        RentalRequestDeviceTonBaseFormActivity form = next(history, RentalRequestDeviceTonBaseFormActivity.class);
        waitFor("the request's details", () -> text(form, R.id.txtInstallationLocation).length() > 0);
        // The installation location appears before the dependent spinners settle, so settle runs
        // before their selections are read.
        settle();
        assertEquals("Gamma Survey Meter", selected(form, R.id.spinDevice));
        assertEquals("Pune", selected(form, R.id.spinInstallationCity));
        assertEquals("411019", text(form, R.id.txtInstallationPincode));

        // Validation runs in a fixed order here: the device placeholder is refused first, then the
        // missing to date.
        select(form, R.id.spinDevice, "Select");
        tap(form, R.id.btnNext);
        assertEquals("Choose Rental Device/Service", lastToast());
        select(form, R.id.spinDevice, "Gamma Survey Meter");
        // Clears the toasts recorded so far, so the next check cannot pass on the earlier message.
        ShadowToast.reset();
        tap(form, R.id.btnNext);
        assertEquals("Choose To Date", lastToast());
        // Refusals in the form never reach the backend, so the stored status is unchanged.
        assertEquals("New Request", backend.request("RR-0001").optString("status"));

        LocalDate day = LocalDate.now().plusDays(10);
        tap(form, R.id.txtInspectionDate);
        form.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Inspection hours are chosen from a spinner; "4" is stored as inspection_hr below.
        select(form, R.id.spinInspectionHours, "4");
        select(form, R.id.spinInstallationState, "Select");
        tap(form, R.id.btnNext);
        assertEquals("Choose Installation State", lastToast());
        select(form, R.id.spinInstallationState, "Maharashtra");
        // Selecting the state loads that state's cities, so settle runs before Pune is picked.
        settle();
        select(form, R.id.spinInstallationCity, "Pune");
        tap(form, R.id.btnNext);
        // With no inspection quantity the backend refuses in a dialog and the stored status stays
        // New Request.
        waitFor("the refusal", () -> dialogMessage() != null && dialogMessage().startsWith("Enter the inspection quantity"));
        assertEquals("New Request", backend.request("RR-0001").optString("status"));
        done();

        type(form, R.id.txtInspectionQty, "3");
        tap(form, R.id.btnNext);
        waitFor("the answer", () -> "Rescheduled".equals(backend.request("RR-0001").optString("status")));
        waitFor("the message", () -> dialogMessage() != null && dialogMessage().contains("rescheduled"));
        JSONObject stored = backend.request("RR-0001");
        // The inspection date is stored in ISO form, matching LocalDate.toString, for example
        // 2030-03-17.
        assertEquals(day.toString(), stored.optString("inspection_date"));
        assertEquals("4", stored.optString("inspection_hr"));
        assertEquals("3", stored.optString("inspection_qty"));
        done();
        // After the success message the form moves on to the dashboard.
        next(form, DashboardActivity.class);

        // A newly launched dashboard reopens the history so the row is bound from the updated
        // request; a rescheduled row labels its date Inspection Date and keeps only Reschedule.
        View row = row(historyOf(launch(DashboardActivity.class)), 0);
        assertEquals("Rescheduled", rowText(row, R.id.txtStatus));
        assertEquals("Inspection Date", rowText(row, R.id.lblInspectionFromDate));
        assertEquals("3", rowText(row, R.id.txtInspectionQty));
        assertVisible(row, R.id.btnReschedule);
        assertGone(row, R.id.btnCancel, R.id.btnPayNow);
    }

    @Test
    public void aCustomerWithoutRequestsSeesAnEmptyList() {
        RentalRequestHistoryActivity history = historyOf(customerOnDashboard());
        RecyclerView list = history.findViewById(R.id.mRecyclerview);
        // An empty answer still sets an adapter, with zero rows and no dialog.
        waitFor("the list", () -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(dialogMessage());
    }

    @Test
    public void aHistoryTheBackendRefusesShowsItsMessageAndCloses() {
        DashboardActivity dashboard = customerOnDashboard();
        // Resetting the backend after login leaves the logged-in customer unknown to it, so the
        // history shows the backend's refusal text and finishes itself.
        backend.reset();
        RentalRequestHistoryActivity history = historyOf(dashboard);
        waitFor("the refusal", () -> "Unknown customer. Please log in again.".equals(dialogMessage()));
        done();
        assertTrue(history.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** A customer on the dashboard who asked for a Gamma Survey Meter through the new rental form. */
    private DashboardActivity withRentalRequest() {
        // The dates lie three and five days ahead, so they stay in the future whenever the test
        // runs.
        DashboardActivity dashboard = customerOnDashboard();
        tap(dashboard, R.id.layNewRequest);
        RentalRequestFormActivity form = next(dashboard, RentalRequestFormActivity.class);
        settle();
        select(form, R.id.spinDevice, "Gamma Survey Meter");
        LocalDate from = LocalDate.now().plusDays(3);
        tap(form, R.id.txtFromDate);
        form.onDateSet(null, from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        LocalDate to = from.plusDays(2);
        tap(form, R.id.txtToDate);
        form.onDateSet(null, to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        tap(form, R.id.txtInstallationLocation);
        // The intent the form started is used to build the picker, so the picker sees the same
        // extras.
        Intent pick = shadowOf(form).getNextStartedActivity();
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, pick).setup().get();
        // The picker's views are looked up by resource name at run time.
        typeByName(picker, "addressline1", "Plot 4");
        typeByName(picker, "addressline2", "MIDC Bhosari");
        typeByName(picker, "citydetails", "Pune");
        typeByName(picker, "state", "Maharashtra");
        typeByName(picker, "postalcode", "411019");
        typeByName(picker, "latitude", "18.63");
        typeByName(picker, "longitude", "73.84");
        picker.findViewById(picker.getResources().getIdentifier("fab_select_location", "id", picker.getPackageName())).performClick();
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are handed to the form by hand.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        tap(form, R.id.btnNext);
        // Next submits the request; an activity being started shows the backend answered, and it
        // must be the QR payment screen.
        waitFor("the payment screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        next(form, RentalRequestPaymentQRCodeActivity.class);
        return dashboard;
    }

    /** Dashboard, My Device, Rental History. */
    private static RentalRequestHistoryActivity historyOf(DashboardActivity dashboard) {
        tap(dashboard, R.id.layBuyedDevice);
        // Each call opens new My Device and history activities, so callers get a list loaded from
        // the backend's current state.
        MyDeviceActivity myDevice = next(dashboard, MyDeviceActivity.class);
        tap(myDevice, R.id.layRentalHistory);
        return next(myDevice, RentalRequestHistoryActivity.class);
    }

    /** The laid-out row at this position of the history list. */
    private static View row(Activity history, int position) {
        RecyclerView list = history.findViewById(R.id.mRecyclerview);
        // The adapter must hold more than position items, so row 0 needs at least one request.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // An exact 1080 by 4000 measure and layout makes the list bind holders for its rows; a
        // position that does not fit in that height has no holder, and itemView would then throw a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertVisible(View row, int... ids) {
        // The view's resource entry name is the assertion message, so a failure names the view.
        for (int id : ids) assertEquals(row.getResources().getResourceEntryName(id), View.VISIBLE, row.findViewById(id).getVisibility());
    }

    private static void assertGone(View row, int... ids) {
        for (int id : ids) assertEquals(row.getResources().getResourceEntryName(id), View.GONE, row.findViewById(id).getVisibility());
    }

    private static void typeByName(Activity activity, String idName, String value) {
        ((TextView) activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()))).setText(value);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // ISO-8859-1 maps each byte to one char, so binary content survives and a "%PDF" check
            // compares the first four bytes exactly.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
