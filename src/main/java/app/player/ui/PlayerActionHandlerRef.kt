/*
 * Handles a card action from the player. Card actions are hidden first for every action, and then
 * the action decides the follow-up. RENT_TRACK shows the rent-track flag, RENT_PLAYLIST stores a
 * pending playlist and story pair, and SUBSCRIBE starts the subscribe flow through
 * setPendingStory. Each uiState write uses a compareAndSet retry loop, so concurrent updates to
 * other fields are not lost.
 */
package app.player.ui

import app.player.CardAction
import app.player.PlayerViewModel

internal class PlayerActionHandlerRef(
    private val receiver: PlayerViewModel
) : Function1<CardAction, Unit> {

    override fun invoke(
        action: CardAction
    ) {
        // Hiding happens before the branch, so even an action that ends up doing nothing still
        // closes the card actions.
        with(receiver.uiState) {
            while (true) {
                val oldValue = value
                val newValue = oldValue.copy(
                    isCardActionsVisible = false
                )
                if (compareAndSet(
                        oldValue,
                        newValue
                    )
                ) {
                    // break leaves only the retry loop, and execution continues to the action
                    // switch.
                    break
                }
            }
            when (action) {
                CardAction.RENT_TRACK -> {
                    // Without a story, RENT_TRACK does nothing beyond hiding the card actions.
                    if (receiver.story != null) {
                        while (true) {
                            val oldValue = value
                            val newValue = oldValue.copy(
                                isRentTrackVisible = true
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
                }

                CardAction.RENT_PLAYLIST -> {
                    // The playlist is read once into a local, so the value checked for null is the
                    // same one stored.
                    val playlist = receiver.rentalPlaylist
                    if (playlist != null) {
                        receiver.story.let { story ->
                            if (story != null) {
                                while (true) {
                                    val oldValue = value
                                    // The pending pair is written only when both the playlist and
                                    // the story are non-null.
                                    val newValue = oldValue.copy(
                                        pendingActiveRentedStoryPlaylist = Pair(
                                            playlist,
                                            story
                                        )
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
                        }
                    }
                }

                CardAction.SUBSCRIBE -> {
                    // SUBSCRIBE makes no further uiState write here, and it hands the story to
                    // setPendingStory with isSubscribeFlow set to true.
                    receiver.story?.let { story ->
                        receiver.setPendingStory(
                            story = story,
                            isSubscribeFlow = true
                        )
                    }
                }
            }
        }
    }
}
