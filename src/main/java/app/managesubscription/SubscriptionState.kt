package app.managesubscription

/**
 * What the manage-subscription screen shows (AccountSubscriptionBinding), as SubscriptionSyncCollector
 * fills it from the account's subscription: each text row is hidden while its text is empty, and an
 * empty renewalDateLabel falls back to the expiration-date label.
 */
class SubscriptionState {
    @JvmField var redeemResult: RedeemResult? = null
    @JvmField var statusDetails: String? = null
    @JvmField var provider: String? = null
    @JvmField var subscriptionType: String? = null
    @JvmField var startDate: String? = null
    @JvmField var renewalDateLabel: String? = null
    @JvmField var endDate: String? = null
    @JvmField var canCancel: Boolean = false
    @JvmField var canRequestRefund: Boolean = false
}
