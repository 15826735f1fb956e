package com.eldavex.maplocationpicker;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int colorAccent = 2131099698;
        public static final int colorPrimary = 2131099703;
        public static final int colorPrimaryDark = 2131099704;

        private color() {
        }
    }

    public static final class drawable {

        public static final int ic_directions_blue_24dp = 2131230897;
        public static final int ic_done_white_24dp = 2131230898;
        public static final int ic_google_maps = 2131230902;
        public static final int ic_my_location_black_24dp = 2131230916;
        public static final int ic_place_red_800_24dp = 2131230924;
        public static final int ic_pointer = 2131230925;
        public static final int ic_search_black_24dp = 2131230927;
        public static final int white_rounded_corner = 2131231050;

        private drawable() {
        }
    }

    public static final class id {

        public static final int address = 2131361869;
        public static final int addressline1 = 2131361870;
        public static final int addressline2 = 2131361871;
        public static final int btnAddressPicker = 2131361907;
        public static final int citydetails = 2131361948;
        public static final int direction_tool = 2131361996;
        public static final int fab = 2131362028;
        public static final int fab_select_location = 2131362032;
        public static final int google_maps_tool = 2131362056;
        public static final int imgCurrentloc = 2131362086;
        public static final int imgSearch = 2131362091;
        public static final int input_layout = 2131362101;
        public static final int map = 2131362162;
        public static final int txtAddress = 2131362466;
        public static final int txtLatLong = 2131362500;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_location_picker = 2131558436;
        public static final int activity_main = 2131558438;
        public static final int info_window_layout = 2131558479;
        public static final int popup_loading = 2131558565;

        private layout() {
        }
    }

    public static final class string {

        public static final int addressline1_hint = 2132017181;
        public static final int app_name = 2132017183;
        public static final int edittext_hint = 2132017217;
        public static final int google_apikey = 2132017234;
        public static final int show_location_picker = 2132017393;

        private string() {
        }
    }

    public static final class style {

        public static final int AppTheme = 2132082695;

        private style() {
        }
    }
}
