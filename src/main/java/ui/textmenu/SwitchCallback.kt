/*
 * Dispatches a one-argument callback by kind against target, and every branch returns Unit. Kind 0
 * runs a block on the thread of a view's handler. Kind 1 moves onboarding focus. Kind 2 applies a
 * loaded story to a player view model and refreshes its state. Any other kind records a playlist
 * error.
 */
package ui.textmenu

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.data.model.story.Story
import download.DownloadUiState
import focus.OnboardingController
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.player.PlayerViewModel
import app.player.PromoBottomSheetLoader
import app.playlist.rename.CustomPlaylistDetailViewModel
import ui.components.Resource

public class SwitchCallback(public val kind: Int, public val target: Any?) : (Any?) -> Any? {

    public override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = target as TextContextMenuController
                @Suppress("UNCHECKED_CAST")
                val block = value as () -> Any?
                val view = controller.view
                // A block called on the view's looper runs at once; otherwise it is posted. If the
                // view has no handler while the calling thread has a looper, the block is not run
                // at all.
                if (view.handler?.looper == Looper.myLooper()) {
                    block()
                } else {
                    view.handler?.post { block() }
                }
                return Unit
            }
            1 -> {
                (target as OnboardingController).moveFocus(6)
                return Unit
            }
            2 -> {
                val viewModel = target as PlayerViewModel
                val story = value as Story?
                viewModel.currentStory = story
                val uiState = viewModel.uiState
                viewModel.applyStory(story!!)
                val current = viewModel.currentStory
                // The rental end date is set only for a rented story with a positive end time, and
                // only when the account has no valid subscription.
                if (current != null && !viewModel.accountRepository.getAccount().isAccountSubscriptionValid() &&
                    current.isRented && current.rentalEndTimeMillis > 0L
                ) {
                    // The date is formatted in the device's default zone and locale as abbreviated
                    // month, unpadded day and four-digit year.
                    val formatter = DateTimeFormatter.ofPattern("MMM d yyyy")
                    val zone = ZoneId.systemDefault()
                    val rentalEndDate = formatter.format(
                        Instant.ofEpochMilli(current.rentalEndTimeMillis).atZone(zone).toLocalDate()
                    )
                    uiState.update { it.copy(rentalEndDate = rentalEndDate) }
                }
                // Download state restarts for each story: COMPLETE if the story is already
                // downloaded, otherwise INITIAL.
                if (viewModel.downloadRepository.isStoryDownloaded(story)) {
                    viewModel.setDownloadState(DownloadUiState.Data(DownloadUiState.Status.COMPLETE, 1))
                } else {
                    viewModel.setDownloadState(DownloadUiState.Data(DownloadUiState.Status.INITIAL, 1))
                }
                viewModel.refreshActions()
                viewModel.refreshProgress()
                if (viewModel.playWhenLoaded) {
                    // A null controller counts as not playing, so startPlayback is called. The
                    // flag is then cleared whether or not playback started.
                    if (viewModel.playerConnection.controller?.isPlaying() != true) {
                        viewModel.startPlayback()
                    }
                }
                viewModel.playWhenLoaded = false
                uiState.update { it.copy(isLoaded = true) }
                val loadedStory = viewModel.currentStory
                if (loadedStory != null) {
                    // The promo loader is launched only after isLoaded has been set.
                    viewModel.viewModelScope.launch(block = PromoBottomSheetLoader(viewModel, loadedStory, null))
                }
                return Unit
            }
            else -> {
                val viewModel = target as CustomPlaylistDetailViewModel
                val error = value as Throwable
                // The error goes both to a one-shot event and to playlistState, which keeps the
                // current stories. A null message becomes an empty string in each.
                viewModel.errorEvent.post(Resource.Error(error.message ?: "", null, error))
                val message = error.message ?: ""
                val stories = viewModel.stories
                val state = Resource.Error(stories, message, error)
                viewModel.playlistState.value = state
                return Unit
            }
        }
    }
}
