/*
 * Chooses at most one dialog per nextDialogToBeShown call by testing conditions in a fixed
 * priority order and sending the first match, or None, to the registered listener. Most checks
 * have a side effect: once they return true they mark their dialog as shown or seen, so the order
 * decides which pending flag is used up. Because the when stops at the first match, later checks
 * are not run and their flags stay pending for the next call. Without a listener,
 * nextDialogToBeShown runs no check at all, while onDuplicateSubscription runs its checks
 * regardless.
 */
package com.jalromex.sleepstories.data

import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.DialogType
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenConfigRepository
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.data.subscription.SubscriptionPopupRepository

class DialogFlowManager(
    private val appInfoRepository: AppInfoRepository,
    private val accountManager: AccountManager,
    private val dialogStateDataSource: DialogStateDataSource,
    private val subscriptionPopupRepository: SubscriptionPopupRepository,
    private val featureFlagRepository: FeatureFlagRepository,
    private val registrationScreenConfigRepository: RegistrationScreenConfigRepository,
) {

    /**
     * Only one listener is held; setListener replaces any earlier one, and null makes
     * nextDialogToBeShown return without touching any flag.
     */
    private var listener: OnChangeDialogsListener? = null

    fun setListener(listener: OnChangeDialogsListener?) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Example: if the grace-period and soft-declined dialogs are both pending, only GracePeriod is
     * sent and marked seen. SoftDeclined stays pending and wins on a later call.
     */
    fun nextDialogToBeShown() {
        if (listener == null) {
            return
        }

        when {
            shouldShowDuplicatedSubscriptionDialog() -> listener?.showDialog(
                ShowDialogEvent.DuplicatedSubscription
            )
            // The sign-up check marks nothing, so it matches on every call while its conditions
            // hold.
            shouldShowSignUpScreen() -> listener?.showDialog(
                ShowDialogEvent.SignUpScreen
            )
            shouldShowGracePeriodStartedDialog() -> listener?.showDialog(
                ShowDialogEvent.GracePeriod
            )
            shouldShowSoftDeclinedDialog() -> listener?.showDialog(
                ShowDialogEvent.SoftDeclined
            )
            // The linked-account check does not mark the dialog as seen here, so it keeps matching
            // while the data source returns true.
            shouldShowSubscriptionLinkedToAnotherAccountDialog() -> listener?.showDialog(
                ShowDialogEvent.SubscriptionLinkedDialog
            )
            // The plan override is read only when this branch is chosen.
            shouldShowSubscriptionScreen() -> listener?.showDialog(
                ShowDialogEvent.SubscriptionDaily(
                    subscriptionPopupRepository.getSubscriptionPlanOverride()
                )
            )
            shouldShowGalneZa() -> listener?.showDialog(
                ShowDialogEvent.GalneZa
            )
            else -> listener?.showDialog(
                ShowDialogEvent.None
            )
        }
    }

    /**
     * The two whens are independent, so one call can send SubscriptionLinkedDialog and then
     * DuplicatedSubscription. The duplicated-subscription marker is used up even when no listener
     * is set.
     */
    fun onDuplicateSubscription() {
        when {
            shouldShowSubscriptionLinkedToAnotherAccountDialog() -> listener?.showDialog(
                ShowDialogEvent.SubscriptionLinkedDialog
            )
        }

        when {
            shouldShowDuplicatedSubscriptionDialog() -> listener?.showDialog(
                ShowDialogEvent.DuplicatedSubscription
            )
        }
    }

    private fun shouldShowSignUpScreen(): Boolean {
        // Example: a temporary login with showDuringAppFlow false but a valid subscription gives
        // true; any other account state gives false.
        return accountManager.accountState == AccountState.LOGGED_IN_TEMPORARY &&
            (registrationScreenConfigRepository.showDuringAppFlow() || accountManager.isAccountSubscriptionValid)
    }

    /**
     * @return true if the subscription-linked-to-another-account dialog should be displayed
     */
    private fun shouldShowSubscriptionLinkedToAnotherAccountDialog(): Boolean {
        return dialogStateDataSource.shouldShowDialog(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)
    }

    private fun shouldShowDuplicatedSubscriptionDialog(): Boolean {
        // setDuplicatedSubDialogShown is called before returning true, so the check-and-mark
        // happens within one evaluation.
        if (appInfoRepository.duplicatedSubscriptionDialogState == DUPLICATED_SUB_STATE_MARKER_TO_SHOW) {
            appInfoRepository.setDuplicatedSubDialogShown()
            return true
        }
        return false
    }

    /**
     * @return true if the daily subscription popup should be displayed; marks it as shown
     */
    private fun shouldShowSubscriptionScreen(): Boolean {
        // The popup repository decides, while the "shown" record goes to appInfoRepository.
        if (subscriptionPopupRepository.shouldTriggerSubscriptionPopup()) {
            appInfoRepository.setSubscriptionDailyShown()
            return true
        }
        return false
    }

    private fun shouldShowGalneZa(): Boolean {
        if (accountManager.shouldShowGalneZa()) {
            accountManager.markGalneZaAsSeen()
            return true
        }
        return false
    }

    private fun shouldShowGracePeriodStartedDialog(): Boolean {
        if (dialogStateDataSource.shouldShowDialog(DialogType.GRACE_PERIOD)) {
            dialogStateDataSource.setDialogAlreadySeen(DialogType.GRACE_PERIOD)
            return true
        }
        return false
    }

    private fun shouldShowSoftDeclinedDialog(): Boolean {
        if (dialogStateDataSource.shouldShowDialog(DialogType.SOFT_DECLINE)) {
            dialogStateDataSource.setDialogAlreadySeen(DialogType.SOFT_DECLINE)
            return true
        }
        return false
    }

    companion object {
        /**
         * The duplicatedSubscriptionDialogState value that means the dialog is still pending.
         */
        private const val DUPLICATED_SUB_STATE_MARKER_TO_SHOW = 1
    }
}
