/*
 * A Function0 whose behaviour is fixed at construction by the selector a and which acts on the
 * single captured object b. Each case casts b to the type that case expects, so pairing a selector
 * with the wrong kind of object fails with ClassCastException only when invoke runs. Depending on
 * the case, it returns a value read from b, or it performs a side effect on b and then returns
 * Unit or Boolean.TRUE.
 */
package androidx.window.core;

import checks.Checks;

import foundation.ClickableNode;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;

import app.matching.MatchingInteractiveViewModel;

import androidx.compose.runtime.MutableState;

import windowstate.WindowStateValue;
import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final int a;
    public final Object b;

    public a_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Version.e((Version) this.b);
            case 1:
                ((MatchingInteractiveViewModel) this.b).errorSubject.onNext(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((kotlin.jvm.functions.Function0) this.b).invoke();
                return Unit.INSTANCE;
            case 3:
                WindowStateValue windowStateValue = (WindowStateValue) ((MutableState) this.b).getValue();
                if (windowStateValue != null) {
                    return windowStateValue;
                }
                // A null window state breaks this case's precondition. If Checks.fail returns,
                // KotlinNothingValueException is thrown, so this case never returns null.
                Checks.fail("Required value was null.");
                throw new KotlinNothingValueException();
            case 4:
                ((ClickableNode) this.b).onClick.invoke();
                // TRUE is returned only after the node's onClick has run, reporting the click as
                // handled.
                return Boolean.TRUE;
            default:
                Boolean bool = (Boolean) ((material.ToggleState) this.b).checked.getValue();
                // getClass() throws NullPointerException when the checked state holds null, so
                // callers only ever receive a non-null Boolean.
                bool.getClass();
                return bool;
        }
    }
}
