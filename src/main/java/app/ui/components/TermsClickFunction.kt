/*
 * A no-argument callback that branches on an integer selector. With 0, receiver is taken as a
 * TempAuthViewModel: its lastMessage is copied into the dialog state's newAvatarRes, and
 * logSessionStart runs on its session manager. Any other value takes receiver as a
 * SubscribeViewModel, marks a purchase in progress, logs a TERMS action from SUBSCRIPTION origin
 * and stores a TermsResume as the pending resume action.
 */
package app.ui.components

import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import kotlinx.coroutines.flow.update
import app.subscribe.SubscribeViewModel
import subscription.TermsResume
import tracking.logActionWithDefaults

class TermsClickFunction(
    private val field: Int,
    private val receiver: Any
) : Function0<Unit> {
    override fun invoke() {
        when (field) {
            0 -> {
                // The cast throws ClassCastException when receiver does not match the selector.
                val subscribeViewModel = receiver as TempAuthViewModel
                subscribeViewModel._dialogState.update { current ->
                    current.copy(newAvatarRes = subscribeViewModel.lastMessage)
                }
                subscribeViewModel.sessionManager.get().logSessionStart()
            }
            else -> {
                val subscribeViewModel = receiver as SubscribeViewModel
                subscribeViewModel.setPurchaseInProgress(true)
                subscribeViewModel.sessionManager.get().logActionWithDefaults(
                    Origin.SUBSCRIPTION,
                    Action.TERMS
                )
                subscribeViewModel.pendingResumeAction = TermsResume(subscribeViewModel)
            }
        }
    }
}
