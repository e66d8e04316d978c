/*
 * Runs one of three callbacks chosen by kind, and each branch casts target to the type it needs.
 * Only kind 1 reads the argument. Any kind other than 0 or 1 takes the preferences branch, so a
 * target of the wrong type there throws ClassCastException.
 */
package app.search

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import com.jalromex.sleepstories.ui.search.SearchFragment
import main.MainNavigationHandler
import preferences.PreferencesUpdateTask
import preferences.PreferencesViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope

class ActionLambda(val kind: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Back press on the search screen closes the hosting activity
                val fragment: Fragment = target as SearchFragment
                val activity = fragment.k()
                activity?.finish()
            }
            1 -> {
                val handler = target as MainNavigationHandler
                // The argument must be a Story. Null or any other type throws at this cast.
                val story = o as Story
                val context = handler.context
                context.startActivity(CreatePlaylistMainActivity.createIntent(context, story))
            }
            else -> {
                val viewModel = target as PreferencesViewModel
                // Builds a new PreferencesUpdateTask for this view model and hands it to es.e_2.b
                // with the view model's coroutine scope.
                es.e_2.b(viewModel.viewModelScope, null, null, PreferencesUpdateTask(viewModel, null), 3)
            }
        }
    }
}
