package com.valnevo.radcomm;

import com.valnevo.utils.ConstantVariable;

/**
 * The bank-transfer confirmation form for a buy request: the rental form, sent to the buy payment URL.
 */
public class BuyPaymentConfirmationFormActivity extends RentalPaymentConfirmationFormActivity {

    @Override
    protected String paymentSubmitUrl() {
        return ConstantVariable.BuyRequestPaymentSubmit;
    }
}
