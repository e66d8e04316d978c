package app.search

import y5.f0
import y5.k
import android.content.Intent
import app.databinding.PlaylistDetailsBindingBase
import app.navigation3.MainActivityRouter
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import com.jalromex.sleepstories.ui.search.SearchFragment

/**
 * One callback for several screens. kind picks the branch, and target and value must have the
 * types that branch casts to, or a ClassCastException is thrown. A playlist-header reset that the
 * shrinker merged in as kind 1 (its header API exists nowhere, and nothing constructs that kind) is
 * taken out.
 */
class SearchCallbackHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                val story = value as Story
                // When k() returns null, no intent is built and nothing starts.
                val activity = fragment.k()
                if (activity != null) {
                    fragment.f0(CreatePlaylistMainActivity.IntentFactory.createIntent(activity, story), null)
                }
            }
            1 -> {
            }
            else -> {
                val router = target as MainActivityRouter
                router.navigateFromIntent(value as Intent)
            }
        }
    }
}
