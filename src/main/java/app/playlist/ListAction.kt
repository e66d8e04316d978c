/*
 * Holds one-argument callbacks chosen by kind: kind 0 fills a LazyListScope with playlist rows for
 * AddToPlaylistScreen, and any other kind runs payload as an action only while the MutableState
 * flag in extra is true.
 */
package app.playlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.playlist.rename.CustomPlaylistDetailViewModel

// Shared one-argument action; kind selects how payload and extra are used.
internal class ListAction<T>(
    private val kind: Int,
    private val payload: Any,
    private val extra: Any
) : (T) -> Unit {

    override operator fun invoke(t: T) {
        when (kind) {
            0 -> {
                payload as List<*>
                extra as CustomPlaylistDetailViewModel
                // The same list serves as row source and as last-index reference, so only the
                // final row gets the bottom padding and divider.
                val renderer = AddToPlaylistScreen.PlaylistItemRenderer(payload, payload, extra)
                (t as LazyListScope).items(payload.size, null, AddToPlaylistScreen.ItemAccessor(payload)) { index ->
                    renderer(this, index)
                }
            }
            else -> {
                val action = payload as () -> Unit
                val actionEnabled = extra as MutableState<Boolean>
                if (actionEnabled.value) action()
            }
        }
    }
}
