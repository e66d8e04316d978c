package app.tiles;

public final class TrailingOffsetLambda implements fp.a_2 {
    public final j0.a1_2 pagerState;
    public final int spacing;

    public TrailingOffsetLambda(j0.a1_2 pagerState, int edgeSpacing) {
        this.pagerState = pagerState;
        this.spacing = edgeSpacing;
    }

    @Override
    public final Object invoke() {
        int spacing = this.spacing;
        j0.a1_2 state = this.pagerState;
        float horizontalOffset = state.l() - spacing;
        return state.m() + horizontalOffset;
    }
}
