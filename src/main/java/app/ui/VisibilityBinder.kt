package app.ui

import android.view.View

/** Data-binding visibility adapter (ui.components.VisibilityBindingAdapters), under the name these bindings use. */
object VisibilityBinder {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        ui.components.VisibilityBindingAdapters.setVisible(view, visible)
    }
}
