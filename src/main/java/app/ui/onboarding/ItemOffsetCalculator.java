/*
 * Returns how far the pager's scroll position is from page index, counted in pages.
 */
package app.ui.onboarding;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;

public final class ItemOffsetCalculator implements Function0 {
    public final PagerState $listState;
    public final int $index;

    public ItemOffsetCalculator(PagerState pagerState, int i) {
        this.$listState = pagerState;
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For currentPage 3, index 2 and offset fraction 0.25 this gives 1.25; it is 0 when the
        // current page equals index with no offset.
        return Float.valueOf((this.$listState.getCurrentPage() - this.$index) + this.$listState.getCurrentPageOffsetFraction());
    }
}
