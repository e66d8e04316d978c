package app.tiles;

public final class LeadingOffsetLambda implements fp.a_2 {
    public final j0.a1_2 scrollState;
    public final int spacing;

    public LeadingOffsetLambda(j0.a1_2 scrollState, int spacing) {
        this.scrollState = scrollState;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke() {
        int spacing = this.spacing;
        j0.a1_2 state = this.scrollState;
        float horizontalOffset = state.l() - spacing;
        return state.m() + horizontalOffset;
    }
}
