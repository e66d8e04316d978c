/*
 * Zero-argument action with four kinds: 0 delegates to SafeWindowLayoutComponentProvider.f, 1 runs
 * a wrapped Function0, 2 passes Unit to ProfileEditViewModel's finishEvents, and any other kind
 * computes a result from a ValueWrapper. Kinds 1 and 2 return Unit.
 */
package androidx.window.layout;

import app.settings.ProfileEditViewModel;

import kotlin.Unit;

import r1.ValueCalculator;

import r1.ValueWrapper;

import kotlin.jvm.functions.Function0;

public final class g_2
implements Function0 {
    public final int a;
    public final Object b;

    public g_2(int n, Object object) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            default: {
                ValueWrapper valueWrapper = (ValueWrapper)this.b;
                ValueCalculator valueCalculator = valueWrapper.calculator;
                Object value = valueWrapper.value;
                // An uninitialised wrapper fails with IllegalArgumentException before the
                // calculator is called; otherwise the calculator receives both the wrapper and its
                // value.
                if (value == null) {
                    throw new IllegalArgumentException("Value should be initialized");
                }
                return valueCalculator.calculate(valueWrapper, value);
            }
            case 2: {
                ((ProfileEditViewModel)this.b).finishEvents.i(Unit.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ((Function0)this.b).invoke();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return SafeWindowLayoutComponentProvider.f((SafeWindowLayoutComponentProvider)this.b);
    }
}
