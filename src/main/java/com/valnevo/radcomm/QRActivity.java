/*
 * Shows a QR code picked by the "qr_type" intent extra and lets the user switch codes or leave.
 * onCreate reads the extra, chooses a caption and a fixed URL for "WebSite" or "Contact", and
 * passes the URL to encodeAsBitmap, which turns the ZXing bit matrix into a black-and-white
 * bitmap. Each of the two thumbnail images starts a new instance of this same activity with its
 * own type, so every tap adds a screen to the back stack. A missing or unknown type leaves the
 * display image as the layout defines it.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valnevo.utils.PreferenceHelper;

public class QRActivity extends AppCompatActivity {

    TextView txtDisplay;
    ImageView imgQRDisplay, imgWebSiteQR, imgContactQR;
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        txtHeader.setText(preferenceHelper.getAppHeader());

        TextView marqueeText = (TextView) findViewById(R.id.marqueeText);
        marqueeText.setSelected(true);

        txtDisplay = (TextView) findViewById(R.id.txtDisplay);
        imgQRDisplay = (ImageView) findViewById(R.id.imgQRDisplay);
        btnBack = (Button) findViewById(R.id.btnBack);
        imgWebSiteQR = (ImageView) findViewById(R.id.imgWebSiteQR);
        imgContactQR = (ImageView) findViewById(R.id.imgContactQR);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If there are extras but no "qr_type" key, the caption and image are left unchanged.
            if (bundle.containsKey("qr_type")) {
                String qrType = bundle.getString("qr_type");
                // The match ignores case, so "website" also selects this branch.
                if (qrType.equalsIgnoreCase("WebSite")) {
                    txtDisplay.setText("Scan QR for Website visit");
                    try {
                        Bitmap bitmap = encodeAsBitmap("https://www.company.example");
                        imgQRDisplay.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                } else if (qrType.equalsIgnoreCase("Contact")) {
                    txtDisplay.setText("Scan QR for Contact us");
                    try {
                        Bitmap bitmap = encodeAsBitmap("https://www.company.example/contact/?goto=sales");
                        imgQRDisplay.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        imgWebSiteQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's own type is not checked, so tapping the thumbnail for the code
                // already shown still pushes a duplicate screen.
                Intent intent = new Intent(QRActivity.this, QRActivity.class);
                intent.putExtra("qr_type", "WebSite");
                startActivity(intent);
            }
        });
        imgContactQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QRActivity.this, QRActivity.class);
                intent.putExtra("qr_type", "Contact");
                startActivity(intent);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes only the current instance, so any earlier QR screens opened by the
                // thumbnails are still on the back stack.
                finish();
            }
        });

    }


    Bitmap encodeAsBitmap(String str) throws WriterException {
        // QRCodeWriter may return a matrix larger than 400 by 400 when the code needs more room,
        // so the real size is read back below.
        BitMatrix result = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, 400, 400);
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row, so with w = 400 the cell (5, 2) lands at index 2 * 400
            // + 5 = 805.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A stride of w matches the row layout built above.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

}
