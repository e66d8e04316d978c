/*
 * Reads four drawables' intrinsic sizes once, at construction, and applies the same insets to
 * every item, whatever its position.
 */
package com.jalromex.sleepstories.ui.playback.playlistpicker;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Insets every item by the sizes of four drawables: the left and right ones' widths, the top and
 * bottom ones' heights.
 */
public class PlaylistItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public PlaylistItemDecoration(Context context, int leftRes, int rightRes, int topRes, int bottomRes) {
        left = ContextCompat.getDrawable(context, leftRes).getIntrinsicWidth();
        right = ContextCompat.getDrawable(context, rightRes).getIntrinsicWidth();
        top = ContextCompat.getDrawable(context, topRes).getIntrinsicHeight();
        bottom = ContextCompat.getDrawable(context, bottomRes).getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Insets are not shared between neighbours, so gaps add up: with right and left drawables
        // 8 px wide, two items side by side sit 16 px apart.
        outRect.set(left, top, right, bottom);
    }
}
