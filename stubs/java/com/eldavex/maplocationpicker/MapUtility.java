// Stand-in for the map location picker module (com.eldavex.maplocationpicker), whose source is not
// in this repository (only its generated R is). The result extra keys of LocationPickerActivity.
package com.eldavex.maplocationpicker;

public class MapUtility {

    /** The picked address as one line of text (String). */
    public static final String ADDRESS = "address";
    /** The picked latitude (double). */
    public static final String LATITUDE = "latitude";
    /** The picked longitude (double). */
    public static final String LONGITUDE = "longitude";

    private MapUtility() {
    }
}
