/*
 * Launches AuthActivity on its sign-up screen from an account settings fragment.
 */
package accountsettings;

import com.jalromex.sleepstories.ui.account.AuthActivity;
import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import app.account.nav.AuthScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Opens the sign-up auth screen from the account settings fragment (kind 0). The payload must be
 * that fragment, or invoke throws ClassCastException.
 */
public final class NavigationLambda implements Function0 {
    public final int kind;
    public final Object payload;

    public NavigationLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        // The switch has only a default branch, so every kind value, not just 0, takes this path.
        switch (kind) {
            default:
                {
                    androidx.fragment.app.Fragment fragment = (AccountSettingsFragment) payload;
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    // The remaining buildIntent arguments are false or null, and startActivity
                    // gets no options bundle.
                    fragment.startActivity(AuthActivity.IntentFactory.buildIntent(fragment.requireContext(), AuthScreen.SIGNUP, false, false, null, null, null, null), null);
                    return Unit.INSTANCE;
                }
        }
    }
}
