// Stand-in for PdfViewPager's adapter (es.voghdev.pdfviewpager.library, not served by any registry
// this build reaches). The path is a file path or, when no such file exists, a path inside the
// app's assets, which is copied to the cache folder first (PdfRenderer needs a seekable file).
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFPagerAdapter extends BasePDFPagerAdapter {

    /** Throws when the PDF cannot be found or opened (the message says which path). */
    public PDFPagerAdapter(Context context, String pdfPath) {
        super(context, open(context, pdfPath));
    }

    private static File open(Context context, String pdfPath) {
        File file = new File(pdfPath);
        if (file.isFile()) {
            return file;
        }
        File cached = new File(new File(context.getCacheDir(), "pdf-assets"), pdfPath);
        cached.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(pdfPath);
             OutputStream out = new FileOutputStream(cached)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            cached.delete();
            throw new IllegalArgumentException("Cannot open PDF " + pdfPath + ": " + e.getMessage(), e);
        }
        return cached;
    }
}
