// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library), which no registry reachable by this
// build serves. A ViewPager that shows the pages a PDFPagerAdapter renders; usable from XML.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PDFViewPager extends ViewPager {

    public PDFViewPager(Context context) {
        super(context);
    }

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
