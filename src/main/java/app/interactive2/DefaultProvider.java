/*
 * Function0 built with an int variant; invoke switches on it, with 0 taking the first branch and
 * any other value the default branch, which reads MainActivity.DEFAULT_INDEX before returning.
 */
package app.interactive2;

import com.jalromex.sleepstories.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Every variant returns Unit.
 */
public final class DefaultProvider implements Function0 {
    public final int variant;

    public DefaultProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                return Unit.INSTANCE;
        }
    }
}
