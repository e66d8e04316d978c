/*
 * Recomposition callback that calls AccountSettingsScreen again with the ViewModel and six
 * callbacks captured at construction. Only the Composer comes from the invoke arguments;
 * everything else is fixed for the object's lifetime.
 */
package accountsettings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {
    public final AccountSettingsViewModel viewModel;
    public final Function0 onSignOut;
    public final Function0 onDeleteAccount;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onLogin;
    public final Function0 onChangePassword;

    /**
     * The changed argument is not stored; only the ViewModel and the six callbacks are kept.
     */
    public SettingsContentLambda(AccountSettingsViewModel viewModel, Function0 onSignOut, Function0 onDeleteAccount, Function0 onBack, Function0 onRefresh, Function0 onLogin, Function0 onChangePassword, int changed) {
        this.viewModel = viewModel;
        this.onSignOut = onSignOut;
        this.onDeleteAccount = onDeleteAccount;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onLogin = onLogin;
        this.onChangePassword = onChangePassword;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // The changed mask always comes from RecomposeScopeImplKt.updateChangedFlags(1). Neither changedValue nor the constructor's
        // changed argument is read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Callbacks go through in constructor order: sign out, delete account, back, refresh,
        // login, change password.
        AccountSettingsScreenKt.AccountSettingsScreen(viewModel, onSignOut, onDeleteAccount, onBack, onRefresh, onLogin, onChangePassword, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
