/*
 * A no-argument function that does no work and only returns Unit.INSTANCE.
 */
package app.managesubscription;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
