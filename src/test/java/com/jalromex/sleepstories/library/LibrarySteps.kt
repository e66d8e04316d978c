package com.jalromex.sleepstories.library

import android.view.View
import android.view.ViewGroup
import com.jalromex.sleepstories.data.filters.CustomPlaylistsCacheRepository
import com.jalromex.sleepstories.data.koinGet
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.start.idle

/** The first view under [view] (itself included) that is a [type] and passes [test]. */
internal fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
    type.isInstance(view) && test(type.cast(view)) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
    else -> null
}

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
