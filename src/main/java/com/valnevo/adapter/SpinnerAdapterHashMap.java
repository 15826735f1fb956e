/*
 * Turns id/title maps into the plain title list SpinnerAdapter shows, keeping their order so
 * spinner position i matches map i.
 */
package com.valnevo.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the "title" of each id/title map in a spinner.
 */
public class SpinnerAdapterHashMap extends SpinnerAdapter {

    public SpinnerAdapterHashMap(Context context, ArrayList<HashMap<String, String>> items) {
        super(context, titles(items));
    }

    private static ArrayList<String> titles(ArrayList<HashMap<String, String>> items) {
        ArrayList<String> titles = new ArrayList<>();
        for (HashMap<String, String> item : items) {
            // A map without "title" adds null, which keeps the positions aligned.
            titles.add(item.get("title"));
        }
        return titles;
    }
}
