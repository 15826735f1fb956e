/*
 * Sets the grid's span count after each measure, from the measured width divided by a fixed column
 * width.
 */
package com.valnevo.radcomm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that lays itself out: as many columns of about 140dp as the width holds.
 */
public class AutoFitGridRecyclerView extends RecyclerView {

    private final GridLayoutManager manager;
    private final int columnWidth;

    public AutoFitGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 140dp in pixels; at density 2.0 that is 280.
        columnWidth = (int) (140 * context.getResources().getDisplayMetrics().density);
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Integer division: 1080 px / 280 = 3 columns; a width under 280 gives 0, which is raised
        // to 1.
        manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
    }
}
