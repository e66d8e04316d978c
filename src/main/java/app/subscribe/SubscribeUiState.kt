package app.subscribe

import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionLayoutType
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionPlanGroup
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionScreenConfig
import com.jalromex.sleepstories.domain.subscription.plandetails.UpsellIcon
import com.jalromex.sleepstories.networking.restapi.ClientOtherSubscriptionConflict
import ui.components.Resource

/**
 * The UI state SubscribeViewModel keeps in mutableUiState: the plan screen's data, the loading
 * and purchase flags, the promo code outcome and the dialogs to show. Every field has a default,
 * so the view model starts from SubscribeUiState().
 */
data class SubscribeUiState(
    val isLoading: Boolean = false,
    val showLoadingSpinner: Boolean = false,
    val screenModel: SubscriptionScreenConfig? = null,
    val planDataError: Resource<SubscriptionScreenConfig>? = null,
    val layoutType: SubscriptionLayoutType? = null,
    val headerText: String = "",
    val headerImageUrl: String? = null,
    val showAvatar: Boolean = false,
    val avatarUrl: String? = null,
    val upsellIconsList: List<UpsellIcon> = emptyList(),
    val speechBubbleText: String? = null,
    val subscribeButtonText: String = "",
    val underButtonLabelTextNew: String = "",
    val planGroupFromNetwork: List<SubscriptionPlanGroup> = emptyList(),
    val conflictingSubs: List<ClientOtherSubscriptionConflict> = emptyList(),
    val keyOfferExpired: Boolean = false,
    val isOneMonthRentalUI: Boolean = false,
    val isMonthlyPlanUI: Boolean = false,
    val showPaywallPrompt: Boolean = false,
    val showFenceExpansion: Boolean = false,
    val purchaseInProgress: Boolean = false,
    val launchPurchase: Boolean = false,
    val purchaseFailed: Boolean = false,
    val purchaseError: String? = null,
    val purchaseErrorRetryable: Boolean = false,
    val isNotReadyForPurchases: Boolean = false,
    val billingUnavailable: Boolean = false,
    val alreadyPurchased: Boolean = false,
    val pendingReceipt: Boolean = false,
    val showError: Boolean = false,
    val showNoSubscriptionError: Boolean = false,
    val showReceiptUseError: Boolean = false,
    val showExpiredError: Boolean = false,
    val shouldShowPopupUi: Boolean = false,
    val validatedPromoCode: Boolean = false,
    val missingPromoCode: Boolean = false,
    val isApplyingPromoCode: Boolean = false,
    val promoCodeInvalid: Boolean = false,
    val promoCodeError: Throwable? = null,
    val promoSuccessful: Boolean = false,
    val rentalMonthConfirmed: Boolean = false,
    val showPromoErrorPopup: Boolean = false,
    val shouldShowPromoSuccessPopup: Boolean = false,
    val showParentalGate: Boolean = false,
    val parentalGateFailed: Boolean = false,
    val dismissRequested: Boolean = false,
)
