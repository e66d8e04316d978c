/*
 * Chooses which analytics policy runs from the locale flag and the stored consent state, and
 * applies it through PolicyFactory. loadAnalyticsConfiguration always applies BASE first. Outside
 * data-protection locales it then stores NOT_APPLICABLE, which applies FULL. Inside them it
 * applies the stored state's configuration unless that is BASE. Consent changes go through
 * updatePolicyBasedOnOptIn or updatePolicyDialogState, which save the new state before applying
 * its policy, so getConfigurationBasedOnGDPRDialogState matches the last applied policy.
 */
package com.jalromex.sleepstories.data.gdpr

import android.content.Context
import app.analytics.AnalyticsLoadStatus
import app.analytics2.AnalyticsTracker
import app.useranalytics.UserAnalyticsTracker
import com.jalromex.sleepstories.data.IterableUriManager
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.model.GDPRDialogState
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource
import timber.log.Timber

class PolicyRegulationManager(
    private val context: Context,
    private val analyticsLoadStatus: AnalyticsLoadStatus,
    private val isDataProtectionLocale: Boolean,
    private val policyDataSource: PolicyDataSource,
    private val appInfoRepository: AppInfoRepository,
    private val behaviourAnalytics: AnalyticsTracker,
    private val analyticIdUploadManager: AnalyticIdUploadManager,
    private val userAnalytics: UserAnalyticsTracker,
    private val accountManager: AccountManager,
    private val platformConfig: PlatformConfigDataSource
) {

    enum class AnalyticsConfiguration {
        BASE, FULL, CONSTRAINED
    }

    /**
     * Read on every apply, so it must be set before loadAnalyticsConfiguration if the BASE policy
     * is to receive it.
     */
    var iterableUriManager: IterableUriManager? = null

    private fun applyAnalyticsConfiguration(configuration: AnalyticsConfiguration) {
        PolicyFactory.getPrivacyPolicy(
            configuration = configuration,
            context = context,
            analyticsLoadStatus = analyticsLoadStatus,
            appInfoRepository = appInfoRepository,
            behaviourAnalytics = behaviourAnalytics,
            analyticIdUploadManager = analyticIdUploadManager,
            accountManager = accountManager,
            platformConfig = platformConfig,
            iterableUriManager = iterableUriManager
        ).applyPolicy()
    }

    private fun getPolicyDialogState(): GDPRDialogState =
        policyDataSource.getPolicyState()

    private fun loadCurrentAnalyticsConfiguration() {
        // No consent is asked here: storing NOT_APPLICABLE goes through updatePolicyDialogState,
        // which also applies FULL.
        if (!isDataProtectionLocale) {
            updatePolicyDialogState(GDPRDialogState.NOT_APPLICABLE)
            return
        }

        getConfigurationBasedOnGDPRDialogState().let {
            // BASE has already been applied by loadInitialBaseConfiguration, so a WAITING state,
            // which maps to BASE, is not applied twice.
            if (it != AnalyticsConfiguration.BASE)
                applyAnalyticsConfiguration(it)
        }
    }

    private fun loadInitialBaseConfiguration() {
        applyAnalyticsConfiguration(AnalyticsConfiguration.BASE)
    }

    /**
     * The mapping is derived from the stored state on each call and is not cached. For example, a
     * stored REJECTED gives CONSTRAINED, and NOT_APPLICABLE gives FULL just as ACCEPTED does.
     */
    fun getConfigurationBasedOnGDPRDialogState(): AnalyticsConfiguration {
        return when (getPolicyDialogState()) {
            GDPRDialogState.WAITING -> AnalyticsConfiguration.BASE
            GDPRDialogState.ACCEPTED -> AnalyticsConfiguration.FULL
            GDPRDialogState.REJECTED -> AnalyticsConfiguration.CONSTRAINED
            GDPRDialogState.NOT_APPLICABLE -> AnalyticsConfiguration.FULL
        }
    }

    fun isFullAnalyticsCollectionEnabled(): Boolean =
        when (getConfigurationBasedOnGDPRDialogState()) {
            AnalyticsConfiguration.FULL -> true
            AnalyticsConfiguration.BASE,
            AnalyticsConfiguration.CONSTRAINED -> false
        }

    /**
     * Order matters: BASE must run first, because loadCurrentAnalyticsConfiguration skips BASE
     * when it computes it.
     */
    fun loadAnalyticsConfiguration() {
        loadInitialBaseConfiguration()
        loadCurrentAnalyticsConfiguration()
    }

    /**
     * Changes no stored consent state; the flag is passed to the user analytics tracker as given.
     */
    fun updateOptOutOfSale(optOutOfSale: Boolean){
        userAnalytics.setPersonalizedAds(optOutOfSale)
    }

    fun updatePolicyBasedOnOptIn(analyticsOptIn: Boolean) {
        if (analyticsOptIn) {
            updatePolicyDialogState(GDPRDialogState.ACCEPTED)
            Timber.Forest.let {
                it.tag(TAG)
                it.d("Switching policy to Accepted")
            }
        } else {
            updatePolicyDialogState(GDPRDialogState.REJECTED)
            Timber.Forest.let {
                it.tag(TAG)
                it.d("Switching policy to Rejected")
            }
        }
    }

    /**
     * The state is saved before any policy is applied. WAITING is saved but applies nothing, so
     * the analytics setup from the last applied policy stays in effect.
     */
    fun updatePolicyDialogState(newState: GDPRDialogState) {
        policyDataSource.savePolicyState(newState)
        when (newState) {
            GDPRDialogState.ACCEPTED, GDPRDialogState.NOT_APPLICABLE -> applyAnalyticsConfiguration(
                AnalyticsConfiguration.FULL
            )
            GDPRDialogState.REJECTED -> applyAnalyticsConfiguration(AnalyticsConfiguration.CONSTRAINED)
            GDPRDialogState.WAITING -> {
            } // Do Nothing
        }
    }

    companion object {
        private const val TAG = "PolicyRegulationManager"
    }
}
