package app.managesubscription

/**
 * What the subscription details screen shows (AccountSubscriptionBinding): each text row is hidden
 * while its text is empty, and an empty dateLabel falls back to the expiration-date label.
 */
class SubscriptionState(
    @JvmField val headerText: String?,
    @JvmField val detailText: String?,
    @JvmField val secondaryText: String?,
    @JvmField val noteText: String?,
    @JvmField val dateLabel: String?,
    @JvmField val dateText: String?,
    @JvmField val composeVisible: Boolean,
    @JvmField val actionEnabled: Boolean,
)
