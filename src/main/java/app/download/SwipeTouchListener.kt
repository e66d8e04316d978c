/*
 * Turns flings on a view into swipe callbacks. onTouch hands each event to a GestureDetector,
 * whose listener compares the fling's start and end points and picks the axis that moved further.
 * It calls the matching onSwipe method only once both distance and speed pass their thresholds.
 * Subclasses override the callbacks, and up and down by default act on a mini player.
 */
package app.download

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class SwipeTouchListener (context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, SwipeListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            return gestureDetector.onTouchEvent(event)
        }

        return false
    }

    private inner class SwipeListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // A missing start event counts as a start at 0. A move of 150 px right and 40 px down
            // at 300 px/s horizontally is a right swipe.
            val distanceY = e2.y - (e1?.y ?: 0f)
            val distanceX = e2.x - (e1?.x ?: 0f)
            if (abs(distanceX) > abs(distanceY)) {
                if (abs(distanceX) > SWIPE_THRESHOLD &&
                    abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                }
            } else {
                if (abs(distanceY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                }
            }
            return false
        }
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    /**
     * The default up and down handlers need the subclass to implement MiniPlayerContext, or the
     * cast throws; a null action listener is skipped.
     */
    open fun onSwipeUp() {
        (this as MiniPlayerContext).miniPlayer.actionListener?.onPlay()
    }

    open fun onSwipeDown() {
        (this as MiniPlayerContext).miniPlayer.actionListener?.onDismiss()
    }

    companion object {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
