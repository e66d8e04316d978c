package app.tiles;
import androidx.compose.foundation.pager.PagerState;

public final class LeadingOffsetLambda implements fp.a_2 {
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
        float horizontalOffset = state.getCurrentPage() - spacing;
        return state.getCurrentPageOffsetFraction() + horizontalOffset;
    }
}
