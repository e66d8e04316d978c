/*
 * Smooth-scrolls a RecyclerView to a target view with an ease-in-out curve and, when scrolling
 * forward horizontally, leaves the view centred. onTargetFound turns the offsets from the two
 * calculate methods into a straight-line distance, gets a time for it from calculateSpeedPerPixel,
 * lengthens that time and applies the negated offsets.
 */
package app.ui2

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import kotlin.math.sqrt

class CenteringSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    private val interpolator = AccelerateDecelerateInterpolator()
    private val mMillisecondsPerInch = 150f

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        val directionTargeting = mTargetVector
        val direction =
            if (directionTargeting == null || directionTargeting.x == 0f) 0 else if (directionTargeting.x > 0) 1 else -1
        val dx = calculateDxToMakeVisible(targetView, direction)
        val dy = calculateDyToMakeVisible(targetView, 0)
        val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
        val time = calculateTimeForScrolling(distance)
        // The base time is divided by a fixed factor and rounded up, so 100 ms becomes
        // ceil(297.97) = 298 ms.
        val jumpDuration = ceil(time / 0.3356).toInt()
        if (jumpDuration > 0) {
            action.dx = -dx
            action.dy = -dy
            action.duration = jumpDuration
            action.interpolator = interpolator
        }
    }

    override public fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        val layoutManager = this.layoutManager
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
            return 0
        }
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left = layoutManager.getDecoratedLeft(view) - params.leftMargin
        val right = layoutManager.getDecoratedRight(view) + params.rightMargin
        val start = layoutManager.paddingLeft
        val halfWidth = layoutManager.width / 2
        // The box end lies half a child width past the middle, so snapping the child's end edge
        // there centres it. A 100 px child at 300..400 in a 400 px list without padding gets box
        // end 250 and dx = 250 - 400 = -150.
        return calculateDtToFit(left, right, start, (right - left) / 2 + halfWidth - layoutManager.paddingRight, snapPreference)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return mMillisecondsPerInch / displayMetrics.densityDpi
    }

    override fun getVerticalSnapPreference(): Int {
        return 0
    }
}
