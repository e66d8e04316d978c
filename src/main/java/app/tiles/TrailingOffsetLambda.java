/*
 * Returns the pager's current page minus the edge spacing, plus the current page offset fraction,
 * as a Float; the arithmetic matches LeadingOffsetLambda. Example: page 5, spacing 2 and fraction
 * -0.4 give 2.6.
 */
package app.tiles;
import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function0;

public final class TrailingOffsetLambda implements Function0 {
    public final PagerState pagerState;
    public final int spacing;

    public TrailingOffsetLambda(PagerState pagerState, int edgeSpacing) {
        this.pagerState = pagerState;
        this.spacing = edgeSpacing;
    }

    @Override
    public final Object invoke() {
        int spacing = this.spacing;
        PagerState state = this.pagerState;
        float horizontalOffset = state.getCurrentPage() - spacing;
        return state.getCurrentPageOffsetFraction() + horizontalOffset;
    }
}
