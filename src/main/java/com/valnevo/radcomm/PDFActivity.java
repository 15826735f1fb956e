/*
 * Shows a PDF, paged by PDFViewPager, from a path passed as an extra, together with a title, a
 * description and a QR code generated from another extra. Each extra is read on its own, so a
 * missing one just leaves its view as laid out. The two fixed QR images open QRActivity with a
 * qr_type of WebSite or Contact, and the back button finishes the screen. The pager adapter is
 * kept in a field so that onDestroy can close it.
 */
package com.valnevo.radcomm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.valnevo.utils.PreferenceHelper;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.util.HashMap;
import java.util.Map;

public class PDFActivity extends AppCompatActivity {
    Button btnBack;
    ImageView imgWebSiteQR, imgContactQR,imgPDFQR;
    TextView txtPDFName, txtPDFDesc;
    BasePDFPagerAdapter adapter;
    PDFViewPager pdfViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        txtHeader.setText(preferenceHelper.getAppHeader());

        TextView marqueeText = findViewById(R.id.marqueeText);
        // Selecting the view lets a marquee-ellipsized TextView start scrolling.
        marqueeText.setSelected(true);

        btnBack = findViewById(R.id.btnBack);
        imgWebSiteQR = findViewById(R.id.imgWebSiteQR);
        imgContactQR = findViewById(R.id.imgContactQR);
        txtPDFName = findViewById(R.id.txtPDFName);
        txtPDFDesc = findViewById(R.id.txtPDFDesc);
        pdfViewPager = findViewById(R.id.pdfViewPager);
        imgPDFQR = findViewById(R.id.imgPDFQR);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("pdf_path")) {
                String mediaPDF = bundle.getString("pdf_path");
                try {
                    // An empty path is skipped. Any exception from building the adapter is shown
                    // in a toast with its message, and the screen stays open.
                    if (mediaPDF.length() > 0) {
                        adapter = new PDFPagerAdapter(PDFActivity.this, mediaPDF);
                        pdfViewPager.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    System.out.print(e.getMessage());
                    Toast.makeText(PDFActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        if (bundle != null) {
            if (bundle.containsKey("pdf_qr")) {
                String pdfBarCode = bundle.getString("pdf_qr");
                // An empty value draws nothing. A WriterException, which ZXing throws when it
                // cannot encode the text, is only printed and leaves the image unchanged.
                if (pdfBarCode.length() > 0) {
                    try {
                        imgPDFQR.setImageBitmap(encodeAsBitmap(pdfBarCode));
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (bundle != null) {
            if (bundle.containsKey("pdf_title")) {
                String pdfTitle = bundle.getString("pdf_title");
                txtPDFName.setText(pdfTitle);
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("pdf_text")) {
                String pdfText = bundle.getString("pdf_text");
                txtPDFDesc.setText(pdfText);
            }
        }

        imgWebSiteQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent QRViewActivity = new Intent(PDFActivity.this, QRActivity.class);
                QRViewActivity.putExtra("qr_type", "WebSite");
                startActivity(QRViewActivity);
            }
        });
        imgContactQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent QRViewActivity = new Intent(PDFActivity.this, QRActivity.class);
                QRViewActivity.putExtra("qr_type", "Contact");
                startActivity(QRViewActivity);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PDFActivity.this.finish();
            }
        });
    }

    /**
     * Renders str as a 400 by 400 QR bitmap. ZXing returns a BitMatrix of set and unset modules,
     * which is copied row by row into an int array and then into an ARGB_8888 bitmap.
     */
    Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result;
        Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
        // A margin of 1 keeps a one-module quiet zone instead of ZXing's wider default, so the
        // code fills more of the image.
        hintMap.put(EncodeHintType.MARGIN, 1);
        result = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 400, 400, hintMap);
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row, so (x, y) lands at y * w + x; for example, (3, 2) in a
            // 400-wide matrix is index 803. Set bits become black and the rest white.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A stride of w matches the row layout above, so each row of the array becomes one row of
        // the bitmap.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the adapter releases the open PDF; the adapter is null when no path was given or
        // loading failed.
        if (adapter != null) {
            adapter.close();
        }
    }
}
