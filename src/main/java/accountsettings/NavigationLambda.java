package accountsettings;

import com.jalromex.sleepstories.ui.account.AuthActivity;
import com.jalromex.sleepstories.ui.settings.subsettings.AccountSettingsFragment;

import app.account.nav.AuthScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n0.w1_2;
import n0.x1_2;

/**
 * One class serves two actions, selected by kind. The payload must match that branch's cast, or
 * invoke throws ClassCastException.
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
        switch (kind) {
            // Kind 0 opens the sign-up auth screen from the settings fragment and returns Unit.
            case 0:
                {
                    androidx.fragment.app.Fragment fragment = (AccountSettingsFragment) payload;
                    int defaultFlags = AuthActivity.DEFAULT_FLAGS;
                    fragment.f0(AuthActivity.IntentFactory.buildIntent(fragment.a0(), AuthScreen.SIGNUP, false, false, null, null, null, null, 240), null);
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 lands here and returns Boolean.TRUE rather than Unit.
            default:
                {
                    w0.i_2 holder = (w0.i_2) payload;
                    w1_2 binding = holder.N.w;
                    int index = holder.S.e;
                    ((x1_2) binding.b).r.b(index);
                    Unit unit = Unit.INSTANCE;
                    return Boolean.TRUE;
                }
        }
    }
}
