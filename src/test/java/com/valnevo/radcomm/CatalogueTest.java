/*
 * Drives the catalogue, brochure, QR and FAQ screens under Robolectric, starting from the
 * dashboard or the login screen and following each started activity with the inherited helpers.
 * The private helpers lay out the catalogue grid at a fixed size so its tiles exist as child
 * views. They can read every tile's title or click one tile by its title. Another helper decodes
 * the bitmap an image view shows as a QR code with ZXing. Brochure checks also read the copy of
 * the PDF written under the cache directory. Toasts and the main looper are shared Robolectric
 * state, which openTile resets and idles.
 */
package com.valnevo.radcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CatalogueTest extends AppTestBase {

    @Test
    public void everyDashboardTileAndHeaderIconOpensItsScreen() {
        DashboardActivity dashboard = customerOnDashboard();
        // Nothing may be started before the first tap, so each activity picked up in the loop
        // below comes from its own tile.
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
        // Each row holds a view id and the activity class that tile must open; the casts in the
        // loop rely on every row holding an Integer and then a Class.
        Object[][] tiles = {
                {R.id.layNewRequest, RentalRequestFormActivity.class},
                {R.id.layBuyNewDevice, BuyDeviceCustomerWizardFormActivity.class},
                {R.id.layCallibrationRequest, CalibrationCustomerFormActivity.class},
                {R.id.layBuyedDevice, MyDeviceActivity.class},
                {R.id.layProfile, ProfileFormActivity.class},
                {R.id.laySupportRequest, SupportRequestActivity.class},
                {R.id.layViewProduct, MainActivity.class},
                {R.id.layFAQ, FAQActivity.class},
        };
        for (Object[] tile : tiles) {
            tap(dashboard, (Integer) tile[0]);
            @SuppressWarnings("unchecked")
            Activity screen = next(dashboard, (Class<? extends Activity>) tile[1]);
            // The message names the class of the failing row, so a broken tile can be told apart
            // from the others.
            assertTrue(((Class<?>) tile[1]).getSimpleName() + " did not start", screen.getWindow().getDecorView().isShown());
        }
        // Both header icons open the same QR screen, and its caption tells the website code from
        // the contact code.
        assertEquals("Scan QR for Website visit", text(qrFrom(dashboard, R.id.imgWebSiteQR), R.id.txtDisplay));
        assertEquals("Scan QR for Contact us", text(qrFrom(dashboard, R.id.imgContactQR), R.id.txtDisplay));
    }

    @Test
    public void browsingFromTheDashboardReachesABrochureWithItsTitleTextAndQR() {
        DashboardActivity dashboard = customerOnDashboard();
        tap(dashboard, R.id.layViewProduct);
        MainActivity catalogue = next(dashboard, MainActivity.class);
        // The titles come in the child order of the laid-out grid, so a reordered or renamed
        // category fails this equality.
        assertEquals(List.of("Monitoring Devices", "Calibration Services", "Custom Products"), titles(catalogue));

        // Monitoring Devices leads to a further grid of subcategories, while Calibration Services
        // in the login test opens a brochure at once.
        openTile(catalogue, "Monitoring Devices");
        SubCategoryActivity monitors = next(catalogue, SubCategoryActivity.class);
        assertEquals(List.of("Area Monitor AM-100", "Portable Monitor PM-200"), titles(monitors));

        openTile(monitors, "Portable Monitor PM-200");
        PDFActivity brochure = next(monitors, PDFActivity.class);
        assertEquals("Portable Monitor PM-200", text(brochure, R.id.txtPDFName));
        assertEquals("Portable Monitor PM-200", text(brochure, R.id.txtPDFDesc));
        // qrText decodes the pixels shown, so this checks the link actually encoded in the image
        // and not a stored string.
        assertEquals("https://www.company.example/products/pm-200", qrText(brochure, R.id.imgPDFQR));
        // The brochure was found in the assets; only this host's PDF renderer refuses it (a toast).
        File copy = new File(brochure.getCacheDir(), "pdf-assets/pdf/pm200.pdf");
        // The first five bytes of the cached copy must begin with the PDF signature, so the asset
        // bytes really were copied; a file shorter than five bytes throws here instead.
        assertTrue(new String(readAll(copy), 0, 5).startsWith("%PDF"));
        assertTrue(lastToast().startsWith("Cannot open PDF"));
    }

    @Test
    public void aBrochureThatIsNotInTheAssetsIsRefusedWithAToastAndStillShowsItsTitleAndQR() {
        // The intent carries the four extras the brochure screen reads: title, text, asset path
        // and QR text, with a path that names no existing asset.
        Intent intent = new Intent().putExtra("pdf_title", "Old Monitor").putExtra("pdf_text", "Old Monitor")
                .putExtra("pdf_path", "pdf/missing.pdf").putExtra("pdf_qr", "https://www.company.example/old");
        // The brochure is built directly, not reached through the catalogue, so setClass gives the
        // intent its component before setup runs the lifecycle.
        PDFActivity brochure = Robolectric.buildActivity(PDFActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), PDFActivity.class)).setup().get();
        // The refusal toast must name the missing path, and the title and QR code are still
        // expected to be filled in afterwards.
        assertTrue(lastToast().contains("pdf/missing.pdf"));
        assertEquals("Old Monitor", text(brochure, R.id.txtPDFName));
        assertEquals("https://www.company.example/old", qrText(brochure, R.id.imgPDFQR));
    }

    @Test
    public void theLoginScreensCatalogueOpensTopLevelBrochuresCustomProductsAndSupport() {
        LoginActivity login = launch(LoginActivity.class);
        // The login screen reaches the same catalogue without signing in.
        tap(login, R.id.btnViewProduct);
        MainActivity catalogue = next(login, MainActivity.class);

        openTile(catalogue, "Calibration Services");
        PDFActivity brochure = next(catalogue, PDFActivity.class);
        assertEquals("Calibration Services", text(brochure, R.id.txtPDFName));
        assertEquals("https://www.company.example/services/calibration", qrText(brochure, R.id.imgPDFQR));

        openTile(catalogue, "Custom Products");
        CustomProductActivity custom = next(catalogue, CustomProductActivity.class);
        assertEquals("Scan QR for Website visit", text(qrFrom(custom, R.id.imgWebSiteQR), R.id.txtDisplay));
        assertEquals("Scan QR for Contact us", text(qrFrom(custom, R.id.imgContactQR), R.id.txtDisplay));

        // The catalogue activity is tapped again after two tiles were opened from it, so its own
        // contact icon and support button are checked last.
        assertEquals("Scan QR for Contact us", text(qrFrom(catalogue, R.id.imgContactQR), R.id.txtDisplay));
        tap(catalogue, R.id.fabSupport);
        next(catalogue, SupportRequestActivity.class);
    }

    @Test
    public void theQRScreensShowTheWebsiteAndContactCodes() {
        DashboardActivity dashboard = customerOnDashboard();
        QRActivity website = qrFrom(dashboard, R.id.imgWebSiteQR);
        assertEquals("https://www.company.example", qrText(website, R.id.imgQRDisplay));
        // The QR screen carries the same header icons, so a QR screen can open another QR screen
        // for the other code.
        QRActivity contact = qrFrom(website, R.id.imgContactQR);
        assertEquals("Scan QR for Contact us", text(contact, R.id.txtDisplay));
        assertEquals("https://www.company.example/contact/?goto=sales", qrText(contact, R.id.imgQRDisplay));
        assertEquals("https://www.company.example", qrText(qrFrom(contact, R.id.imgWebSiteQR), R.id.imgQRDisplay));
    }

    @Test
    public void theFAQScreenLoadsItsPageAndKeepsLinksInTheWebView() {
        DashboardActivity dashboard = customerOnDashboard();
        tap(dashboard, R.id.layFAQ);
        FAQActivity faq = next(dashboard, FAQActivity.class);
        WebView webView = faq.findViewById(R.id.webkit);
        // The shadow records the last URL passed to the WebView, which here is the FAQ page loaded
        // at start.
        assertEquals("https://app.example/uploads/faq/faq.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // A progress report, which runs on the main thread, returns at once.
        long start = System.nanoTime();
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 5);
        // The two-second bound fails only when the callback blocks for seconds instead of
        // returning.
        assertTrue(System.nanoTime() - start < 2_000_000_000L);

        String link = "https://app.example/uploads/faq/faq.html#payment";
        // Returning true means the client handled the link itself, and the next assertion shows it
        // did so by loading it into the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());

        assertEquals(View.VISIBLE, faq.findViewById(R.id.btnBack).getVisibility());
        tap(faq, R.id.btnBack);
        // The back button finishes the FAQ screen instead of starting another one.
        assertTrue(faq.isFinishing());
    }

    /**
     * Taps a QR icon and returns the QR screen it started, so calls can be chained from one QR
     * screen to the next.
     */
    private static QRActivity qrFrom(Activity screen, int iconId) {
        tap(screen, iconId);
        return next(screen, QRActivity.class);
    }

    /**
     * RecyclerView creates its children only during a measure and layout pass, so the grid is laid
     * out by hand at 1080 x 1920 after idling lets posted adapter updates land; only tiles that
     * fit in that area become children and can be found.
     */
    private static RecyclerView grid(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.mRecyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /**
     * Collects the title of each laid-out tile in child order and fails at once if a tile's
     * thumbnail has no drawable.
     */
    private static List<String> titles(Activity screen) {
        RecyclerView grid = grid(screen);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            titles.add(((TextView) tile.findViewById(R.id.txtText)).getText().toString());
            assertNotNull(titles.get(i) + " shows no picture", ((ImageView) tile.findViewById(R.id.imgThumb)).getDrawable());
        }
        return titles;
    }

    /**
     * Clicks the first tile whose title matches exactly, clearing earlier toasts first so
     * lastToast afterwards reads only what this click caused; idling runs the work the click
     * posts, and no match fails the test with the title.
     */
    private static void openTile(Activity screen, String title) {
        RecyclerView grid = grid(screen);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (title.equals(((TextView) tile.findViewById(R.id.txtText)).getText().toString())) {
                ShadowToast.reset();
                tile.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(title + " is not in the catalogue");
    }

    /** Reads the QR code that the image view shows. */
    private static String qrText(Activity screen, int imageId) {
        // The cast needs a BitmapDrawable, so any other drawable throws a ClassCastException
        // before the null assertion is reached.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) screen.findViewById(imageId)).getDrawable();
        assertNotNull("no QR code shown", drawable);
        Bitmap bitmap = drawable.getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels copies ARGB values row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Any decoder failure, such as no code found or a checksum or format error, becomes an
        // AssertionError so the test reports a failure, not an error.
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("the image is no readable QR code", e);
        }
    }

    /**
     * Wraps the checked IOException so test methods that read files need no throws clause.
     */
    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
