/*
 * No-argument callback that returns Unit and does nothing else, whatever mode it was built with.
 */
package app.profiles;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction implements Function0 {
    // Does nothing in either mode.

    public final int mode;

    /**
     * Any int is accepted, and none changes the result.
     */
    public NoOpAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
