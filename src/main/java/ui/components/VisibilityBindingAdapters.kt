package ui.components

import android.view.View
import android.widget.ImageView
import coil.load

/** Data-binding adapters: a view's visibility from a flag, an image from its address. */
object VisibilityBindingAdapters {
    /** Shows view when visible, else removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibility(view: View, visible: Boolean) {
        setVisible(view, visible)
    }

    /** Loads the image at url into view; a null url leaves the view as it is. */
    @JvmStatic
    fun setImage(view: ImageView, url: String?) {
        if (url != null) {
            view.load(url)
        }
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        setImage(view, url)
    }
}
