/*
 * Binds a RecyclerView's padding to three inputs. setPosition, setSpanCount and setExpanded each
 * store their value, set one dirty bit under the object lock, then call b() and l(). g() reports
 * pending work while any bit is set. h() replaces all bits with the initial-binding bit 0x8. c()
 * takes and clears the bits in one locked step, then applies only the paddings whose bits were
 * set, reading the bottom padding from one of two dimension resources chosen by expanded.
 */
package app.databinding

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalromex.sleepstories.R

import androidx.databinding.DataBindingComponent
public class CategoriesListBinding(
    c: DataBindingComponent?,
    view: View,
    private val mboundView0: RecyclerView,
) : RecyclerBinding(c, view, mboundView0) {

    // Dirty flag bits: 0x1 position, 0x2 spanCount, 0x4 expanded, 0x8 initial binding
    @JvmField
    public var mDirtyFlags: Long = 0L

    public override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 4L
        }
        b()
        this.l()
    }

    public override fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 2L
        }
        b()
        this.l()
    }

    public override fun setPosition(position: Int) {
        this.position = position
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 1L
        }
        b()
        this.l()
    }

    /**
     * Reads the flags under the same lock the setters use to write them.
     */
    public override fun g(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites the flags rather than ORing into them, so earlier bits are dropped; 0x8 alone
     * still makes every padding block in c() run, since each mask there (0xa, 0x9, 0xc) includes
     * it.
     */
    public override fun h() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        l()
    }

    public override fun c() {
        var flags: Long
        synchronized(this) {
            // localize instance field to read it once
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val position: Int = this.position
        val spanCount: Int = this.spanCount
        val expanded: Boolean = this.expanded
        // 0xc is expanded (0x4) plus initial (0x8), so the dimension is looked up on the first
        // binding even if setExpanded was never called; expanded then holds whatever value the
        // field already has.
        val expandedFlags: Long = flags and 0xcL
        val paddingBottom: Float
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                flags = flags or if (expanded) 32L else 16L
            }
            val resources: Resources
            val dimenId: Int
            if (expanded) {
                resources = mboundView0.resources
                dimenId = R.dimen.categories_list_single_padding_bottom
            } else {
                resources = mboundView0.resources
                dimenId = R.dimen.categories_list_padding_bottom
            }
            // getDimension returns an unrounded Float in pixels; it is rounded only in the
            // bottom-padding block below.
            paddingBottom = resources.getDimension(dimenId)
        } else {
            paddingBottom = 0.0f
        }
        if ((0xaL and flags) != 0L) {
            mboundView0.setPadding(spanCount, mboundView0.paddingTop, mboundView0.paddingRight, mboundView0.paddingBottom)
        }
        if ((9L and flags) != 0L) {
            mboundView0.setPadding(mboundView0.paddingLeft, position, mboundView0.paddingRight, mboundView0.paddingBottom)
        }
        if ((flags and 0xcL) != 0L) {
            // round to pixels, keeping non-zero dimensions at least one pixel
            var paddingBottomPixels: Int = (0.5f + paddingBottom).toInt()
            // Examples: 2.4 gives 2; 0.3 truncates to 0 and then becomes 1; -0.3 truncates to 0
            // and then becomes -1.
            if (paddingBottomPixels == 0) {
                paddingBottomPixels = if (paddingBottom == 0.0f) {
                    0
                } else if (paddingBottom > 0.0f) {
                    1
                } else {
                    -1
                }
            }
            // Left, top and right are read back from the view, so only the bottom padding changes
            // here.
            mboundView0.setPadding(mboundView0.paddingLeft, mboundView0.paddingTop, mboundView0.paddingRight, paddingBottomPixels)
        }
    }
}
