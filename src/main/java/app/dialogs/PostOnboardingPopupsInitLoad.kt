package app.dialogs

import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountInfo
import com.jalromex.sleepstories.data.feature.FeatureFlag
import app.analytics2.logActionWithDefaults
import ui.components.Resource
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.time.Instant

/**
 * Decides on each load whether the end-of-demo or the welcome popup is shown. At most one is shown
 * per call.
 */
class PostOnboardingPopupsInitLoad(private val viewModel: PostOnboardingPopupsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val tag = viewModel.tag

        val accountResult = viewModel.accountCachingRepository.getAccountNew()
        val accountInfo = (accountResult as? Resource.Success<AccountInfo?>)?.data

        // Only a ContentError is logged. Any other non-success result returns without a log.
        if (accountResult !is Resource.Success<*>) {
            if (accountResult is Resource.ContentError<*>) {
                Timber.tag(tag)
                Timber.d("Error loading popup data")
            }
            return
        }

        // A successful result can still carry no account, and then there is nothing to decide on.
        if (accountInfo == null) {
            Timber.tag(tag)
            Timber.d("Error loading popup data")
            return
        }
        //  if EOD must be shown = NOT(hasSeenEODPopup) AND isAfter(demoEndTime)
        val eodShouldBeShown = accountInfo.hasSeenEndOfDemoPopUp == false &&
                Instant.now().isAfter(Instant.ofEpochMilli(accountInfo.demoEndTimeMillis ?: 0L))

        //  Nothing to show if the user is not in the demo group and no end of demo popup is due
        if (accountInfo.demoActive != true && !eodShouldBeShown) {
            return
        }

        // A missing demo end time counts as epoch 0, so the end-of-demo popup is due for any
        // account whose hasSeenEndOfDemoPopUp is false.
        with(viewModel) {
            val popupsResult = popupRepository.loadPopups()
            // If no popups load, nothing is shown. Popups are stored only when they did load.
            val popups = popupsResult.data ?: return
            this.popups = popups

            with(appInfoRepository) {
                //  let's find either a welcome or end of demo popup to show if available
                if (
                    featureFlagRepository.isFeatureEnabled(FeatureFlag.DEMO_PERIOD)
                ) {
                    // End of demo wins over welcome. The early return keeps both from showing on
                    // one load.
                    if (!hasSeenEndOfDemoPopup() && eodShouldBeShown) {
                        //  end of demo
                        PostOnboardingPopupsViewModel.applyEndOfDemoScreen(viewModel, popups.endOfDemoPopUpScreen)
                        setEndOfDemoPopUpShown()
                        return
                    }
                }

                // Welcome is shown only to active demo users who have not already seen it.
                if (hasSeenWelcomeDemoPopup() || accountInfo.demoActive != true) {
                    return
                }

                //  avatar is null when it could not be loaded
                val avatar = avatarRepository.getAvatar().getOrNull()

                val welcome = popups.welcomePopUpScreen

                //  Set data needed to show the popup
                serviceLocator.appAnalytics().logActionWithDefaults(
                    origin = Origin.DemoWelcomePopup,
                )

                // The popup data is published before it is marked as seen, so a later load will
                // not show it again.
                mutableState.update {
                    (it as PopupViewState).copy(showWelcomePopup = welcome.run {
                        WelcomePopupViewData(title, imgUrl, keyPoints, actionButton, avatar)
                    })
                }

                setWelcomeDemoPopUpShown()
            }

        }
    }
}
