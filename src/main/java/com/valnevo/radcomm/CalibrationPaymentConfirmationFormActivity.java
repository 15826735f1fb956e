package com.valnevo.radcomm;

import com.valnevo.utils.ConstantVariable;

/**
 * The bank-transfer confirmation form for a calibration request: the rental form, sent to the calibration payment URL.
 */
public class CalibrationPaymentConfirmationFormActivity extends RentalPaymentConfirmationFormActivity {

    @Override
    protected String paymentSubmitUrl() {
        return ConstantVariable.CalibrationRequestPaymentSubmit;
    }
}
