package com.jalromex.sleepstories.library

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.type
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.koinGet
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.find
import com.jalromex.sleepstories.ui.library.recommended.LegacyTileGroupsView

/** The profile's playlists as the stand-in server holds them. */
internal fun serverPlaylists(): List<CustomPlaylist> {
    val cache = koinGet<CustomPlaylistsCacheRepository>()
    cache.markCacheStaleAndReload()
    idle()
    var playlists: List<CustomPlaylist>? = null
    cache.getCustomPlaylistsCache().subscribe({ playlists = it.customPlaylistsPlaylistsFull }, { throw it })
    idle(1)
    return playlists!!
}

/** Taps the clickable view that a text view showing [text] sits on. */
internal fun tapView(activity: Activity, text: String) {
    val label = find(activity.window.decorView, TextView::class.java) { it.text.toString() == text }!!
    val parent = label.parent as ViewGroup
    val target = (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it.hasOnClickListeners() } ?: parent
    target.performClick()
    idle()
}

/** Makes a playlist named [name] from the library tab's create button; returns the screen that follows. */
internal fun createPlaylist(main: Activity, name: String): Activity {
    find(main.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.library_tab_navigation
    idle()
    click(main, "Create a custom playlist")
    val create = follow(main)
    type(create, 0, name)
    tapView(create, "Create playlist")
    return follow(create)
}

/**
 * Taps the tile of the recommended playlist [name] on the library tab's "Playlists for you" page
 * (its tiles are Compose views inside the page's own Compose content, so they are searched apart).
 */
internal fun openPlaylistForYou(main: Activity, name: String) {
    find(main.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.library_tab_navigation
    idle()
    click(main, "Playlists for you")
    click(main, name, find(main.window.decorView, LegacyTileGroupsView::class.java)!!)
    idle(5)
}
