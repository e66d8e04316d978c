package app.ui.decor

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Apply consistent spacing to RecyclerViews.
 *
 * @param context Context needed to access Resources
 * @param left @DimenRes for left inset
 * @param top @DimenRes for top inset
 * @param right @DimenRes for right inset
 * @param bottom @DimenRes for bottom inset
 */
class ItemSpacingDecoration(
    context: Context,
    @DimenRes
    left: Int,
    @DimenRes
    top: Int,
    @DimenRes
    right: Int,
    @DimenRes
    bottom: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Pixel sizes are resolved once, here, so later resource changes need a new decoration.
     */
    val left = context.resources.getDimensionPixelSize(left)
    val right = context.resources.getDimensionPixelSize(right)
    val top = context.resources.getDimensionPixelSize(top)
    val bottom = context.resources.getDimensionPixelSize(bottom)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Whatever super writes is overwritten below. Every item gets the same four insets,
        // whatever its position.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(left, top, right, bottom)
    }
}
