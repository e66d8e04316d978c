/*
 * Publishes the About screen's AboutViewData and unlocks dev mode through a hidden tap sequence.
 * onLogoTapped advances logoTapCount while each tapped view id matches logoTapSequence. After the
 * ninth match it turns dev mode on and republishes the state with the dev fields filled. Each tap
 * restarts a three-second main-thread timer that resets the count, so the taps must come without
 * long pauses. D0 resets the count and disposes any pending timer.
 */
package app.about

import on.a
import on.b
import on.i

import android.view.View
import androidx.lifecycle.u0_2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.devtools.DevToolsRepository
import com.jalromex.sleepstories.data.feature.FeatureFlag
import com.jalromex.sleepstories.data.feature.LocalFeatureFlagProvider
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.PlatformTypeEnum
import ui.components.LiveEvent
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Objects

class AboutViewModel(
        val accountManager: AccountManager,
        val appInfoRepository: AppInfoRepository,
        val policyRegulationManager: PolicyRegulationManager,
        val devToolsRepository: DevToolsRepository,
        @JvmField
        val dataCacheManager: DataCacheManager,
        val localFeatureFlagProvider: LocalFeatureFlagProvider
) : u0_2() {
    // View ids that have to be tapped in this order to enable dev mode.
    val logoTapSequence =
            intArrayOf(
                    R.id.moshi_logo,
                    R.id.moshi_logo,
                    R.id.moshi_logo,
                    R.id.textView2,
                    R.id.textView2,
                    R.id.textView2,
                    R.id.moshi_logo,
                    R.id.moshi_logo,
                    R.id.moshi_logo
            )
    /**
     * Index of the next expected entry in logoTapSequence. It stays between 0 and size - 1 because
     * reaching size resets it to 0, so the lookup in onLogoTapped never runs past the array.
     */
    var logoTapCount = 0
    /**
     * The current idle timer. Each tap replaces it, and D0 disposes it.
     */
    var logoTapDisposable: wn.i_2? = null
    val viewData = LiveEvent<AboutViewData>()
    @JvmField
    val unlockEvents = LiveEvent<Unit>()
    @JvmField
    val navigationEvents = LiveEvent<Unit>()
    @JvmField
    val messageEvents = LiveEvent<Unit>()

    override fun D0() {
        logoTapCount = 0
        logoTapDisposable?.let { DisposableHelper.dispose(it) }
    }

    /**
     * Asks the provider for each FeatureFlag's local state at call time, in enum declaration
     * order, so each publish shows the current toggles.
     */
    fun buildFeatureFlagMap(): LinkedHashMap<FeatureFlag, Boolean> {
        return FeatureFlag.values().associateWithTo(LinkedHashMap()) {
            localFeatureFlagProvider.isFeatureEnabled(it)
        }
    }

    fun onLogoTapped(view: View) {
        // A wrong tap restarts at 0 and is not counted as a new first tap. For example, after
        // three logo taps a fourth logo tap (where textView2 is expected) leaves the count at 0,
        // not 1.
        if (logoTapSequence[logoTapCount] == view.id) {
            logoTapCount++
            if (logoTapCount == logoTapSequence.size) {
                // Dev mode is stored before publishing, because publishAboutState reads it to
                // choose the dev branch.
                devToolsRepository.setDevMode(true)
                publishAboutState()
                logoTapCount = 0
            }
        } else {
            logoTapCount = 0
        }

        // Cancels the previous countdown so that only the latest tap's timer can reset the count.
        logoTapDisposable?.let { DisposableHelper.dispose(it) }
        val unit = TimeUnit.SECONDS
        val scheduler = AndroidSchedulers.mainThread()
        Objects.requireNonNull(unit, "unit is null")
        // Completes after 3 seconds on the main thread, where the observer then clears the count.
        val timer: Completable = CompletableTimer(3, unit, scheduler)
        // The tap sequence starts over once the timer fires
        val observer = wn.i_2 { logoTapCount = 0 }
        timer.b(observer)
        // Kept so that the next tap, or D0, can dispose it.
        logoTapDisposable = observer
    }

    /**
     * Reads dev mode on each call. With it off, only the flag map is filled and every dev text is
     * null.
     */
    fun publishAboutState() {
        if (devToolsRepository.isDevModeEnabled()) {
            val sub = accountManager.account.subscription
            // A BRAINTREE subscription shows its own id. Any other provider, or no subscription,
            // falls back to the stored active purchase id, which may be null.
            val purchaseId: String? =
                    if (sub != null && sub.provider == PlatformTypeEnum.BRAINTREE) {
                        sub.id
                    } else {
                        appInfoRepository.activePurchaseId
                    }

            // Only the FULL configuration is shown as FULL. Every other value is reported as
            // CONSTRAINED.
            val analyticsConfiguration = policyRegulationManager.getConfigurationBasedOnGDPRDialogState()
            val analyticsText =
                    if (analyticsConfiguration == PolicyRegulationManager.AnalyticsConfiguration.FULL) "FULL"
                    else "CONSTRAINED"
            val fcmToken = appInfoRepository.getFCMToken()
            viewData.i(
                    AboutViewData(
                            showDevViews = true,
                            subscriptionText = purchaseId,
                            analyticsStateText = analyticsText,
                            fcmToken = fcmToken,
                            showFeatureFlags = true,
                            flags = buildFeatureFlagMap()
                    )
            )
        } else {
            viewData.i(
                    AboutViewData(
                            showDevViews = false,
                            subscriptionText = null,
                            analyticsStateText = null,
                            fcmToken = null,
                            showFeatureFlags = false,
                            flags = buildFeatureFlagMap()
                    )
            )
        }
    }
}
