@file:JvmName("RecyclerViewPagerKt")

package com.jalromex.sleepstories.data

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Attaches the [RecyclerView] to the incoming [SnapHelper] and adds a [SnapOnScrollListener]
 * that calls [OnSnapPositionChangeListener.onSnapPositionChange]
 *
 * @param snapHelper the SnapHelper you wish to attach
 * @param behavior a [SnapOnScrollListener.Behavior] that defines when [OnSnapPositionChangeListener.onSnapPositionChange] should be called
 *                 Default is [SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL]
 * @param onSnapPositionChangeListener the listener to call when the snap position changes
 */
fun androidx.recyclerview.widget.RecyclerView.attachSnapHelperWithListener(
  snapHelper: SnapHelper,
  onSnapPositionChangeListener: OnSnapPositionChangeListener?,
  behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL
) {
  // Attaching throws if another fling listener is already set. Every call adds one more scroll
  // listener.
  snapHelper.attachToRecyclerView(this)
  addOnScrollListener(
    SnapOnScrollListener(
      snapHelper, behavior, onSnapPositionChangeListener
    )
  )
}

/**
 * Get the position of currently snapped view.
 *
 * @return position of currently snapped view, -1 if unknown
 */
fun SnapHelper.getSnapPosition(recyclerView: androidx.recyclerview.widget.RecyclerView): Int {
    // Returns NO_POSITION (-1) when no layout manager is set or nothing is snapped, e.g. an empty
    // list.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = this.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

    return layoutManager.getPosition(snapView)
}
