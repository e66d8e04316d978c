/*
 * Shows one circle view per page and marks the current page's circle as selected while listening
 * to a ViewPager. setPageCount and setLargeIndicators each rebuild every circle from scratch,
 * which resets the selection to the first one. onPageSelected then moves the selected state by
 * child index.
 */
package com.jalromex.sleepstories.shared.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalromex.sleepstories.R;

import utils.DimensionUtils;

import logging.Logger;

public class PageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int pageCount;
    private boolean largeIndicators;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void buildIndicators() {
        removeAllViews();
     
        Resources resources = getContext().getResources();
        // The circle size is 14dp with large indicators and 8dp otherwise, cast to whole pixels.
        final int indicatorSize = (int) (DimensionUtils.dpToPx(largeIndicators ? 14 : 8, getContext()));
        // the density is truncated before scaling
        final int horizontalMargin = (int) resources.getDisplayMetrics().density * 6;

        for (int i = 0; i < pageCount; i++) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.viewpager_indicator_circle);
            View circle = new View(getContext());
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            // The first circle gets no left margin, so gaps fall only between circles; for
            // example, a density of 2.75 truncates to 2, giving 12px gaps.
            params.setMargins(i == 0 ? 0 : horizontalMargin, 0, 0, 0);
            circle.setLayoutParams(params);
            circle.setBackground(drawable);
            // Only the first circle starts selected, so after a rebuild the shown page is lost
            // until the next onPageSelected.
            circle.setSelected(i == 0);
            addView(circle);
        }
    }

    /**
     * Selects the child at the given position and clears every other one, so a position outside
     * the child range leaves none selected.
     */
    private void setSelectedIndicator(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i == position) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (pageCount > 0) {
            // The modulo maps any position at or beyond pageCount back into range, e.g. position 7
            // with 3 pages selects index 1; the pageCount > 0 check avoids division by zero.
            position = position % pageCount;
            setSelectedIndicator(position);

            Logger.forTag("PageIndicator").log("HomeScreen page selected index: %d of %d", position, pageCount);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setLargeIndicators(boolean large) {
        this.largeIndicators = large;
        buildIndicators();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        buildIndicators();
    }
}
