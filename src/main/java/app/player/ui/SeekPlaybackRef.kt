/*
 * Seeks playback for the current story, and does nothing if there is no story. It stores the time
 * remaining after the seek position in uiState, restarts the playback observer and then calls m
 * with the position on the media controller, if one exists.
 */
package app.player.ui

import app.player.PlayerViewModel
import n6.m

internal class SeekPlaybackRef(
    private val receiver: PlayerViewModel
) : Function1<Long, Unit> {

    override fun invoke(
        seekPosition: Long
    ) {
        receiver.story?.let { story ->
            val duration =
                if (story.isLocked) {
                    story.previewLength
                } else {
                    story.length
                }
            val newTimeRemaining =
                duration - seekPosition
            with(receiver.uiState) {
                while (true) {
                    val oldValue = value
                    val newValue = oldValue.copy(
                        remainingMillis = newTimeRemaining
                    )
                    if (compareAndSet(
                            oldValue,
                            newValue
                        )
                    ) {
                        break
                    }
                }
            }
            // The observer restarts after remainingMillis is written, so it starts from the
            // updated remaining time.
            receiver.restartPlaybackObserver()
            receiver.audioPlayer.mediaController?.m(seekPosition)
        }
    }
}
