/*
 * Reads the referral code from the view model's referral repository and passes it to
 * referralCodeEvent.i when there is one; SettingsViewModel.onReferFriendsClicked builds and runs
 * it.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferralCodeAction implements Function0<Unit> {
    public final SettingsViewModel viewModel;

    public ReferralCodeAction(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SettingsViewModel settingsViewModel = this.viewModel;
        String referralCode = settingsViewModel.referralRepository.getReferralCode();
        // A null code ends the action without any event.
        if (referralCode != null) {
            settingsViewModel.referralCodeEvent.i(referralCode);
        }
        return Unit.INSTANCE;
    }
}
