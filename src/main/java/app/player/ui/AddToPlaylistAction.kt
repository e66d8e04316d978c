/*
 * Handles the player's add-to-playlist click: it records the user interaction, writes the view
 * model's current story into the UI state and sends an analytics event tagged with the player
 * screen origin and the current sub-menu.
 */
package app.player.ui

import app.player.PlayerViewModel
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import kotlinx.coroutines.flow.update

internal class AddToPlaylistAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            onUserInteraction()
            // When no story is loaded, nothing runs past the interaction call.
            story?.let { story ->
                uiState.update {
                    it.copy(
                        story = story,
                    )
                }
                analyticsHelper.tracker().playFully(
                    OriginAnalyticsParams(
                        action = Action.ADD_TO_PLAYLIST,
                        origin = Origin.PlayerScreen,
                        originSubMenu = analyticsParams?.originSubMenu,
                    ),
                    this.story
                )
            }
        }
    }
}
