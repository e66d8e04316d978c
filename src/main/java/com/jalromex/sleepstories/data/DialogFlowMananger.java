/*
 * Decides which single dialog or subscription screen the app should show next and hands that
 * choice to a listener. nextDialogToBeShown walks a fixed priority list of private checks and
 * reports the first one that passes, or NONE if none do. The checks draw on the injected account,
 * app-info, subscription, referral, remote-config and dialog-state sources. Many checks also mark
 * their dialog as seen, or call hasShownSubscribeDaily, while they evaluate, so a passing check
 * changes the state that the next call sees. A listener must be attached with setListener before
 * nextDialogToBeShown does anything, and clearListener detaches it again.
 */
package com.jalromex.sleepstories.data;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AccountState;
import com.jalromex.sleepstories.data.account.DialogStateDataSource;
import com.jalromex.sleepstories.data.account.DialogType;
import com.jalromex.sleepstories.data.billing.SubscribeScreenConfigManager;
import com.jalromex.sleepstories.data.billing.SubscriptionDataSource;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.model.RemoteConfigMapping;
import com.jalromex.sleepstories.data.model.network.Subscription;
import com.jalromex.sleepstories.data.model.network.SubscriptionType;
import com.jalromex.sleepstories.data.referral.ReferralManager;
import com.jalromex.sleepstories.FeatureFlagManager;
import com.jalromex.sleepstories.shared.exception.SubscriptionConfigNotAvailableException;
import com.jalromex.sleepstories.ui.subscribe.ScreenType;

import timber.log.Timber;

import org.threeten.bp.LocalDate;

public class DialogFlowMananger {

    private static final String TAG = "DialogFlowMngr";

    /**
     * Values passed to the listener; NONE is sent when no check in nextDialogToBeShown passes.
     */
    public enum SHOW_DIALOG_TYPE {GDPR_ALERT, LOGIN_PROMPT, ONBOARDING_DIALOG, ONBOARDING_HOME_TUTORIAL_BUBBLE, PROMO_EXPIRED, SIGN_UP, VERIFY_ACCOUNT, REDEEM_REFERRAL, SUBSCRIPTION_WINBACK, SUBSCRIPTION_CHURNING, SUBSCRIPTION_ONBOARDING, SUBSCRIPTION_DAILY, APP_VERSION_OUT_OF_DATE, DUPLICATED_SUBSCRIPTION, GRACE_PERIOD, SOFT_DECLINED, SUBSCRIPTION_LINKED_DIALOG, NONE}

    private PolicyRegulationManager policyRegulationManager;

    private AppInfoRepository appInfoRepository;

    /**
     * Receiver of the chosen dialog; while it is null, nextDialogToBeShown runs no checks at all.
     */
    private OnChangeDialogsListener listener;

    private AccountManager accountManager;

    private SubscriptionDataSource subscriptionDataSource;

    private FeatureFlagManager loginPromptManager;

    private ReferralManager referralManager;

    private SubscribeScreenConfigManager subscribeScreenConfigManager;

    private DialogStateDataSource dialogStateDataSource;

    /**
     * Latch for checkOnboarding: it is only ever set to true, so the tutorial bubble is offered at
     * most once per instance.
     */
    private boolean isTutorialBubbleBeingShown;

    private RemoteConfigRepository remoteConfigRepository;

    private BehaviourAnalyticsInterface behaviourAnalytics;

    /**
     * Stores the collaborators only; the listener is not passed here and must be attached through
     * setListener.
     */
    public DialogFlowMananger(PolicyRegulationManager policyRegulationManager, AppInfoRepository appInfoRepository, AccountManager accountManager, SubscriptionDataSource subscriptionDataSource, FeatureFlagManager loginPromptManager, ReferralManager referralManager, SubscribeScreenConfigManager subscribeScreenConfigManager, DialogStateDataSource dialogStateDataSource, RemoteConfigRepository remoteConfigRepository, BehaviourAnalyticsInterface behaviourAnalytics) {
        this.policyRegulationManager = policyRegulationManager;
        this.appInfoRepository = appInfoRepository;
        this.accountManager = accountManager;
        this.subscriptionDataSource = subscriptionDataSource;
        this.loginPromptManager = loginPromptManager;
        this.referralManager = referralManager;
        this.subscribeScreenConfigManager = subscribeScreenConfigManager;
        this.dialogStateDataSource = dialogStateDataSource;
        this.remoteConfigRepository = remoteConfigRepository;
        this.behaviourAnalytics = behaviourAnalytics;
    }

    public void clearListener() {
        this.listener = null;
    }

