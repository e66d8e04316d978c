/*
 * Loads the subscription screen configuration for the current restore state and screen type, then
 * applies it to the subscribe view model. Success sets the bundle-check and prompt flags, copies
 * the config into the UI state, ends loading and logs a screen view. Errors go to
 * handlePurchaseError as retryable, and Loading is ignored.
 */
package app.subscribe

import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.analytics.Action
import api.errors.RetryableException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.components.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

suspend fun loadSubscriptionDataCoroutine(viewModel: SubscribeViewModel) {
    val stateResult = viewModel.subscriptionScreenConfigRepository
        .getSubscriptionScreenConfig(viewModel.pendingRestore, viewModel.subscriptionScreenType)
    when (stateResult) {
        is Resource.Success -> {
            stateResult.data?.let { config ->

                viewModel.apply {
                    // Any conflicting subscription marks a bundle check as pending; an empty list
                    // clears the flag.
                    bundleCheckPending = config.conflictingSubs.isNotEmpty()

                    if (config.showFreeTrialPopup) {
                        paywallState = PromptVisibility.NEEDS_SHOWING
                    } else {
                        paywallState = PromptVisibility.DISABLED
                    }

                    // Fields not copied here keep their current values; a null header text or
                    // under-button label becomes an empty string.
                    mutableUiState.update { state ->
                        state.copy(
                            layoutType = config.subscriptionLayout,
                            headerText = config.headerText.orEmpty(),
                            headerImageUrl = config.headerImageUrl,
                            showAvatar = config.showAvatar,
                            avatarUrl = config.avatarUrl,
                            upsellIconsList = config.upsellIcons,
                            speechBubbleText = config.speechBubbleText,
                            subscribeButtonText = config.subscribeButtonText,
                            underButtonLabelTextNew = config.underButtonLabel ?: "",
                            isLoading = false,
                            planGroupFromNetwork = config.subscriptionPlanGroup,
                            conflictingSubs = config.conflictingSubs
                        )
                    }

                    val screenName = config.subscriptionLayout.name
                    // Without analytics params, no screen view is logged, the event source is not
                    // flushed and no work is enqueued.
                    analyticsParams?.let {
                        analytics.subscriptionTracker().onSubscriptionScreenViewed(it, screenName)
                        eventSource.flush()
                        if (it.action == Action.APP_LAUNCH) {
                            // The launch is fire-and-forget on viewModelScope, so this function
                            // returns without waiting for the enqueue; failures go to
                            // LoggingExceptionHandler.
                            viewModelScope.launch(
                                Dispatchers.IO + LoggingExceptionHandler()
                            ) {
                                periodicWorkManager.enqueueDailyRecomputation()
                            }
                        }
                    }
                }
            }
        }
        is Resource.Error -> {
            Timber.tag(viewModel.logTag)
            Timber.e("Error fetching subscription screen config")
            viewModel.handlePurchaseError(RetryableException(), true)
        }
        is Resource.Loading -> {}
    }
}

/**
 * Exception handler that only logs the failure at debug level, so an exception in a coroutine
 * launched with it is neither rethrown nor passed on.
 */
class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d("Coroutine failed with $exception")
    }
}
