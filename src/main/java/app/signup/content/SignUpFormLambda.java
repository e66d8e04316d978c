/*
 * Callback taking a Composer and an int that calls SignUpScreenKt.SignUpLayout again with the view
 * state, the nine field and click callbacks, and the loading and enabled flags held since
 * construction.
 */
package app.signup.content;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SignUpFormLambda implements Function2 {
    /**
     * Second set of changed flags, passed to updateChangedFlags as is, without the lowest bit
     * being set.
     */
    public final int $$changed1;
    public final Function1 $onBirthdayChange;
    public final Function1 $onCountryChange;
    public final Function1 $onEmailChange;
    /**
     * The first-name and last-name handlers take no argument, unlike the Function1 handlers for
     * email, password, birthday and country.
     */
    public final Function0 $onFirstNameChange;
    public final Function0 $onLastNameChange;
    public final Function0 $onMarketingClick;
    public final Function1 $onPasswordChange;
    public final Function0 $onPrivacyClick;
    public final Function0 $onTermsClick;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final SignUpViewState $uiState;

    /**
     * The first changed argument is not stored; invoke sends updateChangedFlags(1) in its place,
     * while changed1 is kept and forwarded.
     */
    public SignUpFormLambda(SignUpViewState signUpViewState, Function0 onFirstNameChange, Function0 onLastNameChange, Function1 onEmailChange, Function1 onPasswordChange, Function1 onBirthdayChange, Function1 onCountryChange, Function0 onTermsClick, Function0 onPrivacyClick, Function0 onMarketingClick, boolean isLoading, boolean isEnabled, int changed, int changed1) {
        this.$uiState = signUpViewState;
        this.$onFirstNameChange = onFirstNameChange;
        this.$onLastNameChange = onLastNameChange;
        this.$onEmailChange = onEmailChange;
        this.$onPasswordChange = onPasswordChange;
        this.$onBirthdayChange = onBirthdayChange;
        this.$onCountryChange = onCountryChange;
        this.$onTermsClick = onTermsClick;
        this.$onPrivacyClick = onPrivacyClick;
        this.$onMarketingClick = onMarketingClick;
        this.$isLoading = isLoading;
        this.$isEnabled = isEnabled;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The int given to invoke is unboxed and ignored, so the composer is the only input taken
        // at call time.
        SignUpScreenKt.SignUpLayout(this.$uiState, this.$onFirstNameChange, this.$onLastNameChange, this.$onEmailChange, this.$onPasswordChange, this.$onBirthdayChange, this.$onCountryChange, this.$onTermsClick, this.$onPrivacyClick, this.$onMarketingClick, this.$isLoading, this.$isEnabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
