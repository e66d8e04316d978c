/*
 * Replaces the view model's UI state with a copy of the current value, using update on its mutable
 * state flow.
 */
package app.subscription.ui

import kotlinx.coroutines.flow.update
import app.subscribe.SubscribeViewModel

class ResetStateAction(private val receiver: SubscribeViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver.mutableUiState) {
            update {
                it.copy()
            }
        }
    }
}
