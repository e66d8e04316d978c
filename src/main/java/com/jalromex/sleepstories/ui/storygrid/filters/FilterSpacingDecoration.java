/*
 * Turns the intrinsic widths of two drawables into horizontal gaps around the filter chips,
 * choosing each chip's offsets from its adapter position.
 */
package com.jalromex.sleepstories.ui.storygrid.filters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the filter chips: the spacer's width before each chip, the double spacer's width before
 * the first and after the last.
 */
public class FilterSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacerWidth;
    private final int doubleSpacerWidth;

    public FilterSpacingDecoration(Context context, int spacerRes, int doubleSpacerRes) {
        spacerWidth = ContextCompat.getDrawable(context, spacerRes).getIntrinsicWidth();
        doubleSpacerWidth = ContextCompat.getDrawable(context, doubleSpacerRes).getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        // With a spacer of 8 and a double spacer of 16 over three chips, the left offsets are 16,
        // 8, 8 and the right ones 0, 0, 16; a single chip gets 16 on both sides.
        outRect.left = position == 0 ? doubleSpacerWidth : spacerWidth;
        outRect.right = position == last ? doubleSpacerWidth : 0;
    }
}
