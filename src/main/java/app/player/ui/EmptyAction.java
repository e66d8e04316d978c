/*
 * Function0 that does nothing when invoked and returns Unit.INSTANCE.
 */
package app.player.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyAction implements Function0 {
    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
