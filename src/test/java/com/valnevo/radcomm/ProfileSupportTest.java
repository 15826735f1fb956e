/*
 * Covers the profile form and the support request form, both reached from the dashboard. The tests
 * check what the forms load from the fake backend, the toast each local check shows, the dialog
 * each backend answer shows and what the backend stored afterwards. The openers wait for spinner
 * lists and for the preselected city before returning, because these choices arrive after the
 * screen starts and a city list depends on the chosen state. Pictures go through ImagePicker:
 * choosePicture answers the picker activity the form started with a result intent, and
 * attachPicture supplies a PNG written to the cache directory.
 */
package com.valnevo.radcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileSupportTest extends AppTestBase {

    @Test
    public void theProfileIsLoadedEditedSavedAndLoadedAgain() {
        DashboardActivity dashboard = customerOnDashboard();
        ProfileFormActivity profile = openProfile(dashboard);
        // The fields are filled from the stored record of the customer signed in on the dashboard.
        assertEquals("Acme Testing Pvt Ltd", text(profile, R.id.txtCompanyName));
        assertEquals("Asha Rao", text(profile, R.id.txtFullName));
        assertEquals("9876543210", text(profile, R.id.txtMobile));
        assertEquals("asha@example.com", text(profile, R.id.txtEmail));
        assertEquals("NA", text(profile, R.id.txtGSTIN));
        assertEquals("12 MG Road", text(profile, R.id.txtBillingAddress));
        assertEquals("411001", text(profile, R.id.txtBillingPincode));
        assertEquals("Maharashtra", selected(profile, R.id.spinBillingState));
        assertEquals("Pune", selected(profile, R.id.spinBillingCity));

        // Clearing only the company name makes it the sole fault, so its required-field toast is
        // the one shown.
        type(profile, R.id.txtCompanyName, "");
        tap(profile, R.id.btnNext);
        assertEquals("Enter Company Name", lastToast());

        type(profile, R.id.txtCompanyName, "Rao Instruments");
        type(profile, R.id.txtBillingAddress, "4 Ring Road");
        type(profile, R.id.txtBillingPincode, "395003");
        select(profile, R.id.spinBillingState, "Gujarat");
        // The city spinner is refilled with Gujarat's cities later, so selecting Surat before it
        // appears would fail.
        waitFor("the cities of Gujarat", () -> has(profile, R.id.spinBillingCity, "Surat"));
        settle();
        select(profile, R.id.spinBillingCity, "Surat");
        tap(profile, R.id.btnNext);
        waitFor("the profile to close", profile::isFinishing);
        // The success toast is read only after the form has finished.
        assertEquals("Profile updated successfully.", lastToast());
        // Index 0 is this customer, the only one signed up in this test.
        JSONObject customer = backend.customers().get(0);
        assertEquals("Rao Instruments", customer.optString("company_name"));
        assertEquals("Gujarat", customer.optString("billing_state"));
        assertEquals("Surat", customer.optString("billing_city"));

        // Reopening shows the saved values come back from the backend, including the preselected
        // state and city.
        ProfileFormActivity again = openProfile(dashboard);
        assertEquals("Rao Instruments", text(again, R.id.txtCompanyName));
        assertEquals("4 Ring Road", text(again, R.id.txtBillingAddress));
        assertEquals("Gujarat", selected(again, R.id.spinBillingState));
        assertEquals("Surat", selected(again, R.id.spinBillingCity));
    }

    @Test
    public void theProfileRefusesBadValuesAndPlaceholdersAndShowsTheBackendsRefusal() {
        // A second customer is registered first so that its mobile can be reused below to meet the
        // backend's duplicate check.
        signUp("9123456780", "ravi@example.com");
        ProfileFormActivity profile = openProfile(customerOnDashboard());
        type(profile, R.id.txtMobile, "98765");
        // Each check below has a single field at fault, and that field is repaired before the next
        // one, so each toast comes from one check.
        tap(profile, R.id.btnNext);
        assertEquals("InValid Mobile No.", lastToast());
        type(profile, R.id.txtMobile, "9876543210");
        type(profile, R.id.txtEmail, "asha@");
        tap(profile, R.id.btnNext);
        assertEquals("InValid Email ID.", lastToast());
        type(profile, R.id.txtEmail, "asha@example.com");
        type(profile, R.id.txtBillingPincode, "");
        tap(profile, R.id.btnNext);
        assertEquals("Enter Billing Pin code", lastToast());
        type(profile, R.id.txtBillingPincode, "411001");

        // Gujarat's cities lack Pune, so the city falls back to its placeholder.
        select(profile, R.id.spinBillingState, "Gujarat");
        settle();
        tap(profile, R.id.btnNext);
        assertEquals("Choose Billing City", lastToast());
        // With the placeholder state chosen, the state check is the one that refuses.
        select(profile, R.id.spinBillingState, "Select");
        tap(profile, R.id.btnNext);
        assertEquals("Choose Billing State", lastToast());

        // another customer's mobile passes the form; the backend refuses it and the form stays open
        select(profile, R.id.spinBillingState, "Gujarat");
        settle();
        select(profile, R.id.spinBillingCity, "Surat");
        type(profile, R.id.txtMobile, "9123456780");
        tap(profile, R.id.btnNext);
        // Backend refusals come as a dialog message, not as a toast.
        waitFor("the refusal", () -> "Mobile number 9123456780 is already registered.".equals(dialogMessage()));
        assertFalse(profile.isFinishing());
        // The signed-in customer is second in the backend's list and keeps its old state, so the
        // refused save changed nothing.
        assertEquals("Maharashtra", backend.customers().get(1).optString("billing_state"));
    }

    @Test
    public void aSupportRequestWithAPictureArrivesAtTheBackend() throws Exception {
        SupportRequestActivity support = openSupport(customerOnDashboard());
        fillSupport(support);
        // A blank serial number is refused on the form before any request.
        type(support, R.id.txtSerialNo, "");
        tap(support, R.id.btnSubmit);
        assertEquals("Enter Serial No.", lastToast());
        type(support, R.id.txtSerialNo, "SM-1001");

        attachPicture(support);
        ImageView shown = support.findViewById(R.id.imgProfile);
        // Glide fits the picture to the view; the placeholder keeps its own 64 px
        waitFor("the picture shown", () -> shown.getDrawable() != null
                && shown.getDrawable().getIntrinsicWidth() == shown.getWidth());

        tap(support, R.id.btnSubmit);
        // A successful submission is answered with a dialog whose message carries the request
        // number.
        waitFor("the answer", () -> "Support request SR-0001 received. Our team will contact you.".equals(dialogMessage()));
        JSONObject stored = backend.supportRequests().get(0);
        assertEquals("Asha Rao", stored.optString("full_name"));
        assertEquals("9876543210", stored.optString("mobile"));
        assertEquals("asha@example.com", stored.optString("email"));
        assertEquals("Survey Meter", stored.optString("device_type"));
        assertEquals("SM-1001", stored.optString("serial_no"));
        assertEquals("Repair", stored.optString("support_type"));
        assertEquals("Display is blank", stored.optString("remarks"));
        // The uploaded bytes are decoded as an image: a 64 x 32 pick arrives as 512 x 256, eight
        // times larger on each side with the same 2:1 ratio.
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream((byte[]) stored.get("file_bytes")));
        assertEquals(512, picture.getWidth());
        assertEquals(256, picture.getHeight());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog button's click, which finishes the form.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(support.isFinishing());
    }

    @Test
    public void theSupportFormRefusesPlaceholdersAndBadValues() {
        SupportRequestActivity support = openSupport(customerOnDashboard());
        fillSupport(support);
        // Each spinner's placeholder entry is refused with its own toast.
        select(support, R.id.spinDevice, "Select");
        tap(support, R.id.btnSubmit);
        assertEquals("Choose Device Type", lastToast());
        select(support, R.id.spinDevice, "Survey Meter");
        select(support, R.id.spinSupportRequest, "Select");
        tap(support, R.id.btnSubmit);
        assertEquals("Choose Support Request", lastToast());
        select(support, R.id.spinSupportRequest, "Repair");
        // A five-digit mobile and an email without an at sign are each refused in turn.
        type(support, R.id.txtMobile, "12345");
        tap(support, R.id.btnSubmit);
        assertEquals("Enter Valid Mobile No.", lastToast());
        type(support, R.id.txtMobile, "9876543210");
        type(support, R.id.txtEmail, "asha.example.com");
        tap(support, R.id.btnSubmit);
        assertEquals("Enter Valid Email ID.", lastToast());
    }

    @Test
    public void aCancelledOrFailedPickAttachesNothingAndABackendRefusalKeepsTheForm() throws IOException {
        SupportRequestActivity support = openSupport(customerOnDashboard());
        // The camera option is tested with the device reporting a camera.
        shadowOf(support.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Intent pick = choosePicture(support, R.id.camera);
        // A cancelled pick attaches nothing and shows a cancellation toast.
        shadowOf(support).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancelled", lastToast());
        pick = choosePicture(support, R.id.gallery);
        Intent failed = new Intent();
        // ImagePicker reports a failure with RESULT_ERROR and its message under the extra.error
        // key, which the form shows as a toast.
        failed.putExtra("extra.error", "No image was picked");
        shadowOf(support).receiveResult(pick, ImagePicker.RESULT_ERROR, failed);
        assertEquals("No image was picked", lastToast());

        fillSupport(support);
        tap(support, R.id.btnSubmit);
        // All fields are valid but no picture is attached, so the attachment check refuses.
        assertEquals("Upload Attachment.", lastToast());

        // a blank serial number passes the form but not the backend: its message shows, the form stays
        attachPicture(support);
        type(support, R.id.txtSerialNo, "  ");
        tap(support, R.id.btnSubmit);
        waitFor("the refusal", () -> "Please fill in serial no.".equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(support.isFinishing());
        // The refused request left nothing stored in the backend.
        assertTrue(backend.supportRequests().isEmpty());
    }

    @Test
    public void theSupportScreensQrIconsOpenTheQrScreen() {
        SupportRequestActivity support = openSupport(customerOnDashboard());
        tap(support, R.id.imgWebSiteQR);
        // getNextStartedActivity removes the intent it returns, so the second tap's intent is the
        // next one read; the qr_type extra selects which code the QR screen shows.
        Intent website = shadowOf(support).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), website.getComponent().getClassName());
        assertEquals("WebSite", website.getStringExtra("qr_type"));
        tap(support, R.id.imgContactQR);
        Intent contact = shadowOf(support).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("Contact", contact.getStringExtra("qr_type"));
    }

    /**
     * Opens the profile and returns only once its fields, its state list and a city other than the
     * placeholder are shown, so callers can assert on them at once.
     */
    private ProfileFormActivity openProfile(DashboardActivity dashboard) {
        tap(dashboard, R.id.layProfile);
        ProfileFormActivity profile = next(dashboard, ProfileFormActivity.class);
        waitFor("the profile", () -> text(profile, R.id.txtCompanyName).length() > 0);
        waitForList(profile, R.id.spinBillingState);
        waitFor("the saved city preselected", () -> selected(profile, R.id.spinBillingCity) != null
                && !"Select".equals(selected(profile, R.id.spinBillingCity)));
        settle();
        return profile;
    }

    /**
     * Both spinners must be filled before fillSupport selects from them.
     */
    private SupportRequestActivity openSupport(DashboardActivity dashboard) {
        tap(dashboard, R.id.laySupportRequest);
        SupportRequestActivity support = next(dashboard, SupportRequestActivity.class);
        waitForList(support, R.id.spinDevice);
        waitForList(support, R.id.spinSupportRequest);
        return support;
    }

    /**
     * Fills every support field with valid values, so a test can spoil one field and see only its
     * refusal.
     */
    private static void fillSupport(SupportRequestActivity support) {
        type(support, R.id.txtFullName, "Asha Rao");
        type(support, R.id.txtMobile, "9876543210");
        type(support, R.id.txtEmail, "asha@example.com");
        select(support, R.id.spinDevice, "Survey Meter");
        type(support, R.id.txtSerialNo, "SM-1001");
        select(support, R.id.spinSupportRequest, "Repair");
        type(support, R.id.txtRemarks, "Display is blank");
    }

    /** Taps Choose Photo and the source in dialog_choose_picture; answers the picker it started. */
    private static Intent choosePicture(SupportRequestActivity support, int source) {
        // Clearing toasts lets the result of this pick be the only toast afterwards.
        ShadowToast.reset();
        tap(support, R.id.btnChoosePhoto);
        // The source id names a view inside the dialog that Choose Photo opens.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the started-for-result request, and this intent is the one
        // receiveResult must answer.
        Intent pick = shadowOf(support).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** Picks a 64 x 32 PNG from the gallery. */
    private static void attachPicture(SupportRequestActivity support) throws IOException {
        Intent pick = choosePicture(support, R.id.gallery);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "device.png");
        // A blank 64 x 32 image is enough, since only its size is checked after upload.
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        // The result carries the file URI as its data, the form ImagePicker returns on a
        // successful pick.
        shadowOf(support).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when the spinner's adapter holds an item whose string form equals the title, and false
     * while the adapter is still null, so it can be used in a wait.
     */
    private static boolean has(Activity activity, int spinnerId, String title) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getCount(); i++) {
            if (title.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return true;
            }
        }
        return false;
    }
}
