package com.valnevo.radcomm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldavex.maplocationpicker.LocationPickerActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BuyDeviceTest extends AppTestBase {

    @Test
    public void buyingADeviceStoresTheRequestWithItsDeviceDetails() {
        // customerStep waits until the billing state and city are prefilled, so clearing the name
        // leaves it as the only missing field.
        BuyDeviceCustomerWizardFormActivity customer = customerStep(customerOnDashboard());
        type(customer, R.id.txtFullName, "");
        tap(customer, R.id.btnNext);
        assertEquals("Enter Name", lastToast());
        assertNull(backend.request("BR-0001"));

        type(customer, R.id.txtFullName, "Asha Rao");
        tap(customer, R.id.btnNext);
        BuyDeviceDeviceWizardFormActivity device = deviceStep(customer);
        // The record exists as soon as the customer step is accepted, before any device is chosen,
        // with status New Request.
        assertEquals("New Request", backend.request("BR-0001").optString("status"));
        assertEquals("Asha Rao", backend.request("BR-0001").optString("full_name"));

        // Next with the device list still on its placeholder is refused with a toast.
        tap(device, R.id.btnNext);
        assertEquals("Choose Device", lastToast());

        select(device, R.id.spinDevice, "Personal Dosimeter");
        // Ticking same-as-billing copies the billing address and pincode. It also picks the
        // billing state and city, whose lists answer separately, hence the wait below.
        tap(device, R.id.cbSabeAsBillingAddress);
        assertEquals("12 MG Road", text(device, R.id.txtInstallationLocation));
        assertEquals("411001", text(device, R.id.txtInstallationPincode));
        waitForPlace(device, R.id.spinInstallationState, "Maharashtra", R.id.spinInstallationCity, "Pune");
        // No map pick was made on this path, which is why the latitude below is stored empty.
        pickDates(device, "2031-03-05", "2031-03-09");
        type(device, R.id.txtRemarks, "Deliver to the lab");
        tap(device, R.id.btnNext);

        waitFor("the message", () -> dialogMessage() != null && dialogMessage().startsWith("Buy request"));
        JSONObject r = backend.request("BR-0001");
        assertEquals("Personal Dosimeter", r.optString("device_name"));
        assertEquals("Pune", r.optString("installation_city"));
        assertEquals("2031-03-05", r.optString("from_date"));
        assertEquals("2031-03-09", r.optString("to_date"));
        assertEquals("Deliver to the lab", r.optString("remarks"));
        assertEquals("", r.optString("installation_latitude"));
        // Done on the result dialog leads back to the dashboard, which next checks is the screen
        // started.
        done();
        next(device, DashboardActivity.class);
    }

    @Test
    public void aQuoteThatCannotBeReadClosesItsPaymentScreen() {
        // The payment info carries only a request id and a unit amount. The screen must toast its
        // error and finish rather than show the quote.
        assertUnreadableQuoteCloses(BuyRequestPaymentQRCodeActivity.class, "{\"request_id\":\"1\",\"unit_amount\":\"45000.00\"}");
    }

    @Test
    public void theHistoryListsTheRequestAndCancelsItWithAReason() {
        DashboardActivity dashboard = customerOnDashboard();
        // buy leaves the test on the dashboard, so the history is opened from the same instance.
        buy(dashboard);
        BuyDeviceHistoryActivity history = history(dashboard);
        View row = row(history);
        assertEquals("BR-0001", ((TextView) row.findViewById(R.id.txtRequestNo)).getText().toString());
        assertEquals("New Request", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
        // Before a quote only Cancel is offered; Pay Now stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.btnPayNow).getVisibility());

        row.findViewById(R.id.btnCancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Submitting the cancel dialog with an empty reason is refused with a toast, and the
        // dialog stays usable for the second try.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Cancel Message", lastToast());
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText("Bought elsewhere");
        dialog.findViewById(R.id.btnSubmit).performClick();

        // A successful cancel finishes this history screen and starts a fresh one, which is picked
        // up below through next.
        waitFor("the cancel", history::isFinishing);
        assertEquals("Request BR-0001 cancelled.", lastToast());
        assertEquals("Cancelled", backend.request("BR-0001").optString("status"));
        assertEquals("Bought elsewhere", backend.request("BR-0001").optString("cancel_message"));
        View cancelled = row(next(history, BuyDeviceHistoryActivity.class));
        // Once cancelled, the row offers neither action.
        assertEquals(View.GONE, cancelled.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.btnPayNow).getVisibility());
    }

    @Test
    public void payingNowAfterTheQuoteRecordsABankTransfer() throws Exception {
        DashboardActivity dashboard = customerOnDashboard();
        buy(dashboard);
        assertTrue(operatorQuote("BuyDevice", "1").getBoolean("status"));
        BuyDeviceHistoryActivity history = history(dashboard);
        View row = row(history);
        // Once quoted, Cancel is hidden and Pay Now shown.
        assertEquals(View.GONE, row.findViewById(R.id.btnCancel).getVisibility());
        row.findViewById(R.id.btnPayNow).performClick();
        BuyRequestPaymentQRCodeActivity quote = next(history, BuyRequestPaymentQRCodeActivity.class);
        String grand = backend.request("BR-0001").optString("grand_amount");
        assertEquals(grand, text(quote, R.id.txtPayableAmt));
        assertEquals("45000.00", text(quote, R.id.txtAmount));
        // Row visibility follows the quote. A purchase has no per-day rent or discount but does
        // ship. Billing and installation are both in Maharashtra, so CGST shows and IGST does not.
        assertEquals(View.GONE, quote.findViewById(R.id.trRentPerDay).getVisibility());
        assertEquals(View.GONE, quote.findViewById(R.id.trDiscountAmount).getVisibility());
        assertEquals(View.VISIBLE, quote.findViewById(R.id.trShippingCharges).getVisibility());
        assertEquals(View.GONE, quote.findViewById(R.id.trIGSTAmount).getVisibility());
        assertEquals(View.VISIBLE, quote.findViewById(R.id.trCGSTAmount).getVisibility());

        tap(quote, R.id.btnPaymentDetails);
        BuyPaymentConfirmationFormActivity form = next(quote, BuyPaymentConfirmationFormActivity.class);
        // An empty form is refused before anything is sent.
        tap(form, R.id.btnSubmit);
        assertEquals("Enter Payment Bank Details or Upload Payment Details.", lastToast());
        type(form, R.id.txtBankName, "State Bank of India");
        type(form, R.id.txtReferenceNo, "UTR123456");
        type(form, R.id.txtAmount, grand);
        tap(form, R.id.txtPaymentDate);
        // onDateSet takes a zero-based month, so 2030, 0, 15 is stored as 2030-01-15.
        form.onDateSet(null, 2030, 0, 15);
        attachProof(form);
        tap(form, R.id.btnSubmit);

        waitFor("the message", () -> dialogMessage() != null && dialogMessage().startsWith("Payment details"));
        JSONObject r = backend.request("BR-0001");
        assertEquals("Success", r.optString("status"));
        assertEquals("UTR123456", r.getJSONObject("payment").optString("reference_no"));
        assertEquals("2030-01-15", r.getJSONObject("payment").optString("payment_date"));
        assertEquals("Offline", r.getJSONObject("payment").optString("mode"));
        assertArrayEquals(PNG, (byte[]) r.getJSONObject("payment").get("file_bytes"));
        done();
        // Done returns to a dashboard, from which the history is opened again to show the paid
        // row.
        View paid = row(history(next(form, DashboardActivity.class)));
        assertEquals("Success", ((TextView) paid.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals(View.GONE, paid.findViewById(R.id.btnPayNow).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.btnCancel).getVisibility());
    }

    @Test
    public void aRefusedCustomerStepStaysOpenAndSendingItAgainKeepsTheSameRequest() {
        BuyDeviceCustomerWizardFormActivity customer = customerStep(customerOnDashboard());
        // Picking the placeholder state makes Next refuse it.
        select(customer, R.id.spinBillingState, "Select");
        tap(customer, R.id.btnNext);
        assertEquals("Choose Billing State", lastToast());

        // Gujarat's cities lack Pune, so the city falls back to its placeholder.
        select(customer, R.id.spinBillingState, "Gujarat");
        // Surat being listed shows Gujarat's cities have arrived. settle then waits out the
        // remaining requests, so a late answer cannot change the city again.
        waitFor("the cities of Gujarat", () -> lists(customer, R.id.spinBillingCity, "Surat"));
        settle();
        tap(customer, R.id.btnNext);
        assertEquals("Choose Billing City", lastToast());
        assertNull(backend.request("BR-0001"));
        // Refused: no record stored and no screen started.
        assertNull(shadowOf(customer).peekNextStartedActivity());
        select(customer, R.id.spinBillingCity, "Surat");
        tap(customer, R.id.btnNext);
        BuyDeviceDeviceWizardFormActivity device = deviceStep(customer);
        // The chosen city travels to the device step as an intent extra.
        assertEquals("Surat", device.getIntent().getStringExtra("BillingCity"));
        // Back finishes only the device step; the customer step stays open with its request
        // already stored.
        tap(device, R.id.btnBack);
        assertTrue(device.isFinishing());

        type(customer, R.id.txtBillingAddress, "7 Ring Road");
        tap(customer, R.id.btnNext);
        BuyDeviceDeviceWizardFormActivity again = deviceStep(customer);
        // Sending the customer step again updates request 1 rather than creating BR-0002, and the
        // device step receives the same RequestID.
        assertEquals("1", again.getIntent().getStringExtra("RequestID"));
        assertEquals("7 Ring Road", backend.request("BR-0001").optString("billing_address"));
        assertEquals("Gujarat", backend.request("BR-0001").optString("billing_state"));
        assertNull(backend.request("BR-0002"));
    }

    @Test
    public void theMapPickerSetsTheInstallationPlace() {
        BuyDeviceCustomerWizardFormActivity customer = customerStep(customerOnDashboard());
        // Next is accepted at once because customerStep leaves every customer field filled.
        tap(customer, R.id.btnNext);
        BuyDeviceDeviceWizardFormActivity device = deviceStep(customer);
        select(device, R.id.spinDevice, "Contamination Monitor");

        tap(device, R.id.txtInstallationLocation);
        // Tapping the location field starts the map picker for a result; the picker is built here
        // from that same intent.
        Intent pick = shadowOf(device).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), pick.getComponent().getClassName());
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, pick).setup().get();
        String[][] parts = {{"addressline1", "Plot 4"}, {"addressline2", "GIDC Sachin"}, {"citydetails", "Surat"},
                {"state", "Gujarat"}, {"postalcode", "394230"}, {"latitude", "21.08"}, {"longitude", "72.88"}};
        for (String[] part : parts) {
            // The picker's view ids belong to the library and are looked up by name in the
            // picker's package.
            type(picker, picker.getResources().getIdentifier(part[0], "id", picker.getPackageName()), part[1]);
        }
        // Selecting finishes the picker with a result. That result is handed back to the device
        // step as the platform would.
        tap(picker, picker.getResources().getIdentifier("fab_select_location", "id", picker.getPackageName()));
        assertTrue(picker.isFinishing());
        shadowOf(device).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The two address lines are joined with a comma and a space. The picked state and city are
        // then selected once their lists load.
        assertEquals("Plot 4, GIDC Sachin", text(device, R.id.txtInstallationLocation));
        assertEquals("394230", text(device, R.id.txtInstallationPincode));
        waitForPlace(device, R.id.spinInstallationState, "Gujarat", R.id.spinInstallationCity, "Surat");
        // A one-day span, with the same from and to date, is accepted.
        pickDates(device, "2031-03-05", "2031-03-05");
        tap(device, R.id.btnNext);

        waitFor("the message", () -> dialogMessage() != null && dialogMessage().startsWith("Buy request"));
        JSONObject r = backend.request("BR-0001");
        assertEquals("Plot 4, GIDC Sachin", r.optString("installation_address"));
        assertEquals("Surat", r.optString("installation_city"));
        // Coordinates from the picker are stored as entered, unlike the empty latitude of a
        // same-as-billing address.
        assertEquals("21.08", r.optString("installation_latitude"));
        assertEquals("72.88", r.optString("installation_longitude"));
    }

    @Test
    public void payingOnlineIsAnsweredUnpaid() throws Exception {
        DashboardActivity dashboard = customerOnDashboard();
        buy(dashboard);
        assertTrue(operatorQuote("BuyDevice", "1").getBoolean("status"));
        BuyDeviceHistoryActivity history = history(dashboard);
        row(history).findViewById(R.id.btnPayNow).performClick();
        BuyRequestPaymentQRCodeActivity quote = next(history, BuyRequestPaymentQRCodeActivity.class);
        tap(quote, R.id.btnPayOnline);
        PaymentActivity payment = next(quote, PaymentActivity.class);
        // The payment screen loads its page into the WebView as HTML data, which the shadow keeps
        // for inspection.
        String page = shadowOf((WebView) payment.findViewById(R.id.webkit)).getLastLoadDataWithBaseURL().data;
        // The page shows the amount in double form: a grand amount of 53100.00 appears as 53100.0,
        // matching String.valueOf of the parsed value.
        double grand = Double.parseDouble(backend.request("BR-0001").optString("grand_amount"));
        assertTrue(page, page.contains("BR-0001") && page.contains("Not paid") && page.contains(String.valueOf(grand)));
        // Paying online leaves the request Accepted with no payment recorded.
        assertEquals("Accepted", backend.request("BR-0001").optString("status"));
        assertFalse(backend.request("BR-0001").has("payment"));
    }

    // ---------------------------------------------------------------- helpers

    private BuyDeviceCustomerWizardFormActivity customerStep(DashboardActivity dashboard) {
        // The billing state and city are prefilled from the signed-up customer, so the step is
        // returned only once both lists show them.
        tap(dashboard, R.id.layBuyNewDevice);
        BuyDeviceCustomerWizardFormActivity customer = next(dashboard, BuyDeviceCustomerWizardFormActivity.class);
        waitForPlace(customer, R.id.spinBillingState, "Maharashtra", R.id.spinBillingCity, "Pune");
        assertEquals("9876543210", text(customer, R.id.txtMobile));
        return customer;
    }

    /** The device step, once its device, state and (still empty) city lists have loaded. */
    private BuyDeviceDeviceWizardFormActivity deviceStep(BuyDeviceCustomerWizardFormActivity customer) {
        // The device step is started only after the backend answers the customer step, so the
        // started intent is awaited before next reads it.
        waitFor("the device step", () -> shadowOf(customer).peekNextStartedActivity() != null);
        BuyDeviceDeviceWizardFormActivity device = next(customer, BuyDeviceDeviceWizardFormActivity.class);
        waitForList(device, R.id.spinDevice);
        waitForList(device, R.id.spinInstallationState);
        // The city list only needs an adapter: it has no real entries until a state is chosen.
        waitFor("the city list", () -> ((Spinner) device.findViewById(R.id.spinInstallationCity)).getAdapter() != null);
        return device;
    }

    /** Sends a buy request of a Gamma Survey Meter for Pune through both wizard steps. */
    private void buy(DashboardActivity dashboard) {
        BuyDeviceCustomerWizardFormActivity customer = customerStep(dashboard);
        tap(customer, R.id.btnNext);
        BuyDeviceDeviceWizardFormActivity device = deviceStep(customer);
        select(device, R.id.spinDevice, "Gamma Survey Meter");
        tap(device, R.id.cbSabeAsBillingAddress);
        waitForPlace(device, R.id.spinInstallationState, "Maharashtra", R.id.spinInstallationCity, "Pune");
        pickDates(device, "2031-03-05", "2031-03-09");
        tap(device, R.id.btnNext);
        waitFor("the message", () -> dialogMessage() != null && dialogMessage().startsWith("Buy request"));
        done();
    }

    /**
     * Dates are given as year-month-day strings and split into fields, with the month made
     * zero-based, so 2031-03-05 becomes 2031, 2, 5. Each field is tapped, as a user would, before
     * its onDateSet call.
     */
    private static void pickDates(BuyDeviceDeviceWizardFormActivity device, String from, String to) {
        tap(device, R.id.txtFromDate);
        String[] f = from.split("-");
        device.onDateSet(null, Integer.parseInt(f[0]), Integer.parseInt(f[1]) - 1, Integer.parseInt(f[2]));
        tap(device, R.id.txtToDate);
        String[] t = to.split("-");
        device.onDateSet(null, Integer.parseInt(t[0]), Integer.parseInt(t[1]) - 1, Integer.parseInt(t[2]));
    }

    private BuyDeviceHistoryActivity history(DashboardActivity dashboard) {
        // History is two screens deep: the dashboard's My Device tile, then its buy history tile.
        tap(dashboard, R.id.layBuyedDevice);
        MyDeviceActivity myDevice = next(dashboard, MyDeviceActivity.class);
        tap(myDevice, R.id.layBuyedDeviceHistory);
        return next(myDevice, BuyDeviceHistoryActivity.class);
    }

    /** The first row of the history, once the list has loaded. */
    private static View row(BuyDeviceHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.mRecyclerview);
        // Rows exist as children only once the list has been laid out with data. Each test here
        // stores a single request, so the first child is that request.
        waitFor("the history", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** Waits until the state and city lists, which load apart, both show this place selected. */
    private static void waitForPlace(Activity activity, int stateId, String state, int cityId, String city) {
        // Returns only when both spinners show the given titles together, since either list may
        // answer first and reset the other's pick.
        waitFor(state + " and " + city, () -> state.equals(selected(activity, stateId)) && city.equals(selected(activity, cityId)));
    }

    /**
     * Compares against the adapter's items, unlike select, which reads each row's title view.
     * Answers true if any entry equals the title.
     */
    private static boolean lists(Activity activity, int spinnerId, String title) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (title.equals(spinner.getAdapter().getItem(i))) {
                return true;
            }
        }
        return false;
    }
}
