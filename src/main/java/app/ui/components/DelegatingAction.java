/*
 * A Function0 whose kind selects the behavior. Kind 0 runs the delegate as a Function0 and returns
 * Unit. Any other kind returns the delegate PagerState's current page.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Object delegate;

    public DelegatingAction(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Unit-returning variant
                ((Function0) delegate).invoke();
                return Unit.INSTANCE;
            default:
                // If the delegate's type does not match its kind, the cast throws
                // ClassCastException.
                return ((PagerState) delegate).getCurrentPage();
        }
    }
}
