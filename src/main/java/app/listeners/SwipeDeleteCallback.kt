/*
 * Lets list items be dragged to a new slot or swiped away. Behind the moving item it paints a red
 * band that deepens with the swipe, plus a delete icon. Moves, swipes and the end of an
 * interaction are passed to the listener by position.
 */
package app.listeners

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.DisplayMetrics
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

// Items are dragged up or down and swiped left
open class SwipeDeleteCallback(val swipeListener: GameListener?, val deleteIcon: Bitmap) : ItemTouchHelper.SimpleCallback(3, 4) {

    var activePosition = -1

    final override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Timber.tag applies only to the next log call, so the tag is set again before each one.
        Timber.tag("PlaylistTouchHelper")
        Timber.d("clearView")
        activePosition = -1
        Timber.tag("PlaylistTouchHelper")
        Timber.d("clearView actionCompleted")
        swipeListener?.onFinished()
    }

    final override fun onChildDraw(
        c: Canvas,
        view: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val swipeOffset = 200f

        // An item with no adapter position gets no drawing at all, not even super's.
        if (viewHolder.adapterPosition == -1) {
            return
        }

        val p = Paint()
        // The percent of the width swiped, truncated, then scaled to 0..200. Example: width 1000
        // and dX -500 give 50, then 50 * 200 / 100 = 100.
        val alpha = ((0 + Math.abs(dX) / itemView.width) * 100).toInt() * swipeOffset.toInt() / 100

        // Opaque red; the alpha set next overrides its opacity.
        p.color = 0xffff0000.toInt()
        p.alpha = alpha.toInt()

        val x: Float
        if (dX > 0) {
            c.drawRect(
                itemView.left.toFloat(),
                itemView.top.toFloat(),
                dX,
                itemView.bottom.toFloat(),
                p
            )
            // Places the icon 16dp in from the left edge, in pixels. At 480 dpi that is 480 / 160
            // * 16 = 48.
            x = itemView.left.toFloat() + Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 16f
        } else {
            c.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                p
            )
            // Keeps the icon's right edge 16dp inside the item's right edge.
            x = itemView.right.toFloat() - Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 16f - deleteIcon.width
        }

        // Draw icon
        val height = (itemView.bottom.toFloat() - itemView.top - deleteIcon.height) / 2
        c.drawBitmap(
            deleteIcon,
            x,
            itemView.top.toFloat() + height,
            p
        )

        // The item fades as it moves. A swipe of half its width leaves alpha 0.5.
        val alphaView = itemView.apply { this.alpha = 1.0f - Math.abs(dX) / this.width }
        alphaView.translationX = dX
        super.onChildDraw(c, view, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /** A drag moves the item from its slot to the target's: the listener swaps the two. */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        swipeListener?.onSlotChanged(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    /** A swipe removes the item: the listener is told its position. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipeListener?.onStepChanged(viewHolder.adapterPosition)
    }
}
