/*
 * ViewModel for the settings screen that holds account, reminder, referral, profile and schedule
 * collaborators, many LiveEvent fields and a MutableState for showing the parental gate. Click
 * handlers go through navigateToScreen, which runs a SettingsScreenNavigator, or through small
 * Function0 actions such as ReferralCodeAction and ShowDialogAction. Each path ends by calling i
 * on one of the LiveEvents. An action parked in pendingScreenAction runs once after a correct gate
 * answer, and disposables is disposed in onCleared.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import com.jalromex.sleepstories.data.SettingsScreen;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersManager;
import com.jalromex.sleepstories.data.feature.FeatureFlagRepository;
import com.jalromex.sleepstories.data.model.PlatformConfigDataSource;
import com.jalromex.sleepstories.data.profiles.CurrentProfileRepository;
import com.jalromex.sleepstories.data.referral.ReferralRepository;
import com.jalromex.sleepstories.domain.ParentalGate;
import com.jalromex.sleepstories.domain.playtimer.PlayScheduleManager;
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate;

import app.analytics.ServiceLocator;

import ui.components.LiveEvent;

import androidx.compose.runtime.MutableState;
import f1.r4_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class SettingsViewModel extends ViewModel {
    public final AccountManager accountManager;
    public final BedtimeRemindersManager remindersManager;
    /**
     * pendingScreenAction and screen are the only mutable fields. Every other field is fixed at
     * construction.
     */
    public Function0<Unit> pendingScreenAction;
    public SettingsScreen screen;
    public final PlatformConfigDataSource platformConfig;
    public final ServiceLocator preferences;
    public final ReferralRepository referralRepository;
    public final LiveEvent<BedtimeReminder> bedtimeReminder = new LiveEvent<>();
    public final LiveEvent<PlaySleepTimerUpdate> timerEvents = new LiveEvent<>();
    public final LiveEvent<Unit> appSettingsEvent = new LiveEvent<>();
    public final LiveEvent<Unit> subscriptionRequiredEvent = new LiveEvent<>();
    public final LiveEvent<Unit> manageSubscriptionEvent = new LiveEvent<>();
    public final LiveEvent<Unit> bedtimeReminderEvent = new LiveEvent<>();
    public final LiveEvent<Unit> accountSettingsEvent = new LiveEvent<>();
    public final LiveEvent<Unit> logoutEvent = new LiveEvent<>();
    public final LiveEvent<Unit> termsEvent = new LiveEvent<>();
    public final LiveEvent<Unit> helpEvent = new LiveEvent<>();
    public final LiveEvent<String> selectIconEvent = new LiveEvent<>();
    public final LiveEvent<Unit> showDialogEvent = new LiveEvent<>();
    public final LiveEvent<String> referralCodeEvent = new LiveEvent<>();
    public final LiveEvent<List<SettingsRowData>> settingsRows = new LiveEvent<>();
    public final LiveEvent<Unit> signOutEvent = new LiveEvent<>();
    public final LiveEvent<Unit> refreshEvent = new LiveEvent<>();
    /**
     * Starts as FALSE; in this class it is only set, back to FALSE, after a correct gate answer.
     */
    public final MutableState<Boolean> showParentalGate = r4_2.h(Boolean.FALSE);
    public final CurrentProfileRepository profileRepository;
    public final PlayScheduleManager scheduleManager;
    /**
     * Disposed in onCleared; RxJava disposes anything added to a CompositeDisposable after that
     * point straight away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * featureFlagRepository is accepted but not stored; every other argument goes into a final
     * field.
     */
    public SettingsViewModel(BedtimeRemindersManager remindersManager, AccountManager accountManager, ReferralRepository referralRepository, CurrentProfileRepository profileRepository, ServiceLocator preferencesDataSource, FeatureFlagRepository featureFlagRepository, PlayScheduleManager scheduleManager, PlatformConfigDataSource platformConfig) {
        this.remindersManager = remindersManager;
        this.accountManager = accountManager;
        this.referralRepository = referralRepository;
        this.profileRepository = profileRepository;
        this.preferences = preferencesDataSource;
        this.scheduleManager = scheduleManager;
        this.platformConfig = platformConfig;
    }

    /**
     * Sends the event of a settings screen, as a tapped row or a requested sub screen does.
     */
    public final void navigateToScreen(SettingsScreen settingsScreen) {
        // A fresh navigator per call reads accountManager and profileRepository at that moment, so
        // the subscription check and profile id are always current.
        new SettingsScreenNavigator(settingsScreen, this).invoke();
    }

    public final void onAccountSettingsClicked() {
        navigateToScreen(SettingsScreen.ACCOUNT_SETTINGS);
    }

    public final void onManageSubscriptionClicked() {
        // The navigator checks the subscription first and may call subscriptionRequiredEvent.i
        // instead.
        navigateToScreen(SettingsScreen.MANAGE_SUBSCRIPTION);
    }

    public final void onAppSettingsClicked() {
        navigateToScreen(SettingsScreen.APP_SETTINGS);
    }

    public final void onBedtimeRemindersClicked() {
        navigateToScreen(SettingsScreen.BEDTIME_REMINDER);
    }

    public final void onHelpClicked() {
        navigateToScreen(SettingsScreen.HELP);
    }

    public final void onReferFriendsClicked() {
        new ReferralCodeAction(this).invoke();
    }

    public final void onPlayScheduleClicked() {
        // Only calls showDialogEvent.i through ShowDialogAction; no schedule data is read here.
        new ShowDialogAction(this).invoke();
    }

    public final void onTermsClicked() {
        this.termsEvent.i(Unit.INSTANCE);
    }

    public final void navigateBack() {
        // Calls i on logoutEvent, the only place in this class that does.
        this.logoutEvent.i(Unit.INSTANCE);
    }

    /**
     * A right answer hides the gate and runs the pending screen action once. A wrong one counts
     * as a failed gate and keeps the action for the next attempt.
     */
    public final void onParentalGateSubmittedValue(String solution) {
        if (ParentalGate.Companion.isValidSolution(solution)) {
            this.showParentalGate.setValue(Boolean.FALSE);
            Function0<Unit> action = this.pendingScreenAction;
            // A correct answer with nothing pending only hides the gate.
            if (action != null) {
                action.invoke();
            }
            // Cleared after running, so a second correct answer does not repeat the action; if the
            // action throws, this line is skipped and the action stays pending.
            this.pendingScreenAction = null;
        } else {
            parentalGateFailed();
        }
    }

    /**
     * Signals the failed gate (the screen shows a message and closes) and tracks it.
     */
    public final void parentalGateFailed() {
        // Runs refreshEvent, then the tracker call, then signOutEvent; an exception from the
        // tracker means signOutEvent is never reached.
        this.refreshEvent.i(Unit.INSTANCE);
        this.preferences.tracker().logAppBackgrounded();
        this.signOutEvent.i(Unit.INSTANCE);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Nothing in this class adds to disposables, so any disposal here covers only what other
        // code added.
        this.disposables.dispose();
    }
}
