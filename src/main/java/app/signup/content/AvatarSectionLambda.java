/*
 * Callback taking a Composer and an int that calls SignUpScreenKt.AvatarSection again with the
 * modifier, avatar, settings and enabled flag captured at construction.
 */
package app.signup.content;

import com.jalromex.sleepstories.domain.onboarding.Avatar;

import com.jalromex.sleepstories.ui.account.signup.SignUpSettings;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import u1.Modifier2;

public final class AvatarSectionLambda implements Function2 {
    public final Avatar $avatar;
    public final boolean $isEnabled;
    public final Modifier2 $modifier;
    public final SignUpSettings $signUpState;

    /**
     * The changed argument is accepted but not stored; invoke uses updateChangedFlags(1) in its
     * place.
     */
    public AvatarSectionLambda(Modifier2 modifier, Avatar avatar, SignUpSettings signUpSettings, boolean isEnabled, int changed) {
        this.$modifier = modifier;
        this.$avatar = avatar;
        this.$signUpState = signUpSettings;
        this.$isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The int passed to invoke is unboxed but its value is not used; only the composer is
        // forwarded from the call.
        SignUpScreenKt.AvatarSection(this.$modifier, this.$avatar, this.$signUpState, this.$isEnabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
