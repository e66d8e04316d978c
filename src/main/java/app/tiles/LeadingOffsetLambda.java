/*
 * Computes a pager position relative to a fixed page and returns it as a Float: the current page
 * minus spacing, plus the current page offset fraction.
 */
package app.tiles;
import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function0;

public final class LeadingOffsetLambda implements Function0 {
    public final PagerState scrollState;
    public final int spacing;

    public LeadingOffsetLambda(PagerState scrollState, int spacing) {
        this.scrollState = scrollState;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke() {
        int spacing = this.spacing;
        PagerState state = this.scrollState;
        // The subtraction is done in int and then widened. Example: page 3, spacing 1 and fraction
        // 0.25 give 2.25, and page 0 with spacing 1 gives a negative result.
        float horizontalOffset = state.getCurrentPage() - spacing;
        return state.getCurrentPageOffsetFraction() + horizontalOffset;
    }
}
