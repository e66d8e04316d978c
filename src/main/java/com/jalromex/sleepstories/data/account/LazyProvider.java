/*
 * Zero-argument factory whose kind chooses one of three unrelated actions on the stored target,
 * casting the target to the type that action needs.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.analytics.Origin;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import tracking.TrackingExtensions;

public final class LazyProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs an AccountSharedPrefsDataSource target and returns the adapter
                // built from it.
                return AccountSharedPrefsDataSource.createAccountAdapter((AccountSharedPrefsDataSource) this.target);
            case 1:
                // Kind 1 needs a u0.i_2 target and returns the result of H0().
                return ((u0.i_2) this.target).H0();
            default:
                // 30 is the default-arguments mask: the four trailing arguments use their defaults
                TrackingExtensions.track(((SignUpViewModel) this.target).analytics.getTracker(), Origin.SignUpScreen.INSTANCE, null, null, null,
                        null, 30);
                // Any other kind records a SignUpScreen tracking event on the view model's tracker
                // and returns Unit.
                return Unit.INSTANCE;
        }
    }
}
