package com.valnevo.radcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CalibrationTest extends AppTestBase {



    @Test
    public void bothStepsStoreTheCalibrationRequestWithItsDeviceDetails() {
        CalibrationCustomerFormActivity customer = customerStep(customerOnDashboard());
        assertEquals("9876543210", text(customer, R.id.txtMobile));
        type(customer, R.id.txtFullName, "");
        tap(customer, R.id.btnNext);
        assertEquals("Enter Name", lastToast());
        // The refused step starts no screen, so nothing can reach the device step.
        assertNull(shadowOf(customer).peekNextStartedActivity());

        type(customer, R.id.txtFullName, "Asha Rao");
        // Next on step 1 stores the request. Its record shows status New Request and the billing
        // city that was prefilled.
        CalibrationDeviceFormActivity device = submitCustomerStep(customer);
        JSONObject request = backend.request("CR-0001");
        assertEquals("New Request", request.optString("status"));
        assertEquals("Pune", request.optString("billing_city"));

        // Next with no device chosen is refused with a toast.
        tap(device, R.id.btnNext);
        assertEquals("Choose Device", lastToast());
        fillDeviceStep(device);
        tap(device, R.id.btnNext);
        // The result dialog's text carries the request number.
        assertTrue(awaitMessage().contains("CR-0001 submitted"));
        request = backend.request("CR-0001");
        assertEquals("Gamma Survey Meter", request.optString("device_name"));
        assertEquals("v2.0", request.optString("device_os_version"));
        assertEquals("GSM-1234", request.optString("device_serialno"));
        // fillDeviceStep passes 2024, 0, 15; the month is zero-based, so the stored date is
        // 2024-01-15.
        assertEquals("2024-01-15", request.optString("last_calibration_date"));
        assertEquals("2030-03-05", request.optString("calibration_request_date"));
        assertEquals("Ravi Kulkarni", request.optString("calibration_contact_person_name"));
        assertEquals("9812345678", request.optString("calibration_contact_person_mobile"));
        assertEquals("Plot 7, MIDC Bhosari", request.optString("installation_address"));
        assertEquals("Pune", request.optString("installation_city"));
        assertEquals("411026", request.optString("installation_pincode"));
        assertEquals("18.62", request.optString("installation_latitude"));
        done();
        next(device, DashboardActivity.class);
    }

    @Test
    public void stepOneRefusesPlaceholdersKeepsItsRequestWhenSentAgainAndStepTwoChecksPlaceAndContactMobile() {
        CalibrationCustomerFormActivity customer = customerStep(customerOnDashboard());
        // The placeholder state is refused before anything is sent.
        select(customer, R.id.spinBillingState, "Select");
        tap(customer, R.id.btnNext);
        assertEquals("Choose Billing State", lastToast());
        // Gujarat's cities lack Pune, so the city falls back to its placeholder.
        select(customer, R.id.spinBillingState, "Gujarat");
        // Waits until the list requests for Gujarat have been answered, so the check below sees
        // the city placeholder.
        settle();
        tap(customer, R.id.btnNext);
        assertEquals("Choose Billing City", lastToast());
        assertNull(backend.request("CR-0001"));
        select(customer, R.id.spinBillingState, "Maharashtra");
        // Settling before picking Pune keeps a late city-list answer from undoing the pick.
        settle();
        select(customer, R.id.spinBillingCity, "Pune");

        submitCustomerStep(customer);
        type(customer, R.id.txtBillingAddress, "14 MG Road");
        // Sending step 1 twice updates request 1, here its billing address, rather than creating
        // CR-0002.
        CalibrationDeviceFormActivity device = submitCustomerStep(customer);
        assertNull(backend.request("CR-0002"));
        assertEquals("14 MG Road", backend.request("CR-0001").optString("billing_address"));
        assertEquals("1", device.getIntent().getStringExtra("RequestID"));

        // The map picker closed without a pick leaves the place empty, and Next refuses it.
        fillDeviceStep(device);
        type(device, R.id.txtInstallationLocation, "");
        tap(device, R.id.txtInstallationLocation);
        Intent started = shadowOf(device).getNextStartedActivity();
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, started).setup().get();
        // Backing out of the picker yields a result with no place, handed back as the platform
        // would.
        picker.onBackPressed();
        shadowOf(device).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(device, R.id.btnNext);
        assertEquals("Enter Installation Address", lastToast());

        type(device, R.id.txtInstallationLocation, "Plot 7, MIDC Bhosari");
        type(device, R.id.txtContactPersonMobile, "12345");
        tap(device, R.id.btnNext);
        // Five digits are refused as a contact mobile. The stored serial number stays empty, so
        // step 2 was never sent.
        assertEquals("InValid Contact Person Mobile No.", lastToast());
        assertEquals("", backend.request("CR-0001").optString("device_serialno"));
    }

    @Test
    public void theHistoryListsTheRequestAndCancelsItWithAReason() {
        requestCalibration();
        CalibrationHistoryActivity history = openHistory();
        // firstRow lays the list out so the row's views exist before they are read.
        RecyclerView.ViewHolder row = firstRow(history);
        assertEquals("CR-0001", rowText(row, R.id.txtRequestNo));
        assertEquals("Gamma Survey Meter", rowText(row, R.id.txtDeviceName));
        assertEquals("GSM-1234", rowText(row, R.id.txtSerialNo));
        assertEquals("v2.0", rowText(row, R.id.txtDeviceOSVersion));
        assertEquals("2030-03-05", rowText(row, R.id.txtCalibrationRequestDate));
        assertEquals("Ravi Kulkarni", rowText(row, R.id.txtContactPersonName));
        assertEquals("Plot 7, MIDC Bhosari", rowText(row, R.id.txtInstallationLocation));
        assertEquals("New Request", rowText(row, R.id.txtStatus));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btnPayNow).getVisibility());

        row.itemView.findViewById(R.id.btnCancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Cancel Message", lastToast());
        // The empty reason is refused with a toast and leaves the stored status unchanged.
        assertEquals("New Request", backend.request("CR-0001").optString("status"));

        ((TextView) dialog.findViewById(R.id.txtMessage)).setText("Device sold");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // A successful cancel finishes the history screen, which reopens as a new instance read
        // below.
        waitFor("the history to reopen", history::isFinishing);
        assertEquals("Request CR-0001 cancelled.", lastToast());
        assertEquals("Cancelled", backend.request("CR-0001").optString("status"));
        assertEquals("Device sold", backend.request("CR-0001").optString("cancel_message"));

        row = firstRow(next(history, CalibrationHistoryActivity.class));
        assertEquals("Cancelled", rowText(row, R.id.txtStatus));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btnPayNow).getVisibility());
    }

    @Test
    public void payNowAfterTheQuoteRecordsABankTransferAndOnlinePaymentStaysUnpaid() throws Exception {
        requestCalibration();
        // The operator call quotes request 1, which turns its status to Accepted.
        assertTrue(operatorQuote("Calibration", "1").getBoolean("status"));
        CalibrationHistoryActivity history = openHistory();
        RecyclerView.ViewHolder row = firstRow(history);
        assertEquals("Accepted", rowText(row, R.id.txtStatus));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btnCancel).getVisibility());
        row.itemView.findViewById(R.id.btnPayNow).performClick();
        CalibrationPaymentQRCodeActivity quote = next(history, CalibrationPaymentQRCodeActivity.class);
        // 3500.00 installed in the home state: CGST and SGST 9% each, no IGST, discount or shipment.
        assertEquals("4130.00", text(quote, R.id.txtPayableAmt));
        assertEquals("315.00", text(quote, R.id.txtCGSTAmount));
        assertEquals(View.VISIBLE, quote.findViewById(R.id.trSGSTAmount).getVisibility());
        assertEquals(View.GONE, quote.findViewById(R.id.trIGSTAmount).getVisibility());
        assertEquals(View.GONE, quote.findViewById(R.id.trShippingCharges).getVisibility());

        // Paying online shows a Not paid page with the amount in double form, 4130.0, and leaves
        // the status Accepted.
        tap(quote, R.id.btnPayOnline);
        PaymentActivity online = next(quote, PaymentActivity.class);
        String page = shadowOf((WebView) online.findViewById(R.id.webkit)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Not paid"));
        assertTrue(page, page.contains("Amount: 4130.0"));
        assertEquals("Accepted", backend.request("CR-0001").optString("status"));

        // The quote screen is still the one the test holds, so the bank-transfer route is tapped
        // on it.
        tap(quote, R.id.btnPaymentDetails);
        CalibrationPaymentConfirmationFormActivity form = next(quote, CalibrationPaymentConfirmationFormActivity.class);
        tap(form, R.id.btnSubmit);
        assertEquals("Enter Payment Bank Details or Upload Payment Details.", lastToast());
        type(form, R.id.txtBankName, "State Bank of India");
        // A bank name alone is refused; the reference number is checked next.
        tap(form, R.id.btnSubmit);
        assertEquals("Enter Reference No.", lastToast());

        type(form, R.id.txtReferenceNo, "UTR12345");
        type(form, R.id.txtAmount, "4130.00");
        tap(form, R.id.txtPaymentDate);
        // Month 0 is January, so the stored payment date is 2030-01-09.
        form.onDateSet(null, 2030, 0, 9);
        attachProof(form);
        tap(form, R.id.btnSubmit);
        assertTrue(awaitMessage().contains("CR-0001 recorded"));
        JSONObject request = backend.request("CR-0001");
        assertEquals("Success", request.optString("status"));
        JSONObject payment = request.getJSONObject("payment");
        assertEquals("State Bank of India", payment.optString("bank_name"));
        assertEquals("UTR12345", payment.optString("reference_no"));
        assertEquals("4130.00", payment.optString("paid_amount"));
        assertEquals("2030-01-09", payment.optString("payment_date"));
        assertTrue(Arrays.equals(PNG, (byte[]) payment.get("file_bytes")));
        done();
        next(form, DashboardActivity.class);

        row = firstRow(openHistory());
        assertEquals("Success", rowText(row, R.id.txtStatus));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.btnPayNow).getVisibility());
    }

    @Test
    public void aQuoteThatCannotBeReadClosesItsPaymentScreen() {
        // The quantity is a word where a number is expected. The screen must toast its error and
        // close.
        assertUnreadableQuoteCloses(CalibrationPaymentQRCodeActivity.class, "{\"request_id\":\"1\",\"unit_amount\":\"3500.00\",\"qty\":\"one\"}");
    }

    // ---------------------------------------------------------------- helpers

    /** The dashboard's calibration tile: step 1 with the customer's details and lists loaded. */
    private static CalibrationCustomerFormActivity customerStep(DashboardActivity dashboard) {
        tap(dashboard, R.id.layCallibrationRequest);
        CalibrationCustomerFormActivity customer = next(dashboard, CalibrationCustomerFormActivity.class);
        // The name filling in shows the customer's details have arrived. The spinners are awaited
        // separately because their lists load on their own. Position 0 is the placeholder, so a
        // position above 0 means a real pick.
        waitFor("the customer details", () -> text(customer, R.id.txtFullName).equals("Asha Rao"));
        Spinner state = customer.findViewById(R.id.spinBillingState);
        Spinner city = customer.findViewById(R.id.spinBillingCity);
        waitFor("the billing city", () -> state.getSelectedItemPosition() > 0 && city.getSelectedItemPosition() > 0);
        return customer;
    }

    /** Next on step 1: step 2 with its lists loaded. */
    private static CalibrationDeviceFormActivity submitCustomerStep(CalibrationCustomerFormActivity customer) {
        tap(customer, R.id.btnNext);
        // The device step starts only after the backend answers, so the started intent is awaited
        // before next reads it.
        waitFor("the device step", () -> shadowOf(customer).peekNextStartedActivity() != null);
        CalibrationDeviceFormActivity device = next(customer, CalibrationDeviceFormActivity.class);
        waitForList(device, R.id.spinDevice);
        // The device, OS version and state lists load separately; each must hold more than its
        // placeholder before select can find an entry.
        waitForList(device, R.id.spinDeviceOSVersion);
        waitForList(device, R.id.spinInstallationState);
        return device;
    }

    /** Fills step 2 as a user would: lists, fields, both dates and the place through the map picker. */
    private static void fillDeviceStep(CalibrationDeviceFormActivity device) {
        select(device, R.id.spinDevice, "Gamma Survey Meter");
        select(device, R.id.spinDeviceOSVersion, "v2.0");
        type(device, R.id.txtDeviceSerialNo, "GSM-1234");
        tap(device, R.id.txtLastCalibrationDate);
        // Both dates are set through onDateSet with a zero-based month after tapping their field:
        // 2030, 2, 5 is stored as 2030-03-05.
        device.onDateSet(null, 2024, 0, 15);
        tap(device, R.id.txtCalibrationRequestDate);
        device.onDateSet(null, 2030, 2, 5);
        type(device, R.id.txtContactPersonName, "Ravi Kulkarni");
        type(device, R.id.txtContactPersonMobile, "9812345678");

        tap(device, R.id.txtInstallationLocation);
        Intent started = shadowOf(device).getNextStartedActivity();
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, started).setup().get();
        // Some picker ids come from the library's R class; the rest are looked up by name through
        // id.
        type(picker, com.eldavex.maplocationpicker.R.id.addressline1, "Plot 7");
        type(picker, com.eldavex.maplocationpicker.R.id.addressline2, "MIDC Bhosari");
        type(picker, com.eldavex.maplocationpicker.R.id.citydetails, "Pune");
        type(picker, id(picker, "state"), "Maharashtra");
        type(picker, id(picker, "postalcode"), "411026");
        type(picker, id(picker, "latitude"), "18.62");
        type(picker, id(picker, "longitude"), "73.85");
        tap(picker, com.eldavex.maplocationpicker.R.id.fab_select_location);
        // The picker's result code and intent are handed back to the device step as the platform
        // would deliver them.
        shadowOf(device).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Spinner state = device.findViewById(R.id.spinInstallationState);
        Spinner city = device.findViewById(R.id.spinInstallationCity);
        // The picked state and city are selected only once their lists load, so both positions
        // must move past the placeholder.
        waitFor("the installation place", () -> state.getSelectedItemPosition() > 0 && city.getSelectedItemPosition() > 0);
        assertEquals("Plot 7, MIDC Bhosari", text(device, R.id.txtInstallationLocation));
    }

    /** A customer's calibration request through both steps; back on the dashboard. */
    private void requestCalibration() {
        CalibrationDeviceFormActivity device = submitCustomerStep(customerStep(customerOnDashboard()));
        fillDeviceStep(device);
        tap(device, R.id.btnNext);
        // The message text is not checked here; the dialog only has to appear before Done is
        // tapped.
        awaitMessage();
        done();
        next(device, DashboardActivity.class);
    }

    /** The dashboard's My Device tile, then its calibration tile. */
    private static CalibrationHistoryActivity openHistory() {
        // Launches a new dashboard, then follows its My Device tile to the calibration history.
        DashboardActivity dashboard = launch(DashboardActivity.class);
        tap(dashboard, R.id.layBuyedDevice);
        MyDeviceActivity myDevice = next(dashboard, MyDeviceActivity.class);
        tap(myDevice, R.id.layCalibrationRequest);
        return next(myDevice, CalibrationHistoryActivity.class);
    }

    /** The first row of the loaded history list, laid out. */
    private static RecyclerView.ViewHolder firstRow(CalibrationHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.mRecyclerview);
        waitFor("the history list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the RecyclerView bind its
        // rows. Without it, position 0 has no view holder even though the adapter holds the item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(0);
    }

    private static String rowText(RecyclerView.ViewHolder row, int id) {
        // Reads a text view inside the row's item view; it fails with a cast or null error if the
        // id is not a TextView in that row.
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static int id(Activity activity, String name) {
        // Resolves a view id by name in the activity's package; getIdentifier gives 0 when no such
        // id exists.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
