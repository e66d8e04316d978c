package components

import android.view.View
import android.widget.ImageView

/** Data-binding adapters of ui.components.VisibilityBindingAdapters, under the name these bindings use. */
object VisibilityBindingAdapters {
    @JvmStatic
    fun setVisibility(view: View, visible: Boolean) {
        ui.components.VisibilityBindingAdapters.setVisibility(view, visible)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        ui.components.VisibilityBindingAdapters.loadImage(view, url)
    }
}
