package ui.components

import android.content.Context

/** This dp value in pixels, with the screen density of context. */
fun Float.toPixels(context: Context): Float = ScreenUnits.dpToPx(this, context)
