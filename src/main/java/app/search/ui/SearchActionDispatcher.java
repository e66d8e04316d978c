/*
 * Runs one of four actions picked by kind, each casting the shared payload to the type that branch
 * needs, so kind and payload type must match or the cast fails.
 */
package app.search.ui;

import app.account.AccountViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import material.ControlState;

import platform.Cancellable;

import ui.components.Validators;

import viewmodel.SearchViewModel;

public final class SearchActionDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    public SearchActionDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((SearchViewModel) this.payload).sendQueryAnalytics();
                return Unit.INSTANCE;

            // The submit flag is true only when name and email both have text and the password
            // passes isValidPassword; the && chain stops at the first failing check.
            case 1:
                final AccountViewModel account = (AccountViewModel) payload;
                account.submitEnabled.setValue(Validators.hasText(account.nameInput)
                        && Validators.hasText(account.emailInput)
                        && Validators.isValidPassword(account.passwordInput));
                return Unit.INSTANCE;

            // A null payload is allowed here and simply does nothing.
            case 2:
                Cancellable cancellable = (Cancellable) this.payload;
                if (cancellable != null) {
                    cancellable.cancel();
                }

                return Unit.INSTANCE;


            // Any kind other than 0, 1 or 2 dismisses a ControlState and returns whatever dismiss
            // returns, not Unit.
            default:
                return ((ControlState) this.payload).dismiss();
        }
    }
}
