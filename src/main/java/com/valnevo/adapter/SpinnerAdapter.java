/*
 * Backs a spinner with a list of strings, showing each in the txtTitle view of a row_spinner row;
 * getItem returns the string itself and getItemId its position.
 */
package com.valnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnevo.radcomm.R;

import java.util.ArrayList;

/**
 * Shows a list of titles in a spinner, one row_spinner row each; index 0 is the "Select"
 * placeholder that the screens put first.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list itself, not a copy; every call reads its current contents.
     */
    private final ArrayList<String> items;

    public SpinnerAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled row to reuse; a reused row just gets its
            // text replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.row_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txtTitle)).setText(items.get(position));
        return convertView;
    }
}
