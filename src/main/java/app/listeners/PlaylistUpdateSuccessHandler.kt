/*
 * Success callback for a playlist save. A successful result marks the cache stale and becomes the
 * view model's playlist; a failed one posts its error message. Either way the next action runs.
 */
package app.listeners

import app.settings.Result2
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist

class PlaylistUpdateSuccessHandler(val viewModel: CustomPlaylistViewModel, val nextAction: NextAction) : (Result2<CustomPlaylist>) -> Unit {
    override fun invoke(response: Result2<CustomPlaylist>) {
        if (response.isSuccess) {
            viewModel.cacheRepository.markCacheStaleAndReload()
            viewModel.playlist = response.value
        } else response.error?.message?.let {
            viewModel.errorMessageEvent.postEvent(it)
        }
        viewModel.handleNextAction(nextAction)
    }
}
