/*
 * Function0 that returns the boxed Integer 100 on every call.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;

public final class HundredProvider implements Function0 {
    @Override
    public final Object invoke() {
        return 100;
    }
}
