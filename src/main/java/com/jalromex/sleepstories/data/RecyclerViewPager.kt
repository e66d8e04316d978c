/*
 * RecyclerView that settles touch ownership with its parent so nested scrolling follows the drag.
 * On press it records the start point and claims the gesture. On each move it keeps the gesture
 * only while it can scroll further along the axis of greater travel. Release or cancel hands
 * control back, and every event still reaches normal RecyclerView handling.
 */
package com.jalromex.sleepstories.data

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.abs

class RecyclerViewPager : androidx.recyclerview.widget.RecyclerView {
  private var startX = 0
  private var startY = 0

  constructor(context: Context?) : super(context!!)

  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context!!, attrs,
    defStyleAttr
  )

  @SuppressLint("ClickableViewAccessibility")
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        startX = ev.x.toInt()
        startY = ev.y.toInt()
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        val endX = ev.x.toInt()
        val endY = ev.y.toInt()
        // Equal travel counts as vertical. Direction is start minus end: dragging left from x 100
        // to 60 gives 40, asking whether content can scroll toward its end.
        if (abs(endX - startX) > abs(endY - startY)) {
          parent.requestDisallowInterceptTouchEvent(
            canScrollHorizontally(
              startX -
                endX
            )
          )
        } else {
          parent.requestDisallowInterceptTouchEvent(
            canScrollVertically(
              startY -
                endY
            )
          )
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        parent.requestDisallowInterceptTouchEvent(false)
      }
      MotionEvent.ACTION_UP -> {
        parent.requestDisallowInterceptTouchEvent(false)
      }

      else -> {}
    }
    return super.dispatchTouchEvent(ev)
  }
}
