/*
 * A ViewPager that ignores all touch input unless swiping is enabled, so the scene screen can lock
 * the carousel.
 */
package com.jalromex.sleepstories.ui.soundscene;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SceneViewPager extends ViewPager {

    /**
     * Starts false, so swipes are ignored until setSwipingEnabled(true) is called.
     */
    private boolean swipingEnabled;

    public SceneViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.swipingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // When swiping is disabled, returning false leaves the touch to the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.swipingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
        invalidate();
    }
}
