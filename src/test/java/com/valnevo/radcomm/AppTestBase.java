package com.valnevo.radcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.RequestQueue;
import com.valnevo.backend.BackendStandIn;
import com.valnevo.utils.AppController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the backend stand-in on this machine, and walks it as a
 * user would: taps views, fills fields and follows the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendStandIn backend;

    /** Requests of the app's shared Volley queue not yet answered. */
    private final AtomicInteger pending = new AtomicInteger();

    @Before
    public void startBackend() {
        backend = BackendStandIn.start();
        backend.reset();
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.decrementAndGet();
        });
    }

    /**
     * Waits until every list and detail request has been answered: some forms ask for a list more
     * than once, and a late answer would undo a pick made in between.
     */
    protected void settle() {
        waitFor("the screen's lists", () -> pending.get() == 0);
    }

    /** Runs the main looper until the condition holds, while Volley answers on its own threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that `from` started last, started in turn; fails if it is another one. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view to tap", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the spinner entry with this title, as a user would, and lets its listener run. */
    protected static void select(Activity activity, int spinnerId, String title) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (title.equals(((TextView) spinner.getAdapter().getView(i, null, spinner).findViewById(R.id.txtTitle)).getText().toString())) {
                spinner.setSelection(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(title + " is not in the list");
    }

    /** The title of the spinner's selected entry, or null before its list is there. */
    protected static String selected(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        if (spinner.getAdapter() == null || spinner.getSelectedItemPosition() < 0) {
            return null;
        }
        return String.valueOf(spinner.getAdapter().getItem(spinner.getSelectedItemPosition()));
    }

    protected static void waitForList(Activity activity, int spinnerId) {
        Spinner spinner = activity.findViewById(spinnerId);
        waitFor("a list to load", () -> spinner.getCount() > 1);
    }

    /** Signs a customer up through the app's signup form; answers the login screen it returns to. */
    protected LoginActivity signUp(String mobile, String email) {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.btnSignup);
        SignupFormActivity signup = next(login, SignupFormActivity.class);
        waitForList(signup, R.id.spinBillingState);
        type(signup, R.id.txtCompanyName, "Acme Testing Pvt Ltd");
        type(signup, R.id.txtFullName, "Asha Rao");
        type(signup, R.id.txtMobile, mobile);
        type(signup, R.id.txtEmail, email);
        type(signup, R.id.txtGSTIN, "NA");
        type(signup, R.id.txtBillingAddress, "12 MG Road");
        type(signup, R.id.txtBillingPincode, "411001");
        select(signup, R.id.spinBillingState, "Maharashtra");
        settle();
        select(signup, R.id.spinBillingCity, "Pune");
        tap(signup, R.id.btnSignup);
        waitFor("the login screen", () -> signup.isFinishing());
        return next(signup, LoginActivity.class);
    }

    /** Logs in with the code that the backend mailed; answers the dashboard. */
    protected DashboardActivity logIn(LoginActivity login, String mobile) {
        type(login, R.id.txtMobile, mobile);
        tap(login, R.id.btnLogin);
        waitFor("the OTP screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        OTPActivity otp = next(login, OTPActivity.class);
        enterCode(otp, backend.lastCode(mobile));
        tap(otp, R.id.btnSubmit);
        waitFor("the dashboard", () -> otp.isFinishing());
        return next(otp, DashboardActivity.class);
    }

    protected static void enterCode(OTPActivity otp, String code) {
        int[] boxes = {R.id.otp_one_edit_text, R.id.otp_two_edit_text, R.id.otp_three_edit_text, R.id.otp_four_edit_text};
        for (int i = 0; i < boxes.length; i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
    }

    /** A customer signed up and logged in through the app, on the dashboard. */
    protected DashboardActivity customerOnDashboard() {
        return logIn(signUp("9876543210", "asha@example.com"), "9876543210");
    }

    /** A 1x1 PNG, the picture the tests attach. */
    protected static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** Picks the payment proof through the confirmation form's gallery choice, as the image picker answers. */
    protected static void attachProof(RentalPaymentConfirmationFormActivity form) throws IOException {
        File png = new File(form.getCacheDir(), "proof.png");
        Files.write(png.toPath(), PNG);
        tap(form, R.id.btnChoosePhoto);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(png.getPath(), text(form, R.id.txtPathPhoto));
    }

    /** Opens a quote screen on payment info it cannot read: it says so and closes. */
    protected static void assertUnreadableQuoteCloses(Class<? extends Activity> screen, String paymentInfo) {
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("paymentInfo", paymentInfo);
        assertTrue(Robolectric.buildActivity(screen, pay).setup().get().isFinishing());
        assertEquals("Error getting payment details", lastToast());
    }

    /** Waits for the app's message dialog and answers its text. */
    protected static String awaitMessage() {
        waitFor("the message dialog", () -> dialogMessage() != null);
        return dialogMessage();
    }

    /** Taps the positive button ("Done") of the dialog shown last. */
    protected static void done() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The back office quotes a request (RentalDevice, BuyDevice or Calibration): the stand-in's operator call. */
    protected JSONObject operatorQuote(String requestType, String requestId) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "operator/quote").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("request_type=" + requestType + "&request_id=" + requestId).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The message of the app's dialog shown last, or null when none is showing (progress dialogs aside). */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
