package com.jalromex.sleepstories.ui.content

import android.view.View
import app.databinding.StoryScreenBinding

/**
 * The content screen's app-bar setting: while the category list is scrolled past its first row
 * (a position is given) the app bar's shadow (shadow_app_bar, the binding's overlay) shows; at the
 * top (null) it hides.
 */
fun StoryScreenBinding.settingAppBar(position: Int?) {
    overlay.visibility = if (position != null) View.VISIBLE else View.INVISIBLE
}
