/*
 * Runs one of three fragment-specific actions chosen by kind: a favorite-toggle toast, a
 * view-model click, or an action on a playlist-name fragment. The origin must be the fragment type
 * its kind expects, or the cast throws.
 */
package app.home.downloads

import y5.a0
import y5.k
import y5.v

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.content.ContentFragment
import com.jalromex.sleepstories.ui.library.downloaded.DownloadedStoriesFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment
import app.ui.common.ToastFactory2
import d.b
import d.c
import androidx.fragment.app.Fragment

class ActionHandler(
    @JvmField val kind: Int,
    @JvmField val origin: Fragment,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val fragment = origin as DownloadedStoriesFragment
                val isFavorite = value as Boolean
                // A true value selects the add-success string and false selects the remove-success
                // string.
                val message = if (isFavorite) {
                    fragment.v(R.string.add_to_favorites_success)
                } else {
                    fragment.v(R.string.remove_from_favorites_success)
                }
                ToastFactory2.showText(fragment.a0(), message, -1, null, 8)
            }
            // Kind 1 and every other kind ignore the passed value.
            1 -> {
                (origin as ContentFragment).viewModel.onClick()
            }
            else -> {
                (origin as EditPlaylistNameFragment).k()?.b()?.c()
            }
        }
    }
}
