package com.valnevo.radcomm;

/**
 * Wrapper class for accessing resources.
 */
public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int gender = 0x7f030000;

        public static final int inspection_hours = 0x7f030001;

        public static final int select = 0x7f030002;
    }

    public static final class attr {
        private attr() {
        }

        public static final int hintText = 0x7f040218;

        public static final int otp = 0x7f04035b;

        public static final int text_background_color = 0x7f040476;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f060021;

        public static final int blue_dark = 0x7f060022;

        public static final int blue_light_button = 0x7f060023;

        public static final int blue_semi = 0x7f060024;

        public static final int blue_semi_pressed = 0x7f060025;

        public static final int colorAccent = 0x7f060032;

        public static final int colorPrimary = 0x7f060037;

        public static final int colorPrimaryDark = 0x7f060038;

        public static final int green = 0x7f060075;

        public static final int green_concepts = 0x7f060076;

        public static final int green_pressed = 0x7f060077;

        public static final int grey = 0x7f060078;

        public static final int hint_color = 0x7f06007b;

        public static final int light_red = 0x7f06007c;

        public static final int pink = 0x7f060293;

        public static final int pink_pressed = 0x7f060294;

        public static final int purple_200 = 0x7f0602ae;

        public static final int purple_500 = 0x7f0602af;

        public static final int purple_700 = 0x7f0602b0;

        public static final int teal_200 = 0x7f060414;

        public static final int teal_700 = 0x7f060415;

        public static final int watermelon_red = 0x7f060431;

        public static final int white = 0x7f060432;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int dashboard_lbl_size = 0x7f07005d;

        public static final int dashboard_value_size = 0x7f07005e;

        public static final int fab_margin = 0x7f070094;

        public static final int form_input_lbl = 0x7f070098;

        public static final int form_input_txt = 0x7f070099;

        public static final int form_lbl_title = 0x7f07009a;

        public static final int form_wizard_txt = 0x7f07009b;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_edittext_white = 0x7f080075;

        public static final int bg_gardentblue = 0x7f080076;

        public static final int bg_grid = 0x7f080077;

        public static final int bg_image = 0x7f080078;

        public static final int bg_right_topbottom_grid = 0x7f080079;

        public static final int bg_spinner = 0x7f08007a;

        public static final int bg_white = 0x7f08007b;

        public static final int btn_black_back = 0x7f08007c;

        public static final int btn_blue_retangle = 0x7f08007d;

        public static final int btn_download = 0x7f080082;

        public static final int btn_green_retangle = 0x7f080083;

        public static final int btn_red_retangle = 0x7f080088;

        public static final int btn_red_rounded = 0x7f080089;

        public static final int btn_white_retangle = 0x7f08008a;

        public static final int camera = 0x7f08008b;

        public static final int cancel_selector = 0x7f08008c;

        public static final int custom_product_img = 0x7f0800a0;

        public static final int gallery = 0x7f0800a7;

        public static final int ic_action_name = 0x7f0800aa;

        public static final int ic_arrow_back_white = 0x7f0800ab;

        public static final int ic_arrow_right = 0x7f0800ac;

        public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f0800ad;

        public static final int ic_calender = 0x7f0800ae;

        public static final int ic_cross_white = 0x7f0800b0;

        public static final int ic_download_black = 0x7f0800b3;

        public static final int ic_download_blue = 0x7f0800b4;

        public static final int ic_edit = 0x7f0800b5;

        public static final int ic_heart_white = 0x7f0800b7;

        public static final int ic_launcher_background = 0x7f0800b9;

        public static final int ic_location_black = 0x7f0800ba;

        public static final int ic_logout = 0x7f0800bb;

        public static final int ic_menu_white = 0x7f0800bf;

        public static final int ic_pencil_white = 0x7f0800c6;

        public static final int ic_pencile_white = 0x7f0800c7;

        public static final int ic_person_white = 0x7f0800c8;

        public static final int ic_phone = 0x7f0800c9;

        public static final int ic_qr_code = 0x7f0800ce;

        public static final int ic_share_white = 0x7f0800d1;

        public static final int ic_support_white = 0x7f0800d2;

        public static final int ic_wizard_blue = 0x7f0800d3;

        public static final int ic_wizard_gray = 0x7f0800d4;

        public static final int ic_wizard_green = 0x7f0800d5;

        public static final int mandatory = 0x7f0800de;

        public static final int no_thumbnail = 0x7f080113;

        public static final int qr_code_1 = 0x7f080123;

        public static final int radcomm_logo = 0x7f080128;

        public static final int radcomm_logo_a = 0x7f080129;

        public static final int radcomm_qrcode = 0x7f08012a;

        public static final int supplier_01 = 0x7f08012b;

        public static final int supplier_02 = 0x7f08012c;

        public static final int supplier_03 = 0x7f08012d;

        public static final int supplier_04 = 0x7f08012e;

        public static final int supplier_05 = 0x7f08012f;

        public static final int supplier_06 = 0x7f080130;

        public static final int supplier_pod_pending = 0x7f080131;

        public static final int text_selecter_gray_to_black = 0x7f080133;

        public static final int uploads_rad_comm_upi = 0x7f080149;
    }

    public static final class font {
        private font() {
        }

        public static final int rockwell_regular = 0x7f090000;
    }

    public static final class id {
        private id() {
        }

        public static final int FirstFragment = 0x7f0a0005;

        public static final int SecondFragment = 0x7f0a000d;

        public static final int action_FirstFragment_to_SecondFragment = 0x7f0a0036;

        public static final int action_SecondFragment_to_FirstFragment = 0x7f0a0037;

        public static final int action_settings = 0x7f0a0048;

        public static final int bottomLay = 0x7f0a006e;

        public static final int btnBack = 0x7f0a0074;

        public static final int btnCancel = 0x7f0a0075;

        public static final int btnChoosePhoto = 0x7f0a0076;

        public static final int btnEditProfile = 0x7f0a0077;

        public static final int btnForgetPwd = 0x7f0a0078;

        public static final int btnLogin = 0x7f0a0079;

        public static final int btnLogout = 0x7f0a007a;

        public static final int btnNext = 0x7f0a007b;

        public static final int btnPayNow = 0x7f0a007c;

        public static final int btnPayOnline = 0x7f0a007d;

        public static final int btnPaymentDetails = 0x7f0a007e;

        public static final int btnQuotationDownload = 0x7f0a007f;

        public static final int btnReschedule = 0x7f0a0080;

        public static final int btnSignup = 0x7f0a0081;

        public static final int btnSubmit = 0x7f0a0082;

        public static final int btnViewProduct = 0x7f0a0083;

        public static final int btn_resendOTP = 0x7f0a0084;

        public static final int camera = 0x7f0a0088;

        public static final int cancel = 0x7f0a0089;

        public static final int cardCategory = 0x7f0a008c;

        public static final int cbSabeAsBillingAddress = 0x7f0a008e;

        public static final int fabSupport = 0x7f0a00ed;

        public static final int fabs_menu = 0x7f0a00f1;

        public static final int gallery = 0x7f0a0103;

        public static final int imgContactQR = 0x7f0a0125;

        public static final int imgMobile = 0x7f0a0127;

        public static final int imgPDFQR = 0x7f0a0128;

        public static final int imgProfile = 0x7f0a0129;

        public static final int imgQRDisplay = 0x7f0a012a;

        public static final int imgStep1 = 0x7f0a012c;

        public static final int imgStep2 = 0x7f0a012d;

        public static final int imgStep3 = 0x7f0a012e;

        public static final int imgThumb = 0x7f0a012f;

        public static final int imgWebSiteQR = 0x7f0a0130;

        public static final int input_timer = 0x7f0a0136;

        public static final int labelMobile = 0x7f0a013d;

        public static final int layBillingState = 0x7f0a013f;

        public static final int layBottom = 0x7f0a0140;

        public static final int layBuyNewDevice = 0x7f0a0141;

        public static final int layBuyedDevice = 0x7f0a0142;

        public static final int layBuyedDeviceHistory = 0x7f0a0143;

        public static final int layCalibrationRequest = 0x7f0a0144;

        public static final int layCallibrationRequest = 0x7f0a0145;

        public static final int layCardPDFQR = 0x7f0a0146;

        public static final int layFAQ = 0x7f0a0147;

        public static final int layFromDate = 0x7f0a0148;

        public static final int layHeader = 0x7f0a0149;

        public static final int layInspectionDate = 0x7f0a014a;

        public static final int layInspectionHrQty = 0x7f0a014b;

        public static final int layNewRequest = 0x7f0a014c;

        public static final int layOrg = 0x7f0a014d;

        public static final int layParent = 0x7f0a014e;

        public static final int layPaymentDate = 0x7f0a014f;

        public static final int layProfile = 0x7f0a0150;

        public static final int layQuotation = 0x7f0a0151;

        public static final int layRentalHistory = 0x7f0a0152;

        public static final int layRow = 0x7f0a0153;

        public static final int laySupportRequest = 0x7f0a0154;

        public static final int layViewProduct = 0x7f0a0155;

        public static final int laylayToDate = 0x7f0a0156;

        public static final int layout_vehicle_status = 0x7f0a015b;

        public static final int lblInspectionFromDate = 0x7f0a015c;

        public static final int lblInspectionPerTonDay = 0x7f0a015d;

        public static final int lblInspectionToDate = 0x7f0a015e;

        public static final int lblPerTonDay = 0x7f0a015f;

        public static final int lblStatus = 0x7f0a0160;

        public static final int listItems = 0x7f0a0169;

        public static final int mRecyclerview = 0x7f0a0170;

        public static final int marqueeText = 0x7f0a0174;

        public static final int nav_graph = 0x7f0a01b4;

        public static final int optmsg = 0x7f0a01cc;

        public static final int otp_four_edit_text = 0x7f0a01cd;

        public static final int otp_one_edit_text = 0x7f0a01ce;

        public static final int otp_three_edit_text = 0x7f0a01cf;

        public static final int otp_two_edit_text = 0x7f0a01d0;

        public static final int otp_view = 0x7f0a01d1;

        public static final int pdfViewPager = 0x7f0a01de;

        public static final int remote_pdf_root = 0x7f0a01fd;

        public static final int root_view = 0x7f0a0203;

        public static final int search = 0x7f0a0214;

        public static final int spinBillingCity = 0x7f0a023b;

        public static final int spinBillingState = 0x7f0a023c;

        public static final int spinDevice = 0x7f0a023d;

        public static final int spinDeviceOSVersion = 0x7f0a023e;

        public static final int spinInspectionHours = 0x7f0a023f;

        public static final int spinInstallationCity = 0x7f0a0240;

        public static final int spinInstallationState = 0x7f0a0241;

        public static final int spinSupportRequest = 0x7f0a0242;

        public static final int title = 0x7f0a0287;

        public static final int trAmount = 0x7f0a0290;

        public static final int trCGSTAmount = 0x7f0a0291;

        public static final int trDiscountAmount = 0x7f0a0292;

        public static final int trFinalAmount = 0x7f0a0293;

        public static final int trIGSTAmount = 0x7f0a0294;

        public static final int trRentPerDay = 0x7f0a0295;

        public static final int trRentalDays = 0x7f0a0296;

        public static final int trSGSTAmount = 0x7f0a0297;

        public static final int trShippingCharges = 0x7f0a0298;

        public static final int trTotalAmount = 0x7f0a0299;

        public static final int txtAddress = 0x7f0a02a2;

        public static final int txtAmount = 0x7f0a02a3;

        public static final int txtBankName = 0x7f0a02a4;

        public static final int txtBeyondMessage = 0x7f0a02a5;

        public static final int txtBillingAddress = 0x7f0a02a6;

        public static final int txtBillingPincode = 0x7f0a02a7;

        public static final int txtCGSTAmount = 0x7f0a02a8;

        public static final int txtCalibrationRequestDate = 0x7f0a02a9;

        public static final int txtCity = 0x7f0a02aa;

        public static final int txtCompanyName = 0x7f0a02ab;

        public static final int txtContactPersonMobile = 0x7f0a02ac;

        public static final int txtContactPersonName = 0x7f0a02ad;

        public static final int txtCustomerEmailID = 0x7f0a02ae;

        public static final int txtCustomerGSTIN = 0x7f0a02af;

        public static final int txtCustomerMobile = 0x7f0a02b0;

        public static final int txtCustomerName = 0x7f0a02b1;

        public static final int txtDeviceName = 0x7f0a02b2;

        public static final int txtDeviceOSVersion = 0x7f0a02b3;

        public static final int txtDeviceSerialNo = 0x7f0a02b4;

        public static final int txtDiscountAmount = 0x7f0a02b5;

        public static final int txtDisplay = 0x7f0a02b6;

        public static final int txtEmail = 0x7f0a02b7;

        public static final int txtFinalAmount = 0x7f0a02b8;

        public static final int txtFromDate = 0x7f0a02b9;

        public static final int txtFullName = 0x7f0a02ba;

        public static final int txtGSTIN = 0x7f0a02bb;

        public static final int txtHeader = 0x7f0a02bc;

        public static final int txtIGSTAmount = 0x7f0a02bd;

        public static final int txtInspectionDate = 0x7f0a02be;

        public static final int txtInspectionHr = 0x7f0a02bf;

        public static final int txtInspectionQty = 0x7f0a02c0;

        public static final int txtInstallationLocation = 0x7f0a02c1;

        public static final int txtInstallationPincode = 0x7f0a02c2;

        public static final int txtLastCalibrationDate = 0x7f0a02c3;

        public static final int txtMessage = 0x7f0a02c5;

        public static final int txtMobile = 0x7f0a02c6;

        public static final int txtMobileNo = 0x7f0a02c7;

        public static final int txtPDFDesc = 0x7f0a02c8;

        public static final int txtPDFName = 0x7f0a02c9;

        public static final int txtPathPhoto = 0x7f0a02ca;

        public static final int txtPayableAmt = 0x7f0a02cb;

        public static final int txtPaymentDate = 0x7f0a02cc;

        public static final int txtPincode = 0x7f0a02cd;

        public static final int txtQuotationNo = 0x7f0a02ce;

        public static final int txtReferenceNo = 0x7f0a02cf;

        public static final int txtRemarks = 0x7f0a02d0;

        public static final int txtRentFromDate = 0x7f0a02d1;

        public static final int txtRentPerDay = 0x7f0a02d2;

        public static final int txtRentToDate = 0x7f0a02d3;

        public static final int txtRentalDays = 0x7f0a02d4;

        public static final int txtRequestDate = 0x7f0a02d5;

        public static final int txtRequestNo = 0x7f0a02d6;

        public static final int txtSGSTAmount = 0x7f0a02d7;

        public static final int txtSerialNo = 0x7f0a02d8;

        public static final int txtShippingCharges = 0x7f0a02d9;

        public static final int txtState = 0x7f0a02da;

        public static final int txtStatus = 0x7f0a02db;

        public static final int txtStep1 = 0x7f0a02dc;

        public static final int txtStep2 = 0x7f0a02dd;

        public static final int txtStep3 = 0x7f0a02de;

        public static final int txtSupportEmail = 0x7f0a02df;

        public static final int txtSupportPhone = 0x7f0a02e0;

        public static final int txtText = 0x7f0a02e1;

        public static final int txtTitle = 0x7f0a02e2;

        public static final int txtToDate = 0x7f0a02e3;

        public static final int txtTotalAmount = 0x7f0a02e4;

        public static final int user_profile_photo = 0x7f0a02ed;

        public static final int viewBottomLine = 0x7f0a02ef;

        public static final int viewTopLine = 0x7f0a02f1;

        public static final int webkit = 0x7f0a02fb;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_asset_on_sd = 0x7f0d001c;

        public static final int activity_buyed_device_list = 0x7f0d001d;

        public static final int activity_buying_customer_wizard_form = 0x7f0d001e;

        public static final int activity_buying_device_wizard_form = 0x7f0d001f;

        public static final int activity_calibration_customer_form = 0x7f0d0020;

        public static final int activity_calibration_device_form = 0x7f0d0021;

        public static final int activity_custom_product = 0x7f0d0022;

        public static final int activity_dashboard = 0x7f0d0023;

        public static final int activity_login = 0x7f0d0025;

        public static final int activity_main = 0x7f0d0026;

        public static final int activity_my_device = 0x7f0d0027;

        public static final int activity_new_rental_form = 0x7f0d0028;

        public static final int activity_otp = 0x7f0d0029;

        public static final int activity_payment_confirmation_form = 0x7f0d002a;

        public static final int activity_payment_qr_code = 0x7f0d002b;

        public static final int activity_pdf_reader = 0x7f0d002c;

        public static final int activity_profile = 0x7f0d002d;

        public static final int activity_profile_form = 0x7f0d002e;

        public static final int activity_qr_code = 0x7f0d002f;

        public static final int activity_rental_customer_wizard_form = 0x7f0d0030;

        public static final int activity_rental_device_ton_base_form = 0x7f0d0031;

        public static final int activity_rental_device_wizard_form = 0x7f0d0032;

        public static final int activity_signup_form = 0x7f0d0033;

        public static final int activity_splash = 0x7f0d0034;

        public static final int activity_support = 0x7f0d0035;

        public static final int activity_webview = 0x7f0d0036;

        public static final int dashboard_activity = 0x7f0d003b;

        public static final int dialog_cancel_request = 0x7f0d004b;

        public static final int dialog_choose_picture = 0x7f0d004d;

        public static final int layout_bottom = 0x7f0d0051;

        public static final int layout_header = 0x7f0d0052;

        public static final int layout_rental_wizard = 0x7f0d0053;

        public static final int otpview_layout = 0x7f0d009c;

        public static final int row_buy_history = 0x7f0d00a6;

        public static final int row_calibration_history = 0x7f0d00a7;

        public static final int row_category = 0x7f0d00a8;

        public static final int row_parent = 0x7f0d00a9;

        public static final int row_rental_history = 0x7f0d00aa;

        public static final int row_spinner = 0x7f0d00ab;

        public static final int searchable_list_dialog = 0x7f0d00ac;
    }

    public static final class menu {
        private menu() {
        }

        public static final int menu_main = 0x7f0f0000;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f100000;

        public static final int ic_launcher_foreground = 0x7f100001;

        public static final int ic_launcher_round = 0x7f100002;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int nav_graph = 0x7f110000;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 0x7f14001c;

        public static final int app_name = 0x7f14001f;

        public static final int choose_file = 0x7f14002a;

        public static final int default_notification_channel_id = 0x7f14003e;

        public static final int dialog_no_inter_message = 0x7f140040;

        public static final int empty_directory = 0x7f140042;

        public static final int error_selecting_file = 0x7f14004a;

        public static final int file_provider_authority = 0x7f140050;

        public static final int first_fragment_label = 0x7f140051;

        public static final int google_apikey = 0x7f140052;

        public static final int google_apikey_working_live = 0x7f140053;

        public static final int hello_first_fragment = 0x7f140054;

        public static final int hello_second_fragment = 0x7f140055;

        public static final int internal_storage = 0x7f140059;

        public static final int json_string = 0x7f14005b;

        public static final int next = 0x7f1400de;

        public static final int previous = 0x7f1400ee;

        public static final int second_fragment_label = 0x7f1400f0;

        public static final int storage_removed = 0x7f1400f3;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_RadComm = 0x7f150255;

        public static final int Theme_RadComm_AppBarOverlay = 0x7f150256;

        public static final int Theme_RadComm_NoActionBar = 0x7f150257;

        public static final int Theme_RadComm_PopupOverlay = 0x7f150258;

        public static final int mAlertDialog = 0x7f15042f;

        public static final int mySpinnerItemStyle = 0x7f150438;
    }

    public static final class styleable {
        private styleable() {
        }

        /**
         * Attributes that can be used with a OtpView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #OtpView_android_textColor com.valnevo.radcomm:android_textColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #OtpView_android_inputType com.valnevo.radcomm:android_inputType}</code></td><td></td></tr>
         * <tr><td><code>{@link #OtpView_otp com.valnevo.radcomm:otp}</code></td><td></td></tr>
         * <tr><td><code>{@link #OtpView_text_background_color com.valnevo.radcomm:text_background_color}</code></td><td></td></tr>
         * </table>
         *
         * @see #OtpView_android_inputType
         * @see #OtpView_android_textColor
         * @see #OtpView_otp
         * @see #OtpView_text_background_color
         */
        public static final int[] OtpView = {
                0x01010098, 0x01010220, 0x7f04035b, 0x7f040476
        };

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#inputType}
         * attribute's value can be found in the {@link #OtpView} array.
         *
         * @attr name android:inputType
         */
        public static final int OtpView_android_inputType = 1;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#textColor}
         * attribute's value can be found in the {@link #OtpView} array.
         *
         * @attr name android:textColor
         */
        public static final int OtpView_android_textColor = 0;

        /**
         * <p>This symbol is the offset where the {@link com.valnevo.radcomm.R.attr#otp}
         * attribute's value can be found in the {@link #OtpView} array.
         *
         * @attr name com.valnevo.radcomm:otp
         */
        public static final int OtpView_otp = 2;

        /**
         * <p>This symbol is the offset where the {@link com.valnevo.radcomm.R.attr#text_background_color}
         * attribute's value can be found in the {@link #OtpView} array.
         *
         * @attr name com.valnevo.radcomm:text_background_color
         */
        public static final int OtpView_text_background_color = 3;

        /**
         * Attributes that can be used with a SearchableSpinner.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SearchableSpinner_hintText com.valnevo.radcomm:hintText}</code></td><td></td></tr>
         * </table>
         *
         * @see #SearchableSpinner_hintText
         */
        public static final int[] SearchableSpinner = {
                0x7f040218
        };

        /**
         * <p>This symbol is the offset where the {@link com.valnevo.radcomm.R.attr#hintText}
         * attribute's value can be found in the {@link #SearchableSpinner} array.
         *
         * @attr name com.valnevo.radcomm:hintText
         */
        public static final int SearchableSpinner_hintText = 0;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 0x7f170000;

        public static final int data_extraction_rules = 0x7f170001;

        public static final int file_provider_paths = 0x7f170002;

        public static final int network_security_config = 0x7f170004;

        public static final int provider_paths = 0x7f170005;
    }
}
