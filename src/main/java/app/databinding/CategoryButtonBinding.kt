/*
 * Drives a category button's gradient colours, background and click handling from a screen type
 * and a click listener. setScreenType and setActions store their value and set dirty bit 0x1 or
 * 0x2 under the object lock. h(), run at the end of construction, replaces the flags with 0x4 so
 * the first c() applies everything. c() takes and clears the flags under the lock and derives
 * colours and a rounded background from whether the type is RELAX. It also reuses one ClickHandler
 * whose listener is repointed to the current actions.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.shared.ui.reusable.GradientTextView
import app.content.ClickListenerWrapper

import androidx.databinding.DataBindingComponent
public class CategoryButtonBinding private constructor(
    c: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : GradientTitleBinding(c, view, bindings[1] as GradientTextView) {

    /**
     * Passes 2 as the view count; slot 0 becomes the root layout and slot 1 the gradient button
     * given to the superclass.
     */
    public constructor(c: DataBindingComponent?, view: View) : this(c, view, k5.e_2.j(c, view, 2, null, null))

    public var handlerClickListenerWrapperPlaylistsListView: ClickHandler? = null

    // Dirty flag bits: 0x1 screenType, 0x2 actions, 0x4 initial binding
    @JvmField
    public var mDirtyFlags: Long = -1L

    public val rootLayout: ConstraintLayout

    init {
        button.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        n(view)
        // Overwrites the -1 set at declaration with only the initial bit 0x4, so the next c() runs
        // both the colour block and the click block.
        h()
    }

    public override fun c() {
        var flags: Long
        synchronized(this) {
            // localize instance field to read it once
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val screenType: StoryScreenType? = mScreenType
        val actions: ClickListenerWrapper? = mActions
        // Mask 5 is screenType (0x1) plus initial (0x4); a null screenType is not RELAX, so it
        // gets the sleep colours and the sleep drawable.
        val screenTypeFlags: Long = flags and 5L
        var clickHandler: ClickHandler? = null
        var startColor: Int = 0
        val endColor: Int
        val background: Drawable?
        if (screenTypeFlags != 0L) {
            val screenTypeRELAX: Boolean = screenType == StoryScreenType.RELAX
            if (screenTypeFlags != 0L) {
                flags = flags or if (screenTypeRELAX) 336L else 168L
            }
            startColor = k5.e_2.f(button,
                if (screenTypeRELAX) R.color.content_relax_category_button_start_color
                else R.color.content_sleep_category_button_start_color)
            endColor = k5.e_2.f(button,
                if (screenTypeRELAX) R.color.content_relax_category_button_end_color
                else R.color.content_sleep_category_button_end_color)
            val context: Context
            val drawableId: Int
            if (screenTypeRELAX) {
                context = rootLayout.context
                drawableId = R.drawable.category_relax_button_rounded
            } else {
                context = rootLayout.context
                drawableId = R.drawable.category_sleep_button_rounded
            }
            background = com.google.crypto.tink.shaded.protobuf.l1_2.b(context, drawableId)
        } else {
            background = null
            endColor = 0
        }
        // Mask 6 is actions (0x2) plus initial (0x4); when actions is null, clickHandler stays
        // null and the block below clears the root's click listener.
        val actionsFlags: Long = 6L and flags
        if (actionsFlags != 0L && actions != null) {
            // reuse one handler and point it at the current actions
            var handler = handlerClickListenerWrapperPlaylistsListView
            if (handler == null) {
                handler = ClickHandler()
                handlerClickListenerWrapperPlaylistsListView = handler
            }
            handler.listener = actions
            clickHandler = handler
        }
        // Uses the same mask as the block that filled startColor, endColor and background, so
        // their zero and null defaults are never applied here.
        if ((flags and 5L) != 0L) {
            button.setStartColor(startColor)
            button.setEndColor(endColor)
            rootLayout.setBackground(background)
        }
        if (actionsFlags != 0L) {
            rootLayout.setOnClickListener(clickHandler)
        }
    }

    public override fun g(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    public override fun h() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        l()
    }

    public override fun setActions(listener: View.OnClickListener?) {
        // A listener that is not a ClickListenerWrapper makes this cast throw ClassCastException;
        // null passes through.
        mActions = listener as ClickListenerWrapper?
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 2L
        }
        b()
        this.l()
    }

    public override fun setScreenType(screenType: StoryScreenType?) {
        this.mScreenType = screenType
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags or 1L
        }
        b()
        this.l()
    }

    /**
     * Forwards each click to listener; the single instance is created lazily in c() and stays
     * attached across rebinds.
     */
    public class ClickHandler : View.OnClickListener {
        public var listener: ClickListenerWrapper? = null

        public override fun onClick(view: View) {
            // The !! holds on the path in c(), which assigns listener before attaching this
            // handler to the root.
            listener!!.onClick(view)
        }
    }
}
