package util

import android.view.View

/** Data-binding adapters for view state. */
object ViewBindingAdapters {
    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }
}
