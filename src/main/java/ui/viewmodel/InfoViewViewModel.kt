package ui.viewmodel

import android.graphics.drawable.Drawable

/**
 * equals is still data-class generated over both fields, so equal instances hash alike.
 */
data class InfoViewViewModel(val drawableIcon: Drawable?, val text: String) {
    // Hash and string representation list the text before the icon.
    override fun hashCode(): Int = text.hashCode() * 31 + (drawableIcon?.hashCode() ?: 0)

    override fun toString(): String = "InfoViewViewModel(text=$text, drawableIcon=$drawableIcon)"
}
