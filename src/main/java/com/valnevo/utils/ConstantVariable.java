package com.valnevo.utils;

import android.util.Patterns;

/**
 * The backend's URLs and the form checks shared by the screens. Every URL is built from one
 * setting, the system property "radcomm.baseUrl", so a run can point the app at another server.
 */
public class ConstantVariable {

    public static final String BASE_URL = System.getProperty("radcomm.baseUrl", "https://app.example/radcomm/api/");

    public static final String LoginUrl = BASE_URL + "login";
    public static final String OtpResendUrl = BASE_URL + "otp_resend";
    public static final String OtpVerifyUrl = BASE_URL + "otp_verify";
    public static final String CustomerSaveUpdate = BASE_URL + "customer_save_update";
    public static final String CustomerDetailsUrl = BASE_URL + "customer_details";
    public static final String StateList = BASE_URL + "state_list";
    public static final String CityList = BASE_URL + "city_list";

    public static final String RentalProductList = BASE_URL + "rental_product_list";
    public static final String InspectionHrList = BASE_URL + "inspection_hr_list";
    public static final String RentalRequestSubmit = BASE_URL + "rental_request_submit";
    public static final String RentalRequestDeviceDetails = BASE_URL + "rental_request_device_details";
    public static final String RentalRequestDeviceTonBaseSubmit = BASE_URL + "rental_request_device_ton_base_submit";
    public static final String RentalHistoryListUrl = BASE_URL + "rental_history_list";
    public static final String RentalRequestCancelUrl = BASE_URL + "rental_request_cancel";
    public static final String RentalRequestPaymentSubmit = BASE_URL + "rental_request_payment_submit";

    public static final String BuyingRequestCustomerSubmit = BASE_URL + "buying_request_customer_submit";
    public static final String BuyDeviceList = BASE_URL + "buy_device_list";
    public static final String BuyingRequestDeviceSubmit = BASE_URL + "buying_request_device_submit";
    public static final String BuyHistoryListUrl = BASE_URL + "buy_history_list";
    public static final String BuyRequestCancelUrl = BASE_URL + "buy_request_cancel";
    public static final String BuyRequestPaymentSubmit = BASE_URL + "buy_request_payment_submit";

    public static final String CalibrationRequestCustomerSubmit = BASE_URL + "calibration_request_customer_submit";
    public static final String CalibrationDeviceList = BASE_URL + "calibration_device_list";
    public static final String DeviceOSVersionList = BASE_URL + "device_os_version_list";
    public static final String CalibrationRequestDeviceSubmit = BASE_URL + "calibration_request_device_submit";
    public static final String CalibrationHistoryListUrl = BASE_URL + "calibration_history_list";
    public static final String CalibrationRequestCancelUrl = BASE_URL + "calibration_request_cancel";
    public static final String CalibrationRequestPaymentSubmit = BASE_URL + "calibration_request_payment_submit";

    public static final String DeviceSupportListUrl = BASE_URL + "device_support_list";
    public static final String SupportRequestSubmitUrl = BASE_URL + "support_request_submit";

    /** A 10-digit Indian mobile number, starting with 6 to 9. */
    public static boolean mobNumberValidation(String mobile) {
        return mobile.matches("[6-9][0-9]{9}");
    }

    public static boolean eMailValidation(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A GSTIN: state code, PAN, entity number, "Z" and a check character. */
    public static boolean isValidGSTNo(String gstin) {
        return gstin.toUpperCase().matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]");
    }
}
