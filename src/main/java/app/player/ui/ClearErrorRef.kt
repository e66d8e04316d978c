/*
 * Sets isCardActionsVisible to false in the player view model's uiState. It uses a read, copy and
 * compareAndSet loop that retries whenever another writer changed the value in between.
 */
package app.player.ui

import app.player.PlayerViewModel

internal class ClearErrorRef(
    private val receiver: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        with(receiver.uiState) {
            while (true) {
                val oldValue = value
                val newValue = oldValue.copy(
                    isCardActionsVisible = false
                )
                // The loop ends only when this write succeeds against an unchanged value.
                if (compareAndSet(
                        oldValue,
                        newValue
                    )
                ) {
                    return@with
                }
            }
        }
    }
}
