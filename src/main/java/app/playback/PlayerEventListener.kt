package app.playback

import n6.H0
import n6.a
import n6.s

import androidx.media3.common.Player
import n6.*
import timber.log.Timber

/**
 * Listener that reacts to playback events fired from the player.
 */
class PlayerEventListener(private val controller: MediaControllerAdapter) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        // playback state or play-when-ready changed
        if (events.a(4) ||
            events.a(5)
        ) {
            Timber.tag(controller.tag)
            Timber.d("State changed due to EVENT_PLAYBACK_STATE_CHANGED or EVENT_PLAY_WHEN_READY_CHANGED")
            controller.updateState()
        }

        if (events.a(Player.EVENT_TRACKS_CHANGED)) {
            Timber.tag(controller.tag)
            Timber.d("ExoPlayer onEvents - Player.EVENT_TRACKS_CHANGED")

            // Metadata is forwarded only when non-null. tryEmit never suspends, and commands keeps
            // no replay, so a value that cannot be delivered at once is lost.
            val metadata = player.H0()

            metadata?.let {
                controller.commands.tryEmit(it)
            }
        }

        // update the audio session id
        if (events.a(8)) {
            val session = player.s()
            // compareAndSet writes only while the flow holds its start value 0, so a session id
            // that is already stored is kept.
            controller.sessionFlow.compareAndSet(0, session)
        }
    }
}
