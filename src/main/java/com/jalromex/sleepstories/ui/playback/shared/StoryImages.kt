package com.jalromex.sleepstories.ui.playback.shared

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import coil.load
import com.jalromex.sleepstories.R

/**
 * False when context belongs to an activity that is finishing or destroyed, where an image load
 * would outlive its screen; true for any other context.
 */
fun isContentAndNotDestroyed(context: Context): Boolean {
    var current: Context? = context
    while (current is ContextWrapper && current !is Activity) {
        current = current.baseContext
    }
    val activity = current as? Activity ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}

/** Loads the story tile at url; the default tile shows while loading, on failure and for no url. */
fun ImageView.loadStoryImageWithFallback(url: String?) {
    load(url) {
        placeholder(R.drawable.fallback_tile_moshi)
        error(R.drawable.fallback_tile_moshi)
        fallback(R.drawable.fallback_tile_moshi)
    }
}
