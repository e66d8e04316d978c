/*
 * Callback with no effect: invoking it only returns Unit.INSTANCE.
 */
package app.player.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
