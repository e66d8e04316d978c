package app.subscribe

import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionLayoutType
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionPlanGroup
import com.jalromex.sleepstories.domain.subscription.plandetails.UpsellIcon
import com.jalromex.sleepstories.networking.restapi.ClientOtherSubscriptionConflict

/**
 * The general state of the subscribe view including any transitive state such as loading screens.
 */
data class SubscribeViewState(
    val layoutType: SubscriptionLayoutType? = null,
    val titleText: String = "",
    val headerImageUrl: String? = null,
    val showAvatar: Boolean = false,
    val avatarUrl: String? = null,
    val speechBubbleText: String? = null,
    val subscribeButtonText: String = "",
    val underButtonLabel: String = "",
    val upsellIcons: List<UpsellIcon> = emptyList(),
    val isLoading: Boolean = false,
    val isUploadingReceipt: Boolean = false,
    val showNoSubscriptionDialog: Boolean = false,
    val showSubscriptionAlreadyTakenDialog: Boolean = false,
    val showSubscriptionExpiredDialog: Boolean = false,
    val showDebugToast: Pair<String, String>? = null,
    val showEnterPromoDialog: Boolean = false,
    val isPromoLoading: Boolean = false,
    val showPromoErrorToast: String? = null,
    val showPromoErrorOfferNotAvailableToast: Boolean = false,
    val showPromoSuccessToast: Boolean = false,
    val showAlreadySubscribed: Boolean = false,
    val showRetry: Boolean = false,
    val showGenericErrorToast: Boolean = false,
    val showFatalErrorDialog: Boolean = false,
    val showParentalError: Boolean = false,
    val showParentalGate: Boolean = false,
    val showFreeTrialTutorialScreen: Boolean = false,
    val showPurchaseFlow: Boolean = false,
    val subscriptionGroups: List<SubscriptionPlanGroup> = emptyList(),
    val conflictingSubs: List<ClientOtherSubscriptionConflict> = emptyList(),
    val showConflictingSubWarning: Boolean = false,
)
