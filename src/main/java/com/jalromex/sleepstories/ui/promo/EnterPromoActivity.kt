package com.jalromex.sleepstories.ui.promo

import android.os.Bundle
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import ui.base.BaseBindingActivity
import com.jalromex.sleepstories.R
import app.analytics.AnalyticsCallback
import app.databinding.ImageCardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.promo.ApiErrorSnackbarHandler
import app.promo.FavoritesRepository2
import app.promo.LoadingAndLoginHandler
import app.promo.NavigationStateHandler
import app.promo.ParentalGateFailedHandler
import app.promo.PromoCodeScreen
import app.promo.PromoErrorMessageHandler
import app.promo.PromoNavigationAction
import promo.PromoTermsContent
import app.promo.SubscriptionActionHandler
import app.promo.SubscriptionResultHandler

class EnterPromoActivity : BaseBindingActivity<ImageCardBinding>() {

    val viewModel: FavoritesRepository2 by viewModel()

    override val layoutId: Int = R.layout.layout_enter_promo

    override val logTag: String = "EnterPromoA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start runs before any observer is attached. isDeeplink is false when the extra is
        // absent, and the error text is resolved from resources here so the view model receives
        // plain text.
        viewModel.start(
            isDeeplink = intent.getBooleanExtra("is_deeplink_key", false),
            generalError = getString(R.string.general_error)
        )
        // Every event is observed with the activity as owner, so handlers run only while it is
        // started and are removed on destroy.
        viewModel.voucherStatusEvent.observe(this, Observer(AnalyticsCallback(2)))
        viewModel.promoEvent.observe(this, Observer(NavigationStateHandler(0, this)))
        viewModel.subscribedEvent.observe(this, Observer(SubscriptionActionHandler(0, this)))
        viewModel.cancelLoadingEvent.observe(this, Observer(LoadingAndLoginHandler(0, this)))
        viewModel.promoErrorEvent.observe(this, Observer(PromoErrorMessageHandler(this)))
        viewModel.apiErrorEvent.observe(this, Observer(ApiErrorSnackbarHandler(this)))
        viewModel.promoNavigationEvent.observe(this, Observer(PromoNavigationAction(0, this)))
        viewModel.parentalGateFailedEvent.observe(this, Observer(ParentalGateFailedHandler(this)))
        viewModel.inAppResultEvent.observe(this, Observer(SubscriptionResultHandler(0, this)))

        binding.promoStatus.setPromoSuccessful(false)
        binding.item = viewModel
        binding.promoPurchaseWarning.apply {
            // This composition is disposed when this activity's lifecycle is destroyed; the terms
            // view below follows its view tree owner instead.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@EnterPromoActivity))
            setContent(composableLambdaInstance(1178434203, true, PromoCodeScreen(this@EnterPromoActivity)))
        }
        binding.promoPurchaseTerms.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(composableLambdaInstance(-1150196924, true, PromoTermsContent(this@EnterPromoActivity)))
        }
    }
}
