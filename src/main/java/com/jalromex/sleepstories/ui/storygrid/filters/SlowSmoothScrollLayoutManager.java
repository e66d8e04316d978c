/*
 * A LinearLayoutManager whose smooth scrolls move at a fixed 100 ms per inch of travel, whatever
 * the screen density. It does this by starting its own LinearSmoothScroller with an overridden
 * speed. The constructor that takes attributes is the form RecyclerView uses when a layout manager
 * is named in XML.
 */
package com.jalromex.sleepstories.ui.storygrid.filters;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SlowSmoothScrollLayoutManager  extends LinearLayoutManager  {

    public SlowSmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Milliseconds per inch of scrolling
        final int INTERCHILD_SCROLL_TIME_MS = 100;
        final float scrollSpeedFactor = (float) INTERCHILD_SCROLL_TIME_MS;

        RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel. At 480 dpi this is 100/480 ≈ 0.208 ms per pixel,
                // so 480 pixels (one inch) take 100 ms. At 160 dpi it is 0.625 ms per pixel, and
                // 160 pixels also take 100 ms.
                return scrollSpeedFactor / displayMetrics.densityDpi;
            }
        };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);

    }
}
