package app.tiles;
import androidx.compose.foundation.pager.PagerState;

public final class TrailingOffsetLambda implements fp.a_2 {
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
