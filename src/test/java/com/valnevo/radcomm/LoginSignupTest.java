/*
 * Checks the launcher entry, customer signup and login by mailed code under Robolectric against
 * the fake backend kept by the base class, whose stored customers and last sent codes the tests
 * read back. Signup validation is checked one field at a time through the toast each refusal
 * shows. Login follows the path from the login screen to the OTP screen and then to the dashboard,
 * waiting for each step that finishes later.
 */
package com.valnevo.radcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginSignupTest extends AppTestBase {

    @Test
    public void theLauncherShowsTheLoginScreen() {
        // The launch intent is resolved from the manifest, so this checks which screen opens
        // first.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valnevo.radcomm");
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.txtMobile).getVisibility());
    }

    @Test
    public void signingUpStoresTheCustomerAndReturnsToLogin() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.btnSignup);
        SignupFormActivity signup = next(login, SignupFormActivity.class);
        // Submitting the empty form shows that company name is the first field reported.
        tap(signup, R.id.btnSignup);
        assertEquals("Enter Company Name", lastToast());

        signUp("9876543210", "asha@example.com");
        // The backend's stored record is read directly, so these checks see what the form actually
        // sent.
        assertEquals("9876543210", backend.customers().get(0).optString("mobile"));
        assertEquals("Pune", backend.customers().get(0).optString("billing_city"));
        // Only that some message was shown is checked here.
        assertTrue(lastToast().length() > 0);
    }

    @Test
    public void aSignupWithoutStateOrCityOrWithATakenMobileIsRefused() {
        signUp("9876543210", "asha@example.com");
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.btnSignup);
        SignupFormActivity signup = next(login, SignupFormActivity.class);
        // The state list must be loaded before the form is filled and submitted.
        waitForList(signup, R.id.spinBillingState);
        type(signup, R.id.txtCompanyName, "Other Ltd");
        type(signup, R.id.txtFullName, "Ravi");
        type(signup, R.id.txtMobile, "9876543210");
        type(signup, R.id.txtEmail, "ravi@example.com");
        type(signup, R.id.txtGSTIN, "27ABCDE1234F1Z5");
        type(signup, R.id.txtBillingAddress, "1 Ring Road");
        type(signup, R.id.txtBillingPincode, "380001");
        // Every text field is valid, so the first refusal must come from the state that was not
        // chosen.
        tap(signup, R.id.btnSignup);
        assertEquals("Choose Billing State", lastToast());
        select(signup, R.id.spinBillingState, "Gujarat");
        // Choosing a state loads that state's cities, which must arrive before the city can be
        // checked.
        waitForList(signup, R.id.spinBillingCity);
        tap(signup, R.id.btnSignup);
        assertEquals("Choose Billing City", lastToast());
        select(signup, R.id.spinBillingCity, "Surat");
        tap(signup, R.id.btnSignup);
        awaitMessage();
        // The mobile already belongs to the first signup, so the backend still holds only one
        // customer.
        assertEquals(1, backend.customers().size());
    }

    @Test
    public void loggingInWithTheMailedCodeReachesTheDashboard() {
        LoginActivity login = signUp("9876543210", "asha@example.com");
        // A five-digit number is refused on the login screen itself, so no activity starts.
        type(login, R.id.txtMobile, "98765");
        tap(login, R.id.btnLogin);
        assertEquals("InValid Mobile No.", lastToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.txtMobile, "9876543210");
        tap(login, R.id.btnLogin);
        waitFor("the OTP screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        OTPActivity otp = next(login, OTPActivity.class);
        // The mask keeps the first two and last two digits: 9876543210 is shown as 98******10.
        assertEquals("98******10", text(otp, R.id.txtMobileNo));

        String code = backend.lastCode("9876543210");
        // Whichever of two fixed codes differs from the real one is entered, so the code entered
        // is always wrong.
        enterCode(otp, code.equals("1111") ? "2222" : "1111");
        // Clearing toasts lets the wait below see only the refusal for this submission.
        ShadowToast.reset();
        tap(otp, R.id.btnSubmit);
        waitFor("the refusal", () -> lastToast() != null && !lastToast().isEmpty());
        assertNull(shadowOf(otp).peekNextStartedActivity());

        // The countdown goes on after the wrong code and ends by offering a new code.
        assertEquals(View.INVISIBLE, otp.findViewById(R.id.btn_resendOTP).getVisibility());
        // Advancing the main looper by 60 seconds runs the countdown to its end on simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("00:00", text(otp, R.id.input_timer));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.btn_resendOTP).getVisibility());
        tap(otp, R.id.btn_resendOTP);
        waitFor("the new code", () -> lastToast().startsWith("A new code was sent"));
        // The resend issues a new code, so it is read again from the backend.
        code = backend.lastCode("9876543210");
        enterCode(otp, code);
        tap(otp, R.id.btnSubmit);
        // The OTP screen finishes as it opens the dashboard.
        waitFor("the dashboard", otp::isFinishing);
        next(otp, DashboardActivity.class);
    }

    @Test
    public void anUnknownMobileIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        // This number was never signed up in this test.
        type(login, R.id.txtMobile, "9123456780");
        tap(login, R.id.btnLogin);
        awaitMessage();
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
