/*
 * Dispatches one of four state changes by kind: toggling the promo menu, opening a puzzle
 * (downloading its archive first when needed), resetting the settings navigation graph to a given
 * screen, or writing the argument into a Compose MutableState. Both target and value are cast per
 * branch, so each caller must pair a kind with matching types. Every branch returns Unit.
 */
package app.promo

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import archive.ArchiveRequest
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.domain.PuzzleInteractive
import com.jalromex.sleepstories.ui.promo.EnterPromoActivity
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import com.jalromex.sleepstories.ui.settings.SettingsFragmentArgs
import kotlinx.coroutines.launch
import puzzle.PuzzleViewModel

class NavigationStateHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as EnterPromoActivity
                val enabled = value as Boolean
                activity.binding.menuView.isEnabled = enabled
                return Unit
            }

            1 -> {
                val viewModel = target as PuzzleViewModel
                val interactive = value as PuzzleInteractive
                val archiveManager = viewModel.archiveManager
                // If the archive is already available, the puzzle opens at once. Otherwise a
                // coroutine in the view model's scope is launched to run openPuzzleWhenDownloaded,
                // and only then is the download of that single archive requested.
                if (archiveManager.isAvailable(interactive.assetsArchiveId)) {
                    viewModel.openPuzzle(interactive)
                } else {
                    val assetsArchiveId = interactive.assetsArchiveId
                    viewModel.viewModelScope.launch {
                        viewModel.openPuzzleWhenDownloaded(assetsArchiveId, interactive)
                    }
                    archiveManager.download(listOf(ArchiveRequest(assetsArchiveId)))
                }
                return Unit
            }

            2 -> {
                val activity = target as SettingsActivity
                val screen = value as SettingsScreen
                // A missing nav controller or inflater yields a null graph, and the branch then
                // does nothing.
                val graph = activity.navController?.navInflater?.inflate(R.navigation.settings_navigation)
                if (graph != null) {
                    val bundle = SettingsFragmentArgs(screen).toBundle()
                    // The graph is re-rooted at settingsFragment and set with the screen as its
                    // arguments, so the start fragment receives SettingsFragmentArgs(screen).
                    graph.setStartDestination(R.id.settingsFragment)
                    activity.navController?.setGraph(graph, bundle)
                }
                return Unit
            }

            else -> {
                (target as MutableState<Any?>).value = value
                return Unit
            }
        }
    }
}
