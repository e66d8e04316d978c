/*
 * Each invoke returns what r4_2.h gives for an empty string.
 */
package galneza.ui;

import f1.r4_2;

import kotlin.jvm.functions.Function0;

public final class EmptyStringProvider implements Function0 {
    @Override
    public final Object invoke() {
        return r4_2.h("");
    }
}
