/*
 * Serves as one function object for two callback shapes, chosen by the constructor: mode 0 reacts
 * to touch events and mode 1 to a string selection, and both also run onClick.
 */
package app.search.ui

import v2.b

import android.view.MotionEvent
import v2.q3_2

internal class ClickHandler : (Any) -> Any {

    val mode: Int
    val onClick: () -> Unit
    val item: Any?
    val focus: q3_2?

    constructor(onClick: () -> Unit, focus: q3_2?) {
        mode = 0
        this.onClick = onClick
        this.focus = focus
        item = null
    }

    constructor(onClick: () -> Unit, item: (String) -> Unit) {
        mode = 1
        this.onClick = onClick
        this.item = item
        focus = null
    }

    /**
     * The argument must be a MotionEvent in mode 0 or a String in mode 1, otherwise the cast
     * throws; mode 0 always returns false, whatever the action.
     */
    override fun invoke(p1: Any): Any = when (mode) {
        0 -> {
            val motion = p1 as MotionEvent
            if (motion.action == MotionEvent.ACTION_DOWN) {
                onClick.invoke()
                focus?.b()
            }
            false
        }
        else -> {
            (item as (String) -> Unit).invoke(p1 as String)
            onClick.invoke()
            Unit
        }
    }

}
