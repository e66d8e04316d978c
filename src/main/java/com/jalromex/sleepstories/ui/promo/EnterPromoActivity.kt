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
import app.promo.PromoCodeScreen
import app.promo.PromoErrorMessageHandler
import android.content.Intent
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import feedback.displayText
import subscription.ScreenType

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
        // The handlers of the view model's events are the promo kinds (0) of the shrinker-merged
        // app/promo handlers, held here: their other kinds need classes found nowhere.
        viewModel.codeCopied.observe(this, Observer { AnalyticsCallback(2)(it) })
        viewModel.applyEnabled.observe(this, Observer { binding.menuView.root.isEnabled = it })
        viewModel.closeClicked.observe(this, Observer { finish() })
        viewModel.redeemClicked.observe(this, Observer { showLoadingDialog() })
        viewModel.promoErrorEvent.observe(this, Observer(PromoErrorMessageHandler(this)))
        viewModel.apiErrorEvent.observe(this, Observer(ApiErrorSnackbarHandler(this)))
        viewModel.promoNavigationEvent.observe(this, Observer { openPaywall(it) })
        viewModel.inAppResultEvent.observe(this, Observer { promoApplied() })

        binding.item = viewModel
        binding.subtitleView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@EnterPromoActivity))
            setContent { PromoCodeScreen(this@EnterPromoActivity)() }
        }
    }

    /** LoadingAndLoginHandler kind 0: the loading dialog, once; the button stays off until an answer. */
    private fun showLoadingDialog() {
        val dialog = loadingDialog
        if (dialog != null && !dialog.isAdded) {
            if (supportFragmentManager.findFragmentByTag("loading_tag") == null) {
                dialog.showNow(supportFragmentManager, "loading_tag")
            }
        }
        binding.menuView.root.isEnabled = false
    }

    /** PromoNavigationAction kind 0: an offer code opens the subscribe screen with its plans. */
    private fun openPaywall(plan: String) {
        val loginParams = AccountAnalyticsParams(
            action = Action.PROMO_CODE_APPLIED,
            origin = Origin.EnterPromoScreen,
            originSubMenu = Origin.SettingsMenu,
        )
        val intent = Intent(this, SubscribeActivity::class.java).apply {
            putExtra("program_name_ref", loginParams)
            putExtra("screen_type", ScreenType.STANDARD)
            putExtra("screen_override", plan)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        finish()
    }

    /** SubscriptionResultHandler kind 0: the code is applied; back to settings, on its main screen. */
    private fun promoApplied() {
        displayText(this, getString(R.string.promo_code_successfully_applied))
        startActivity(SettingsActivity.createIntent(this, SettingsScreen.MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
