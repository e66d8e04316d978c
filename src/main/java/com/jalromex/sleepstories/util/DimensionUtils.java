package com.jalromex.sleepstories.util;

import android.content.Context;

/** Dp and pixel conversions of the older screens (written: named by them, found nowhere). */
public class DimensionUtils {

    /** Pixels for dp on this context's display. */
    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
