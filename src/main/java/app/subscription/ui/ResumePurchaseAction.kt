package app.subscription.ui

import app.subscribe.SubscribeViewModel

/**
 * Passes the selected product back to onProductSelected, and does nothing when no product is
 * selected.
 */
class ResumePurchaseAction(private val receiver: SubscribeViewModel) : () -> Unit {
    override fun invoke() {
        receiver.selectedProduct?.let(receiver::onProductSelected)
    }
}
