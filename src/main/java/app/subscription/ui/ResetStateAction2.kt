/*
 * Records the paywall dismissal with analytics, then sets dismissRequested in the UI state. It
 * retries the compare-and-set until it applies to the value it read, so concurrent updates are
 * kept.
 */
package app.subscription.ui

import app.subscribe.SubscribeViewModel

internal class ResetStateAction2(
  private val receiver: SubscribeViewModel,
) : Function0<Unit> {
  override fun invoke() {
    val onFinishing = receiver.analyticsTracker.paywall()
    onFinishing.trackDismissed()

    val mutableStateFlow = receiver.mutableUiState
    while (true) {
      val currentState = mutableStateFlow.value
      if (mutableStateFlow.compareAndSet(
          currentState,
          currentState.copy(dismissRequested = true),
        )
      ) {
        return
      }
    }
  }
}
