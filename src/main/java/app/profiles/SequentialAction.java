/*
 * Chains two no-argument callbacks into one. If the first throws, the second does not run.
 */
package app.profiles;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SequentialAction implements Function0 {
    // Runs the first action, then the second.

    public final Function0 first;
    public final Function0 second;

    public SequentialAction(Function0 first, Function0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        this.first.invoke();
        // Both return values are discarded, and Unit is returned.
        this.second.invoke();
        return Unit.INSTANCE;
    }
}
