/*
 * Runs one of three actions chosen by type, each reading captured as a different type. Type 0
 * calls b() on a captured SoftwareKeyboardController, or does nothing if it is null. Type 1
 * returns the second String of a CacheReadyConsumer's pair state. Any other type invokes a
 * captured Function0.
 */
package app.forgotpassword2;

import cache.CacheReadyConsumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ActionSwitcher implements Function0 {
    public final int type;
    public final Object captured;

    public ActionSwitcher(int i, Object obj) {
        this.type = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                SoftwareKeyboardController controller = (SoftwareKeyboardController) this.captured;
                if (controller != null) {
                    controller.b();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                // When the pair state holds no pair, this branch returns null rather than Unit, so
                // callers get a nullable String.
                Pair pair = (Pair) ((CacheReadyConsumer) this.captured).pairState.getValue();
                if (pair != null) {
                    return (String) pair.getSecond();
                }
                return null;
            default:
                ((Function0) this.captured).invoke();
                return Unit.INSTANCE;
        }
    }
}
