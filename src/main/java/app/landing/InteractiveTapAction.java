/*
 * Click callback for one entry of an activity row. Each time it runs, it takes the interactive at
 * the stored index from the row's interactives and passes it to onInteractiveClick.
 */
package app.landing;

import com.jalromex.sleepstories.domain.LandingPageActivityRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InteractiveTapAction implements Function0 {
    public final Function1 onInteractiveClick;
    public final LandingPageActivityRow row;
    public final int index;

    @Override
    public final Object invoke() {
        // The list is read when the click happens, not when the callback is built, so index must
        // still be in range for the row at that moment.
        this.onInteractiveClick.invoke(this.row.getInteractives().get(this.index));
        return Unit.INSTANCE;
    }

    public InteractiveTapAction(Function1 onInteractiveClick, LandingPageActivityRow landingPageActivityRow, int index) {
        this.onInteractiveClick = onInteractiveClick;
        this.row = landingPageActivityRow;
        this.index = index;
    }
}
