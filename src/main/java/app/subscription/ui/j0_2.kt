/*
 * Draws the free-trial subscription screen from the current SubscribeViewState and sends every
 * user action back to SubscribeViewModel through method references. A full-screen Box stacks
 * several layers in drawing order: the main body (network error view, V2026 content or a loader),
 * a top bar, the parental gate, at most one dialog or one-shot toast, and the trial tutorial
 * dialog. The state is read once per composition. Only the promo error toast also gets the
 * MutableState itself.
 */
package app.subscription.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionLayoutType
import app.ui.components.ActionReference
import app.ui.components.BottomActionButtons
import app.ui.components.ButtonContent
import app.ui.components.GlobalLoader
import app.ui.components.MessageDialog
import app.subscription.ui.ParentalGateSubmitAction
import app.ui.components.PromoCodeDialog
import app.ui.components.TermsClickFunction
import app.ui.components.networkErrorView
import app.interactive2.InteractiveButton
import app.subscribe.SubscribeViewModel
import app.subscribe.SubscribeViewState
import app.collections.readonly.CollectionsHelper

/**
 * Recomposes whenever uiState.value is replaced. showBottomButtons only decides whether the close
 * control appears in the top bar.
 */
@Composable
internal fun FreeTrialScreen(
    viewModel: SubscribeViewModel,
    context: Context,
    uiState: MutableState<SubscribeViewState>,
    showBottomButtons: Boolean
) {
    // Reads the snapshot once so every branch below sees the same state within one composition.
    val state = uiState.value
    val layoutType = state.layoutType

    val containerModifier = Modifier.fillMaxSize().background(SubscribeBackgroundColor)
    Box(modifier = containerModifier) {
        // The body appears only when not loading and either a layout is known or a retry is
        // requested. For example, isLoading true with showRetry true still shows the loader. A
        // non-null layout other than V2026, with no retry, leaves the body empty and shows no
        // loader.
        if ((layoutType != null || state.showRetry) && !state.isLoading) {
            // Retry wins over a known layout, so a failed reload shows the error view even if an
            // earlier layout is still set.
            if (state.showRetry) {
                networkErrorView(
                    viewModel::onRetryClicked,
                    modifier = Modifier.align(Alignment.Center).padding(bottom = 120.dp)
                )
            } else if (layoutType == SubscriptionLayoutType.V2026) {
                // Every click is forwarded unchanged to the view model. Two of the callbacks are
                // wrapper objects built around it rather than method references.
                SubscriptionV2026Content(
                    uiState = state,
                    onPrivacyPolicyClicked = viewModel::privacyPolicyClicked,
                    onTermsClicked = TermsClickFunction(viewModel),
                    onPurchaseClicked = viewModel::purchaseClicked,
                    onCloseBannerClicked = ActionReference(viewModel),
                    onEnterPromoCodeClicked = viewModel::enterPromoClicked
                )
            }
        } else {
            // Also covers the first load, before any layout type has arrived.
            GlobalLoader(modifier = Modifier.align(Alignment.Center))
        }
        // The whole top bar is hidden while a receipt upload is in progress, so neither close nor
        // the interactive button can be pressed then.
        if (!state.isUploadingReceipt) {
            // Top bar below the status bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .statusBarsPadding()
                    .padding(top = 8.dp)
            ) {
                // Aligned to the start edge. InteractiveButton sits at the end edge of the same
                // Box, so the two never overlap.
                if (showBottomButtons) {
                    BottomActionButtons(
                        modifier = Modifier.padding(start = 23.dp).align(Alignment.CenterStart),
                        onClose = viewModel::closeBanner
                    )
                }
                InteractiveButton(
                    modifier = Modifier.padding(end = 24.dp).align(Alignment.CenterEnd),
                    onFooterButtonClicked = viewModel::footerClicked,
                    bottomPadding = 36.dp
                )
            }
        }
        // Composed on every pass and outside the dialog chain, so its visible flag alone decides
        // whether it shows, even next to a message dialog.
        ParentalGateSubmitAction(visible = state.showParentalGate, onGateCompleted = viewModel::onParentalGateSubmittedValue, onGateDismissed = viewModel::onParentalGateDismissed)

        // At most one dialog or one-shot effect is shown, in this order of priority
        if (state.showFatalErrorDialog) {
            // The fatal error dialog has no title, unlike the dialogs below.
            MessageDialog(
                message = stringResource(R.string.general_error),
                actionMessage = stringResource(R.string.dialog_ok),
                onAction = ButtonContent(1, viewModel)
            )
        } else if (state.showNoSubscriptionDialog) {
            MessageDialog(title = stringResource(R.string.subscription_expired_title), message = stringResource(R.string.subscription_expired_message), actionMessage = stringResource(R.string.dialog_ok), onAction = viewModel::dialogShown)
        } else if (state.showSubscriptionAlreadyTakenDialog) {
            MessageDialog(title = stringResource(R.string.subscription_expired_title), message = stringResource(R.string.already_redeemed), actionMessage = stringResource(R.string.dialog_ok), onAction = viewModel::dialogShown)
        } else if (state.showSubscriptionExpiredDialog) {
            MessageDialog(title = stringResource(R.string.subscription_expired_title), message = stringResource(R.string.subscription_expired_message), actionMessage = stringResource(R.string.dialog_ok), onAction = viewModel::dialogShown)
        } else if (state.promoError != null) {
            // Keyed on Unit, the effect starts once when this branch enters composition and is not
            // restarted by recomposition. Leaving the branch cancels it.
            LaunchedEffect(Unit) {
                PromoErrorToast(context = context, viewModel = viewModel, uiState = uiState)
            }
        } else if (state.showPromoSuccessToast) {
            LaunchedEffect(Unit) {
                PromoAppliedToast(context = context, viewModel = viewModel)
            }
        } else if (state.showGenericErrorToast) {
            LaunchedEffect(Unit) {
                GeneralErrorToast(context = context, viewModel = viewModel)
            }
        } else if (state.showPromoErrorOfferNotAvailableToast) {
            LaunchedEffect(Unit) {
                PromoOfferUnavailableToast(context = context, viewModel = viewModel)
            }
        } else if (state.showPromoErrorToast) {
            PromoCodeDialog(isLoading = state.isPromoLoading, onSubmit = viewModel::onPromoCodeSubmitted, onDismiss = viewModel::onPromoDialogDismissed)
        } else if (state.showAlreadySubscribed) {
            // Only the first conflicting subscription is used. An empty list means nothing is
            // shown for this flag.
            val conflictingSub = CollectionsHelper.firstOrNull(state.conflictingSubs)
            if (conflictingSub != null) {
                // Maps the subscription's appName to a ThemeCategory whose code matches. If
                // nothing matches, the cancel dialog is skipped.
                val actorKey = ThemeCategory.entries.firstOrNull {
                    it.code == conflictingSub.appName
                }
                if (actorKey != null) {
                    CancelFunctionReference.show(actorKey = actorKey, source = conflictingSub.appNameLabel, description = conflictingSub.subPlatformLabel, onContinueClicked = viewModel::continuePurchaseFromCancelDialog, onCancelClicked = viewModel::closeCancelSubDialog, modifier = null)
                }
            }
        }
        val headerImageUrl = state.headerImageUrl
        // The local val allows the smart cast to non-null. This dialog sits outside the priority
        // chain, so it can appear together with one of the dialogs above.
        if (headerImageUrl != null) {
            TrialTutorialDialog(
                speechBubbleText = state.speechBubbleText,
                headerImageUrl = headerImageUrl,
                trialTutorialEnabled = state.trialTutorialEnabled,
                onDismiss = viewModel::trialTutorialDismissed,
                onContinueClicked = viewModel::continueTrialTutorialClicked
            )
        }
    }
}
