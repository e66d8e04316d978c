/*
 * Callable wrapper that passes a chosen subscription product, with its price, on to the view
 * model's product selection.
 */
package app.subscription.ui

import app.subscribe.SubscribeViewModel
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice

internal class SubscriptionSelectFunction(
  private val receiver: SubscribeViewModel,
) : Function1<SubscriptionProductWithPrice, Unit> {
  override fun invoke(price: SubscriptionProductWithPrice) {
    receiver.onProductSelected(price)
  }
}
