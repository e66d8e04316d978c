/*
 * Groups three actions selected by kind. Kind 0 sets the loading state on a
 * PlaylistDetailsFragment binding, and kind 1 reloads the recommended playlists. Any other kind
 * opens the player for a story that arrived through a deep link. Target and value must have the
 * types each branch casts to.
 */
package app.playlist.details

import android.content.Intent
import app.databinding.PlaylistDetailsBindingBase
import app.navigation3.MainActivityRouter
import timber.log.Timber
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.library.recommended.RecommendedPlaylistsFragment
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity

// Shared function object; kind selects which action runs on target.
class DeepLinkActionLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as PlaylistDetailsFragment
                // A null or non-Boolean value throws here.
                val isLoading = value as Boolean
                (fragment.requireBinding() as PlaylistDetailsBindingBase).setLoading(isLoading)
            }
            1 -> {
                val fragment = target as RecommendedPlaylistsFragment
                // This branch ignores the value.
                fragment.viewModel.loadPlaylists(null)
            }
            else -> {
                val router = target as MainActivityRouter
                val holder = value as SelectedContentOriginHolder
                Timber.d("openPlayer from deeplink was called")
                val story = holder.story
                // Without a story nothing is launched; only the debug log above is written.
                if (story != null) {
                    val activity = router.activity
                    val params = OriginAnalyticsParams(Action.CRM_LINK)
                    val intent = Intent(activity, PlayerActivity::class.java)
                    intent.putExtra("extra_story", story)
                    intent.putExtra("extra_from_deeplink", true)
                    // The intent carries the story, a deep-link flag set to true and analytics
                    // params built with the CRM_LINK action.
                    intent.putExtra("extra_screen_origin", params)
                    router.playerLauncher.launch(intent, null)
                }
            }
        }
        return Unit
    }
}
