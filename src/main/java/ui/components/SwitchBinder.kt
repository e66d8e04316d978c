package ui.components

import android.view.View
import android.widget.ImageView

/** Data-binding adapters for rows that switch views on and off. */
object SwitchBinder {
    /** Shows view when on, else removes it from the layout. */
    @JvmStatic
    fun bindToggle(view: View, on: Boolean) {
        view.visibility = if (on) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        bindToggle(view, visible)
    }

    @JvmStatic
    fun setChecked(view: View, checked: Boolean) {
        bindToggle(view, checked)
    }

    /** Describes the image for accessibility. */
    @JvmStatic
    fun bindDescription(view: ImageView, description: String?) {
        view.contentDescription = description
    }

    /** Loads the image at url into view. */
    @JvmStatic
    fun setImage(view: ImageView, url: String?) {
        VisibilityBindingAdapters.setImage(view, url)
    }
}
