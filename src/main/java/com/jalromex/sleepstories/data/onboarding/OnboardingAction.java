/*
 * One Function0 class serves two callbacks, chosen by kind. Kind 0 asks the onboarding user-info
 * shared-prefs data source for its user-info adapter. Any other kind navigates an account settings
 * fragment to the privacy settings screen and returns Unit.
 */
package com.jalromex.sleepstories.data.onboarding;

import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingAction implements Function0 {
    // Selects which of the callbacks sharing this class runs
    public final int kind;
    /**
     * The type is cast per kind, so it must match the kind given to the constructor; a mismatch
     * fails with ClassCastException only when invoke runs.
     */
    public final Object target;

    public OnboardingAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return OnboardingUserInfoSharedPrefsDataSource.createUserInfoAdapter((OnboardingUserInfoSharedPrefsDataSource) this.target);
            default:
                {
                    AccountSettingsFragment fragment = (AccountSettingsFragment) this.target;
                    // Navigate from account settings to privacy settings
                    a9.c_2.a(fragment)
                            .navigate(new androidx.navigation.ActionOnlyNavDirections(com.jalromex.sleepstories.R.id.action_accountSettingsFragment_to_privacySettingsFragment));
                    return Unit.INSTANCE;
                }
        }
    }
}
