/*
 * Callback taking a Composer and an int that calls SignUpScreenKt.CredentialFields again with the
 * captured o_2 value, the view state and the email and password change callbacks.
 */
package app.signup.content;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import z1.o_2;

public final class SignUpFieldsLambda implements Function2 {
    /**
     * Changed flags from the original call, sent through updateChangedFlags with the lowest bit
     * set; for example 4 is sent as 5.
     */
    public final int $$changed;
    public final o_2 $modifier;
    public final Function1 $onEmailChange;
    public final Function1 $onPasswordChange;
    public final SignUpViewState $signUpState;

    public SignUpFieldsLambda(o_2 scope, SignUpViewState signUpViewState, Function1 onEmailChange, Function1 onPasswordChange, int changed) {
        this.$modifier = scope;
        this.$signUpState = signUpViewState;
        this.$onEmailChange = onEmailChange;
        this.$onPasswordChange = onPasswordChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The int argument of invoke is unboxed and dropped.
        SignUpScreenKt.CredentialFields(this.$modifier, this.$signUpState, this.$onEmailChange, this.$onPasswordChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
