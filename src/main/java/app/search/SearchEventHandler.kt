/*
 * Routes one callback value to an action picked by kind, casting target and value to that branch's
 * types; a mismatch throws ClassCastException. Kinds 0 and 1 launch screens through the fragments'
 * result launchers. Kind 2 navigates from home to search with a collection. Kind 3 reports a
 * Throwable to SelectLikesViewModel. Any other kind opens the subscribe screen from
 * GalneZaActivity and finishes it.
 */
package app.search

import d.c

import android.content.Intent
import app.home.ActionHomeToSearch
import app.navigation3.MainActivityRouter
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.Tag
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.galneza.GalneZaActivity
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddFavoritesToCustomPlaylistActivity
import com.jalromex.sleepstories.ui.search.SearchFragment
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import rm.IntentFactory
import subscription.ScreenType
import d.a
import a9.c
import y5.a0
import y5.o
import app.location.SelectLikesViewModel

class SearchEventHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                val holder = value as SelectedContentOriginHolder
                // IntentFactory builds the intent from the selected content holder, and
                // firstResultLauncher launches it.
                val intent = IntentFactory.createIntent(
                    fragment.a0(),
                    holder
                )
                fragment.firstResultLauncher.a(intent, null)
            }
            1 -> {
                val fragment = target as PlaylistDetailsFragment
                val playlist = value as CustomPlaylist
                val context = fragment.o()
                // If there is no context, nothing is launched and the playlist is dropped without
                // any error.
                if (context != null) {
                    val intent = Intent(context, AddFavoritesToCustomPlaylistActivity::class.java)
                    // The extras use literal string keys, so whatever reads them must use exactly
                    // customPlaylist and isEditing.
                    intent.putExtra("customPlaylist", playlist)
                    intent.putExtra("isEditing", true)
                    fragment.resultLauncher.a(intent, null)
                }
            }
            2 -> {
                val router = target as MainActivityRouter
                val collection = value as SearchCollection
                // The safe call skips navigation when no nav controller is found, so the
                // collection is then lost silently.
                router.activity.findNavController()?.c(
                    ActionHomeToSearch(collection)
                )
            }
            3 -> {
                val viewModel = target as SelectLikesViewModel
                val throwable = value as Throwable
                // Every failure on this path is reported as GENERAL_ERROR, whatever the throwable
                // is.
                viewModel.showError(app.profiles.ErrorMessage.GENERAL_ERROR, throwable)
            }
            else -> {
                val activity = target as GalneZaActivity
                val screenId = value as String
                // screenId becomes the screen_override extra, next to a STANDARD screen type and
                // analytics params marked as an exit-survey response from GalneZa.
                val intent = Intent(activity, SubscribeActivity::class.java).apply {
                    putExtra(
                        "program_name_ref",
                        AccountAnalyticsParams(
                            action = Action.EXIT_SURVEY_RESPONSE,
                            origin = Origin.GalneZa,
                            tag = Tag.EXIT_SURVEY
                        )
                    )
                    putExtra("screen_type", ScreenType.STANDARD)
                    putExtra("screen_override", screenId)
                    // CLEAR_TOP reuses a SubscribeActivity already in the task and closes the
                    // activities above it rather than stacking a new copy; finish() then removes
                    // GalneZaActivity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

}
