/*
 * Handles a parental gate answer for the subscribe view model. A valid answer hides the gate, runs
 * any deferred resume action and clears it. A wrong answer flags the failure in the UI state and
 * logs an analytics action with the parental gate origin.
 */
package app.subscription.ui

import app.subscribe.SubscribeViewModel
import com.jalromex.sleepstories.domain.ParentalGate
import com.jalromex.sleepstories.analytics.Origin
import app.analytics2.logActionWithDefaults

internal class ParentalGateSubmitAction(
  private val receiver: SubscribeViewModel,
) : Function1<String, Unit> {
  override fun invoke(input: String) {
    val stateFlow = receiver.mutableUiState
    val isValidSolution = ParentalGate.isValidSolution(input)
    if (isValidSolution) {
      // Retries the compare-and-set until the copy is built from the exact state it replaces, so a
      // concurrent change to another field is not lost.
      while (true) {
        val currentState = stateFlow.value
        if (stateFlow.compareAndSet(
            currentState,
            currentState.copy(showParentalGate = false),
          )
        ) {
          break
        }
      }

      // Run the pending action, then clear it.
      val pendingAction = receiver.pendingResumeAction
      if (pendingAction != null) {
        pendingAction.invoke()
      }

      receiver.pendingResumeAction = null
    } else {
      while (true) {
        val currentState = stateFlow.value
        if (stateFlow.compareAndSet(
            currentState,
            currentState.copy(parentalGateFailed = true),
          )
        ) {
          break
        }
      }

      val analytics = receiver.analyticsTracker.appAnalytics()
      analytics.logActionWithDefaults(Origin.ParentalGate)
    }
  }
}
