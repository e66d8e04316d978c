package app.util.pool

import activity.CacheReadyConsumer
import android.view.View
import app.ui.actions.LayoutOrientation
import com.jalromex.sleepstories.R
import concurrency.DeferredJob
import lazylayout.LoadRetryCallback
import savedstate.SavedStateOwner
import viewtree.ViewParents

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state, plus helpers that look up owners stored as tags in the view tree.
 */
object Preconditions {
    /**
     * Creates a new [DeferredJob] without a parent.
     */
    fun createDefault(): DeferredJob<Any> {
        return DeferredJob<Any>(true).also { it.attachParent(null) }
    }

    /**
     * Simple static method to verify the state of an argument. If false, throws
     * an [IllegalArgumentException] with the [message].
     */
    fun checkArgument(message: String, state: Boolean) {
        if (!state) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * This method verifies if the value is [non-negative]
     * If the value is negative, an [IllegalArgumentException] is thrown
     *
     * @param value     The value to check
     */
    fun checkNonNegative(value: Int) {
        if (value < 0) {
            // No message here; use the overload below when the failure needs explaining.
            throw IllegalArgumentException()
        }
    }

    /**
     * Variation of `#checkNonNegative(int)` that is used if an exception
     * message is required.
     *
     * @param value     The value to check
     * @param message   The exception message
     */
    fun checkNonNegative(value: Int, message: String) {
        if (value < 0) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * This method verifies that the [key] and the [value] are not null.
     */
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) {
            // The key is checked first, so an entry with both null reports the null key.
            throw NullPointerException("null key in entry: null=$value")
        } else if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    /**
     * Throws an [IllegalArgumentException] naming [errorMessageReference] and the value
     * if the value is negative.
     */
    fun checkNonNegativeWithValue(value: Int, errorMessageReference: String) {
        if (value < 0) {
            throw IllegalArgumentException("$errorMessageReference cannot be negative but was: $value")
        }
    }

    /**
     * Method that verifies the input object is not null. If null, throws
     * an [NullPointerException] with the [message].
     */
    fun checkNotNull(`object`: Any?, message: String) {
        if (`object` == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Walks up from this view and returns the first owner stored under the back-pressed
     * dispatcher owner tag, or null if none is found.
     */
    fun View.findViewTreeBackPressedOwner(): CacheReadyConsumer? {
        var view: View? = this
        while (view != null) {
            // A tag of another type gives null through as?, so the walk goes on to the parent
            // instead of throwing.
            val owner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? CacheReadyConsumer
            if (owner != null) {
                return owner
            }
            // The walk ends with null once the parent is not a View, such as at the view root.
            view = ViewParents.parentOf(view) as? View
        }
        return null
    }

    /**
     * Walks up from this view and returns the first owner stored under the saved state
     * registry owner tag, or null if none is found.
     */
    fun View.findViewTreeSavedStateOwner(): SavedStateOwner? {
        var view: View? = this
        while (view != null) {
            // Same walk as above, for the saved state registry owner tag.
            val owner = view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
            if (owner != null) {
                return owner
            }
            view = ViewParents.parentOf(view) as? View
        }
        return null
    }

    /**
     * Returns the viewport size along the main axis: the low 32 bits (height) when vertical,
     * the high 32 bits (width) otherwise.
     */
    fun mainAxisViewportSize(info: LoadRetryCallback): Int {
        // Example: packed 0x0000078000000438 gives 1080 when vertical and 1920 otherwise.
        return (if (info.orientation == LayoutOrientation.Vertical) {
            info.packedViewportSize and 0xffffffffL
        } else {
            // toInt keeps the low 32 bits of the shifted value, which are the original high half.
            info.packedViewportSize shr 32
        }).toInt()
    }

    /**
     * Stores [owner] on this view under the saved state registry owner tag.
     */
    fun View.setViewTreeSavedStateOwner(owner: SavedStateOwner?) {
        // Storing null hides this view's owner, so later lookups go on to its ancestors.
        setTag(R.id.view_tree_saved_state_registry_owner, owner)
    }
}
