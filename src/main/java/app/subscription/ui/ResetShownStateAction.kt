/*
 * Returns a shown paywall to needing display, leaves other visibility states untouched, and always
 * clears the purchase-in-progress flag.
 */
package app.subscription.ui

import app.subscribe.PromptVisibility
import app.subscribe.SubscribeViewModel

internal class ResetShownStateAction(
  private val receiver: SubscribeViewModel,
) : Function0<Unit> {
  override fun invoke() {
    if (receiver.paywallState == PromptVisibility.SHOWN) {
      receiver.paywallState = PromptVisibility.NEEDS_SHOWING
    }

    receiver.setPurchaseInProgress(false)
  }
}
