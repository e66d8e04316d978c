/*
 * Runs the subscription screen: a ComposeView with ManageSubscriptionContent, a store-settings
 * button, a cancel button, and a long list of view-model streams observed on the view lifecycle.
 * Setup order matters. Content and buttons come first, then the observers. Next the plan title
 * resource ids go into the view model, routeByPlatform is launched, and finally a refresh is
 * requested, so the responses reach handlers that are already attached. Pressing cancel loads
 * cancel instructions, and when they arrive the Compose content is replaced by
 * CancelSubscriptionContent. Subscription state reaches the binding only through handleResult.
 */
package com.jalromex.sleepstories.ui.settings.managesubscription

import android.net.Uri
import android.os.Bundle
import com.jalromex.sleepstories.data.CancelSubscriptionData
import manage.CancelSubscriptionContent
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ui.viewmodel.SimpleButtonViewModel
import com.jalromex.sleepstories.R
import app.databinding.BaseAccountSubscriptionBinding
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import kotlinx.coroutines.launch
import subscription.ManageSubscriptionContent
import app.managesubscription.ManageSubscriptionViewModel
import app.managesubscription.SubscriptionState
import ui.components.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageSubscriptionFragment : BaseFragment<BaseAccountSubscriptionBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_manage_subscription

    override val logTag: String
        get() = "ManageSubFragment"

    val viewModel: ManageSubscriptionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Dispose the Composition when the fragment's lifecycle is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
            )
            // This is only the initial content. handleCancelSubscription later replaces it on the
            // same view.
            setContent {
                ManageSubscriptionContent()
            }
        }

        // The button label comes from the store_settings string.
        binding.simpleButton.setItem(SimpleButtonViewModel(getString(R.string.store_settings)))
        binding.setViewModel(viewModel)
        // The listener goes on the included layout's root, so a tap anywhere on the button counts.
        binding.simpleButton.root.setOnClickListener { openStore() }
        // The flow runs from loadCancelInstructions to the cancelInstructions stream, which is
        // handled by handleCancelSubscription.
        binding.cancelButton.setOnClickListener { cancelSubscription() }
        viewModel.manageGoogleSubscription.observe(viewLifecycleOwner, Observer { handleGooglePlan(it) })
        viewModel.manageAmazonSubscription.observe(viewLifecycleOwner, Observer { handleAmazonPlan(it) })
        viewModel.showPromoSubscription.observe(viewLifecycleOwner, Observer { handlePromo(it) })
        viewModel.successMessage.observe(viewLifecycleOwner, Observer { handleShowSuccess(it) })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { handleShowError(it) })
        viewModel.openUrl.observe(viewLifecycleOwner, Observer { handleDeepLink(it) })
        viewModel.cancelInstructions.observe(viewLifecycleOwner, Observer { handleCancelSubscription(it) })
        viewModel.refundData.observe(viewLifecycleOwner, Observer { handleRefundSubscription(it) })
        viewModel.manageBraintreeSubscription.observe(viewLifecycleOwner, Observer { handleBraintreePlan(it) })
        viewModel.reloadEvents.observe(viewLifecycleOwner, Observer { handleReload(it) })
        viewModel.urlEvents.observe(viewLifecycleOwner, Observer { handleUrl(it) })
        viewModel.messageEvents.observe(viewLifecycleOwner, Observer { handleMessage(it) })
        viewModel.closeScreen.observe(viewLifecycleOwner, Observer { handleClose(it) })
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { handleLoading(it) })
        viewModel.refundInProgress.observe(viewLifecycleOwner, Observer { })
        viewModel.cancelInProgress.observe(viewLifecycleOwner, Observer { handleCancelInProgress(it) })
        viewModel.refundEnabled.observe(viewLifecycleOwner, Observer { handleRefundEnabled(it) })
        // Each state update is forwarded to handleResult, which filters by Resource type.
        viewModel.subscriptionState.observe(viewLifecycleOwner, Observer { handleResult(it) })

        viewModel.apply {
            // These title ids are assigned before routeByPlatform is launched below, so they are
            // already set when it runs.
            googlePlanId = R.string.google_account_action_title
            amazonPlanId = R.string.amazon_account_action_title
            applePlanId = R.string.apple_account_action_title
            // Runs in the view model's scope, so it is cancelled only when the view model is
            // cleared, not when this view is destroyed. Every onViewCreated launches another run.
            viewModelScope.launch {
                routeByPlatform()
            }
        }

        // Issued after all observers are attached, so its results reach the handlers above.
        viewModel.requestSubscriptionRefresh()
    }

    private fun openStore() {

    }

    private fun cancelSubscription() {
        viewModel.loadCancelInstructions()
    }

    private fun handleRedeem(result: Triple<String, String, String>?) {
    }

    private fun handleGooglePlan(result: Any?) {
    }

    private fun handleAmazonPlan(result: Any?) {
    }

    private fun handlePromo(result: Any?) {
    }

    private fun handleShowSuccess(message: String?) {
    }

    private fun handleShowError(message: String?) {
    }

    private fun handleDeepLink(link: Uri?) {
    }

    private fun handleCancelSubscription(result: CancelSubscriptionData?) {
        // A null result returns early and leaves the current content. Otherwise the content is
        // built from the instructions and this fragment, then swapped into composeView in place of
        // ManageSubscriptionContent.
        val content = CancelSubscriptionContent(result ?: return, this)
        binding.composeView.setContent { content() }
    }

    private fun handleRefundSubscription(result: Any?) {
    }

    private fun handleBraintreePlan(result: Any?) {
    }

    private fun handleReload(flag: Unit?) {
    }

    private fun handleUrl(link: String?) {
    }

    private fun handleMessage(message: String?) {
    }

    private fun handleOpenPlayStore(flag: Boolean?) {
    }

    private fun handleClose(flag: Unit?) {
    }

    private fun handleLoading(isLoading: Boolean?) {
    }

    private fun handleCancelInProgress(isInProgress: Boolean?) {
    }

    private fun handleRefundEnabled(isEnabled: Boolean?) {
    }

    private fun handleStatus(status: Any?) {
    }

    private fun handleResult(result: Resource<SubscriptionState>?) {
        // Only Resource.Success updates the binding with its data. Any other state, or null,
        // leaves the shown subscription state unchanged.
        if (result is Resource.Success) binding.setSubscriptionState(result.data)
    }
}
