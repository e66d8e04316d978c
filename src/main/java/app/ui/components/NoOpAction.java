/*
 * A Function0 that performs no work and returns Unit.INSTANCE each time.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction implements Function0 {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
