// Stand-in for PdfViewPager's base adapter (es.voghdev.pdfviewpager.library, not served by any
// registry this build reaches): one page of the PDF per ViewPager page, each rendered by
// android.graphics.pdf.PdfRenderer into an ImageView.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class BasePDFPagerAdapter extends PagerAdapter {

    /** Longest side of a rendered page bitmap, in pixels. */
    private static final int MAX_PAGE_PIXELS = 2048;

    protected final Context context;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    /** Opens the PDF file; throws IllegalArgumentException when it is missing or not a PDF. */
    protected BasePDFPagerAdapter(Context context, File pdfFile) {
        this.context = context;
        try {
            descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            // LinkageError: a host without the platform's PDF renderer (e.g. a JVM test host).
            close();
            throw new IllegalArgumentException("Cannot open PDF " + pdfFile.getName() + ": " + e.getMessage(), e);
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(renderPage(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    /** Renders a page, white background, at the screen's density (page sizes are in 1/72 inch). */
    private Bitmap renderPage(int position) {
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            float scale = context.getResources().getDisplayMetrics().densityDpi / 72f;
            scale = Math.min(scale, MAX_PAGE_PIXELS / (float) Math.max(1, Math.max(page.getWidth(), page.getHeight())));
            int width = Math.max(1, Math.round(page.getWidth() * scale));
            int height = Math.max(1, Math.round(page.getHeight() * scale));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Releases the renderer and the file; the adapter shows no pages afterwards. */
    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        notifyDataSetChanged();
    }
}
