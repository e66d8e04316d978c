/*
 * Restartable composable body that redraws the credential fields: it keeps the focus manager, view
 * state, two callbacks and flags given at construction and, when called with a Composer, forwards
 * them to LoginScreensKt.showCredentialFields.
 */
package account.actions;

import app.login.LoginViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.focus.FocusManager;

public final class FormContentLambda implements Function2 {
    public final LoginViewState state;
    public final Function1 onConfirm;
    public final FocusManager scope;
    public final Function1 onCancel;
    public final int flags;

    public FormContentLambda(FocusManager scope, LoginViewState state, Function1 onConfirm, Function1 onCancel, int flags) {
        this.scope = scope;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Forces the lowest bit on before updateChangedFlags, so flags 6 becomes 7; the second
        // argument is only cast, so a null or non-Integer throws before this line.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoginScreensKt.showCredentialFields(scope, state, onConfirm, onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
