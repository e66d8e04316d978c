/*
 * Replays PasswordHeader with the captured settings object whenever Compose invokes it with a
 * Composer.
 */
package passwordsetup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SetNewPasswordNavRunner implements Function2 {
    public final SetNewPasswordSettings navigator;

    public SetNewPasswordNavRunner(SetNewPasswordSettings setNewPasswordSettings, int i) {
        this.navigator = setNewPasswordSettings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constructor's int is dropped, so these flags come from 1 alone, with only the force
        // bit set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SetNewPasswordScreenKtKt.PasswordHeader(this.navigator, composer, flags);
        return Unit.INSTANCE;
    }
}
