/*
 * Zero-argument callback whose work is picked by variant. Variant 0 tells the captured
 * InteractiveLandingViewModel to load the landing page and returns Unit. Any other variant returns
 * the captured object itself, cast to a2.e_2.
 */
package app.landing;

import app.interactive.InteractiveLandingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        // Variant is fixed in the constructor, and each branch casts captured to its own type. If
        // a caller pairs a variant with the wrong kind of object, invoke throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((InteractiveLandingViewModel) this.captured).loadLandingPage();
                return Unit.INSTANCE;
            default:
                return (a2.e_2) this.captured;
        }
    }

    public ActivityAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
