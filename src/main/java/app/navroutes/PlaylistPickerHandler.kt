/*
 * Runs one of three callbacks picked by kind. Kind 0 stores a network flag on a
 * ProfilesMenuViewModel and copies it into its state flow. Kind 1 forwards an Offset to a k2_2.
 * Any other kind opens the chosen CustomPlaylist in MainActivity from a PlaylistPickerFragment.
 * Every branch returns Unit.
 */
package app.navroutes

import android.content.Intent
import app.intents.IntentAction
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.PlaylistPickerFragment
import kotlinx.coroutines.flow.update
import n0.k2_2
import y0.r0_2
import androidx.compose.ui.geometry.Offset

// Several small callbacks share this class; `kind` selects which one runs on `target`.
class PlaylistPickerHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as ProfilesMenuViewModel
                val isActive = input as Boolean?
                viewModel.isNetworkActive = isActive!!
                // The field is written first because the update lambda reads it back, so the
                // copied activeNetwork equals the value just stored.
                viewModel._currentState.update { it.copy(activeNetwork = viewModel.isNetworkActive) }
                Unit
            }
            1 -> {
                (target as k2_2).a((input as Offset).a, r0_2.a_2.a)
                Unit
            }
            else -> {
                val fragment = target as PlaylistPickerFragment
                val playlist = input as CustomPlaylist
                val context = fragment.a0()
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("intentAction", IntentAction.OpenPlaylist(playlist.id, true))
                // Assignment replaces any earlier flags. With CLEAR_TOP, activities above an
                // existing MainActivity in the task are closed.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                fragment.f0(intent, null)
                val activity = fragment.k()
                activity?.finish()
                Unit
            }
        }
    }
}
