/*
 * LinearLayoutManager whose smooth scroll uses CenteringSmoothScroller aimed at the requested
 * adapter position in place of the default scroller.
 */
package com.jalromex.sleepstories.shared.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.CenteringSmoothScroller

internal class CustomSmoothScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State,
        position: Int,
    ) {
        // RecyclerView passes itself when it forwards smoothScrollToPosition; a direct call with
        // null throws here.
        val smoothScroller = CenteringSmoothScroller(recyclerView!!.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
