package com.valnevo.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valnevo.radcomm.R;

/**
 * Four one-digit boxes (otpview_layout) for the mailed login code; typing a digit moves on to the
 * next box.
 */
public class OtpView extends LinearLayout {

    private final EditText[] boxes;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.otpview_layout, this, true);
        boxes = new EditText[]{findViewById(R.id.otp_one_edit_text), findViewById(R.id.otp_two_edit_text),
                findViewById(R.id.otp_three_edit_text), findViewById(R.id.otp_four_edit_text)};
        for (int i = 0; i < boxes.length - 1; i++) {
            final EditText next = boxes[i + 1];
            boxes[i].addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (s.length() == 1) {
                        next.requestFocus();
                    }
                }
            });
        }
    }

    /** The digits typed so far, "" when none. */
    public String getOTP() {
        StringBuilder otp = new StringBuilder();
        for (EditText box : boxes) {
            otp.append(box.getText().toString().trim());
        }
        return otp.toString();
    }
}
