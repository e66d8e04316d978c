/*
 * Replays a SetNewPasswordScreen call with the captured email, token and view model whenever
 * Compose invokes it with a Composer.
 */
package passwordsetup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.setnewpassword.SetNewPasswordViewModel;

public final class SetNewPasswordLayoutRunner implements Function2 {
    public final String email;
    public final String token;
    public final SetNewPasswordViewModel viewModel;

    /**
     * The int argument is not stored, so the replay cannot pass on the caller's change flags.
     */
    public SetNewPasswordLayoutRunner(String str, String str2, SetNewPasswordViewModel setNewPasswordViewModel, int i) {
        this.email = str;
        this.token = str2;
        this.viewModel = setNewPasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are built from 1 alone, so only the force bit is set, because no change flags were
        // kept.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SetNewPasswordScreenCallKt.SetNewPasswordScreen(this.email, this.token, this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