    private boolean checkGDPR() {
        return policyRegulationManager.shouldShowGDPRDialog();
    }

    /**
     * Needed when onboarding is unseen and the app reports eligibility. The latch makes the first
     * qualifying call return true and every later one false, even if onboarding is still unseen.
     */
    private boolean checkOnboarding() {
        boolean isNeeded = !appInfoRepository.hasSeenOnboarding() && appInfoRepository.isEligibleForOnboarding();
        if (isNeeded && !isTutorialBubbleBeingShown) {
            isTutorialBubbleBeingShown = true;
            return true;
        }

        return false;
    }

    private boolean isAppVersionOutOfDate() {
        return appInfoRepository.shouldForceUpdate();
    }

    /**
     * A user counts as new only on the calendar day of first launch, compared by local date; from
     * the next day on this is false.
     */
    private boolean isNewUser() {
        return appInfoRepository.getFirstLaunchDate().equals(LocalDate.now());
    }

    /**
     * The daily screen yields to the onboarding subscription screen. It then requires the daily
     * screen to be active in config, the daily flag from appInfoRepository, an expired
     * subscription and a completed subscription check.
     */
    private boolean shouldShowDailySubscriptionScreen() {

        // Re-runs the onboarding check so the daily screen never takes its place; that check may
        // itself call hasShownSubscribeDaily.
        if (shouldShowSubscriptionOnboardingScreen()) {
            return false;
        }

        try {
            if (subscribeScreenConfigManager.isScreenActive(ScreenType.DAILY)) {
                if (appInfoRepository.shouldShowSubscribeDaily() && subscriptionDataSource.isExpired() && appInfoRepository.isSubscriptionChecked()) {
                    // Called for its effect with the result discarded, before the daily screen is
                    // reported.
                    appInfoRepository.hasShownSubscribeDaily();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (SubscriptionConfigNotAvailableException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Check-and-mark: a true answer immediately flags the dialog as seen, so the following
     * evaluation returns false.
     */
    private boolean shouldShowDuplicatedSubscriptionDialog() {
        boolean result = accountManager.shouldShowDuplicatedSubscriptionDialog();
        if (result) {
            accountManager.setDuplicatedSubscriptionDialogAlreadySeen();
        }

        return result;
    }

    /**
     * Same check-and-mark pattern through dialogStateDataSource, keyed by DialogType.GRACE_PERIOD.
     */
    private boolean shouldShowGracePeriodStartedDialog() {
        boolean shouldShow = dialogStateDataSource.shouldShowDialog(DialogType.GRACE_PERIOD);
        if (shouldShow) {
            dialogStateDataSource.setDialogAlreadySeen(DialogType.GRACE_PERIOD);
        }
        return shouldShow;
    }

    private boolean shouldShowLoginPromptForConfirmedUser() {
        return loginPromptManager.shouldShowLoginPrompt();
    }

    /**
     * Offered once, for a promo subscription that has expired. The null check on subscription runs
     * before getSubscriptionType is called, and comparing the enum constant with a null type
     * yields false.
     */
    private boolean shouldShowPromoExpiredDialog() {
        Subscription subscription = accountManager.getAccount().getSubscription();
        return !accountManager.hasSeenPromoExpiredDialog() && accountManager.getAccount().isAccountSubscriptionExpired() && subscription != null && SubscriptionType.PROMO.equals(subscription.getSubscriptionType());
    }

    private boolean shouldShowRedeemReferralScreen() {
        // Besides reporting the referral screen, this calls hasShownSubscribeDaily and discards
        // its result.
        if (referralManager.shouldShowRedeemReferralScreen()) {
            appInfoRepository.hasShownSubscribeDaily();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sign-up is offered to a logged-out user past the first-launch day who has not seen it and
     * whose subscription is not expired. For example, a guest on day two with an active
     * subscription qualifies, but a guest on launch day does not.
     */
    private boolean shouldShowSignUpDialog() {
        return !accountManager.hasSeenSignUpDialog() && !isNewUser() && !accountManager.isLoggedIn() && !subscriptionDataSource.isExpired();
    }

    /**
     * Check-and-mark keyed by DialogType.SOFT_DECLINE.
     */
    private boolean shouldShowSoftDeclinedDialog() {
        boolean shouldShow = dialogStateDataSource.shouldShowDialog(DialogType.SOFT_DECLINE);
        if (shouldShow) {
            dialogStateDataSource.setDialogAlreadySeen(DialogType.SOFT_DECLINE);
        }
        return shouldShow;
    }

    /**
     * Shows the churning screen when it is unseen, the churning trigger from appInfoRepository is
     * set and the churning screen is active. The expiry flag and the remote-config origin are read
     * only for the debug message.
     */
    private boolean shouldShowSubscriptionChurningScreen() {
        boolean result = false;
        boolean isDataFromRemote = remoteConfigRepository.getBoolean(RemoteConfigMapping.IS_DATA_FROM_REMOTE);
        String messageToLog;
        try {
            boolean isExpired = subscriptionDataSource.isExpired();
            boolean hasSeenChurning = appInfoRepository.hasSeenChurningScreen();
            boolean inChurningRate = appInfoRepository.shouldTriggerChurningDialog();
            boolean isScreenActive = subscribeScreenConfigManager.isScreenActive(ScreenType.CHURNING);

            // Built before the decision, so the same text is logged whichever way the decision
            // goes.
            messageToLog = String.format("Processing Churning dialog flow: hasSeen: %b, isExpired %b, should trigger: %b, isActive: %b, are RC values from remote %b", hasSeenChurning, isExpired, inChurningRate, isScreenActive, isDataFromRemote);

            if (!hasSeenChurning && inChurningRate && isScreenActive) {
                Timber.tag(TAG).d("Churning sub screen will be shown");
                appInfoRepository.hasShownSubscribeDaily();
                result = true;
            } else {
                result = false;
            }
        } catch (SubscriptionConfigNotAvailableException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // The locals from the try block are out of scope here, so the seen and trigger flags
            // are read again for the message.
            messageToLog = String.format("Processing Churning dialog flow: hasSeen: %b, are RC values from remote %b, should trigger: %b but exception happened! %s", appInfoRepository.hasSeenChurningScreen(), isDataFromRemote, appInfoRepository.shouldTriggerChurningDialog(), e.getMessage());
            result = false;
        }

        // Extra logging goes both to Timber and to a behaviour analytics debug event, and only
        // when the remote flag is on.
        if (remoteConfigRepository.getBoolean(RemoteConfigMapping.IS_EXTRA_LOGGING_ENABLED)) {
            Timber.tag(TAG).d(messageToLog);
            behaviourAnalytics.sendDebugEvent(messageToLog);
        }

        return result;
    }

    /**
     * Check-and-mark keyed by DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT.
     */
    private boolean shouldShowSubscriptionLinkedToAnotherAccountDialog() {
        boolean shouldShow = dialogStateDataSource.shouldShowDialog(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT);
        if (shouldShow) {
            dialogStateDataSource.setDialogAlreadySeen(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT);
        }
        return shouldShow;

    }

    /**
     * Shows the onboarding subscription screen only on the first-launch day, with an expired
     * subscription, the screen unseen and active in config, and the app not started from a deep
     * link.
     */
    private boolean shouldShowSubscriptionOnboardingScreen() {

        boolean result = false;

        try {
            if (isNewUser() == true && subscriptionDataSource.isExpired() == true && appInfoRepository.hasSeenOnboardingScreen() == false && subscribeScreenConfigManager.isScreenActive(ScreenType.ONBOARDING) == true && appInfoRepository.isStartedViaDeepLink() == false) {
                Timber.tag(TAG).d("Onboarding sub screen will be shown");
                appInfoRepository.hasShownSubscribeDaily();
                result = true;
            } else {
                result = false;
            }
        } catch (SubscriptionConfigNotAvailableException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            result = false;
        }

        return result;
    }

    /**
     * Winback differs from churning by also requiring an expired subscription; logging and failure
     * handling follow the same shape.
     */
    private boolean shouldShowSubscriptionWinbackScreen() {
        boolean result = false;
        boolean isDataFromRemote = remoteConfigRepository.getBoolean(RemoteConfigMapping.IS_DATA_FROM_REMOTE);
        String messageToLog = "";
        try {
            boolean isExpired = subscriptionDataSource.isExpired();
            boolean hasSeenWinback = appInfoRepository.hasSeenWinbackScreen();
            boolean inWinbackRate = appInfoRepository.shouldTriggerWinbackDialog();
            boolean isScreenActive = subscribeScreenConfigManager.isScreenActive(ScreenType.WINBACK);
            messageToLog = String.format("Processing Winback dialog flow: hasSeen: %b, isExpired %b, should trigger: %b, isActive: %b, are RC values from remote %b", hasSeenWinback, isExpired, inWinbackRate, isScreenActive, isDataFromRemote);

            if (!hasSeenWinback && isExpired && inWinbackRate && isScreenActive) {
                Timber.tag(TAG).d("Winback sub screen will be shown");
                appInfoRepository.hasShownSubscribeDaily();
                result = true;
            } else {
                result = false;
            }

        } catch (SubscriptionConfigNotAvailableException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            messageToLog = String.format("Processing Winback dialog flow: hasSeen: %b, are RC values from remote %b, should trigger: %b but exception happened! %s", appInfoRepository.hasSeenWinbackScreen(), isDataFromRemote, appInfoRepository.shouldTriggerWinbackDialog(), e.getMessage());
            result = false;
        }

        if (remoteConfigRepository.getBoolean(RemoteConfigMapping.IS_EXTRA_LOGGING_ENABLED)) {
            Timber.tag(TAG).d(messageToLog);
            behaviourAnalytics.sendDebugEvent(messageToLog);
        }

        return result;
    }

    /**
     * Verify-email applies to accounts in either unconfirmed state that have not yet seen the
     * dialog.
     */
    private boolean shouldShowVerifyEmailDialog() {
        AccountState accountState = accountManager.getAccount().getAccountState();
        return !accountManager.hasSeenVerifyEmailDialog() && (accountState == AccountState.UNCONFIRMED || accountState == AccountState.UNCONFIRMED_PROMO);
    }

    /**
     * Order is priority. Because the else-if chain short-circuits, checks after the first passing
     * one are never evaluated, so their mark-as-seen effects do not occur. Exactly one showDialog
     * call is made per invocation when a listener is set.
     */
    public void nextDialogToBeShown() {
        if (listener != null) {
            // GDPR and the forced update come first, so while either applies, no other dialog is
            // reached.
            if (checkGDPR()) {
                listener.showDialog(SHOW_DIALOG_TYPE.GDPR_ALERT);
            } else if (isAppVersionOutOfDate()) {
                listener.showDialog(SHOW_DIALOG_TYPE.APP_VERSION_OUT_OF_DATE);
            } else if (shouldShowRedeemReferralScreen()) {
                listener.showDialog(SHOW_DIALOG_TYPE.REDEEM_REFERRAL);
            } else if (checkOnboarding()) {
                listener.showDialog(SHOW_DIALOG_TYPE.ONBOARDING_HOME_TUTORIAL_BUBBLE);
            } else if (shouldShowDuplicatedSubscriptionDialog()) {
                listener.showDialog(SHOW_DIALOG_TYPE.DUPLICATED_SUBSCRIPTION);
            } else if (shouldShowGracePeriodStartedDialog()) {
                listener.showDialog(SHOW_DIALOG_TYPE.GRACE_PERIOD);
            } else if (shouldShowSoftDeclinedDialog()) {
                listener.showDialog(SHOW_DIALOG_TYPE.SOFT_DECLINED);
            } else if (shouldShowSignUpDialog()) {
                listener.showDialog(SHOW_DIALOG_TYPE.SIGN_UP);
            } else if (shouldShowVerifyEmailDialog()) {
                listener.showDialog(SHOW_DIALOG_TYPE.VERIFY_ACCOUNT);
            } else if (shouldShowLoginPromptForConfirmedUser()) {
                listener.showDialog(SHOW_DIALOG_TYPE.LOGIN_PROMPT);
            } else if (shouldShowSubscriptionLinkedToAnotherAccountDialog()) {
                listener.showDialog(SHOW_DIALOG_TYPE.SUBSCRIPTION_LINKED_DIALOG);
            } else if (shouldShowPromoExpiredDialog()) {
                listener.showDialog(SHOW_DIALOG_TYPE.PROMO_EXPIRED);
            } else if (shouldShowSubscriptionOnboardingScreen()) {
                listener.showDialog(SHOW_DIALOG_TYPE.SUBSCRIPTION_ONBOARDING);
            } else if (shouldShowSubscriptionChurningScreen()) {
                listener.showDialog(SHOW_DIALOG_TYPE.SUBSCRIPTION_CHURNING);
            } else if (shouldShowSubscriptionWinbackScreen()) {
                listener.showDialog(SHOW_DIALOG_TYPE.SUBSCRIPTION_WINBACK);
            } else if (shouldShowDailySubscriptionScreen()) {
                listener.showDialog(SHOW_DIALOG_TYPE.SUBSCRIPTION_DAILY);
            } else {
                listener.showDialog(SHOW_DIALOG_TYPE.NONE);
            }
        }
    }

    /**
     * Replaces any previous listener; nextDialogToBeShown reports to whichever listener is set at
     * call time.
     */
    public void setListener(OnChangeDialogsListener listener) {
        this.listener = listener;
    }

}
