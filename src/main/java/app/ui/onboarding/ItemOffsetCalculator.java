package app.ui.onboarding;

import fp.Function0;

public final class ItemOffsetCalculator implements Function0 {
    public final j0.c_2 $listState;
    public final int $index;

    public ItemOffsetCalculator(j0.c_2 pagerState, int i) {
        this.$listState = pagerState;
        this.$index = i;
    }

    @Override // fp.Function0
    public final Object invoke() {
        // Offset relative to this item, for example l() 3, index 2 and m() 0.25 give 1.25.
        return Float.valueOf((this.$listState.l() - this.$index) + this.$listState.m());
    }
}
