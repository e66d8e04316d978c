/*
 * Maps a SettingsScreen to one SettingsViewModel event by its ordinal and calls i on that event
 * with Unit, or with the current profile id for ordinal 4. Ordinal 0 and any ordinal above 6 do
 * nothing. SettingsViewModel.navigateToScreen builds and runs one per request.
 */
package app.settings;

import com.jalromex.sleepstories.data.SettingsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsScreenNavigator implements Function0<Unit> {
    public final SettingsScreen screen;
    public final SettingsViewModel viewModel;

    public SettingsScreenNavigator(SettingsScreen settingsScreen, SettingsViewModel settingsViewModel) {
        this.screen = settingsScreen;
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Switching on ordinal ties this code to the declaration order of SettingsScreen, so
        // reordering its constants changes which event each screen triggers.
        switch (this.screen.ordinal()) {
            case 3:
                // The subscription is managed only with a valid one. Otherwise the
                // subscription-required event (subscribe, restore, redeem) fires instead.
                if (this.viewModel.accountManager.isAccountSubscriptionValid()) {
                    this.viewModel.manageSubscriptionEvent.i(Unit.INSTANCE);
                    break;
                } else {
                    this.viewModel.subscriptionRequiredEvent.i(Unit.INSTANCE);
                    break;
                }
            case 2:
                this.viewModel.accountSettingsEvent.i(Unit.INSTANCE);
                break;
            case 1:
                this.viewModel.bedtimeReminderEvent.i(Unit.INSTANCE);
                break;
            case 4: {
                // With no current profile id the icon event is skipped and nothing else happens.
                String currentProfileId = this.viewModel.profileRepository.getCurrentProfileId();
                if (currentProfileId == null) {
                    break;
                }
                this.viewModel.selectIconEvent.i(currentProfileId);
                break;
            }
            case 5:
                this.viewModel.appSettingsEvent.i(Unit.INSTANCE);
                break;
            case 6:
                this.viewModel.helpEvent.i(Unit.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
