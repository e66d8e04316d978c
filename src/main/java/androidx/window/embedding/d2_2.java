/*
 * A supplier whose selector a picks one computation on the captured b. Case 0 delegates to a
 * static provider method. Case 1 reports how far a DraggableState has moved from its current
 * anchor toward its target anchor, as a fraction clamped to [0, 1]. The default case decides which
 * page a PagerState is heading to and passes that page through coerceInPageRange.
 */
package androidx.window.embedding;

import draggable.DraggableState;

import pager.PagerDefaults;
import androidx.compose.foundation.pager.PagerState;

import runtime.IntState;
import kotlin.jvm.functions.Function0;

public final class d2_2 implements Function0 {
    public final int a;
    public final Object b;

    public d2_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        float progress;
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.L((SafeActivityEmbeddingComponentProvider) this.b);
            case 1:
                DraggableState draggableState = (DraggableState) this.b;
                float currentPosition = draggableState.getAnchors().positionOf(draggableState.currentValue.getValue());
                float distance = draggableState.getAnchors().positionOf(draggableState.targetValue.getValue()) - currentPosition;
                float abs = Math.abs(distance);
                // When the two anchors coincide, or their distance is NaN, there is nothing to
                // cover. Progress is reported as complete rather than dividing by zero.
                if (Float.isNaN(abs) || abs <= 1.0E-6f) {
                    progress = 1.0f;
                } else {
                    // For example, a current anchor at 0, a target at 200 and an offset of 50 give
                    // 50 / 200 = 0.25. Anything below 1e-6, including negative overshoot, becomes
                    // 0, and anything above 0.999999 becomes 1.
                    progress = (draggableState.getOffset() - currentPosition) / distance;
                    if (progress < 1.0E-6f) {
                        progress = 0.0f;
                    } else if (progress > 0.999999f) {
                        progress = 1.0f;
                    }
                }
                return Float.valueOf(progress);
            default:
                PagerState pagerState = (PagerState) this.b;
                boolean scrollInProgress = pagerState.scrollableState.isScrollInProgress();
                IntState programmaticTargetPage = pagerState.programmaticTargetPage;
                // When not scrolling, the target is the current page. During a programmatic scroll
                // (target not -1), it is that target. Otherwise the pager moves on only once the
                // offset fraction reaches min(threshold px, half page) / page size. For example,
                // with a 1000 px page and a 50 px threshold the limit is 0.05, so a fraction of
                // 0.1 picks firstVisiblePage + 1 when scrolling forward, or firstVisiblePage when
                // not.
                int targetPage = !scrollInProgress ? pagerState.getCurrentPage()
                        : programmaticTargetPage.getIntValue() != -1 ? programmaticTargetPage.getIntValue()
                        : Math.abs(pagerState.getCurrentPageOffsetFraction()) >= Math.abs(Math.min(pagerState.density.toPx(PagerDefaults.positionThreshold), pagerState.getPageSize() / 2.0f) / pagerState.getPageSize())
                        ? ((Boolean) pagerState.scrollingForward.getValue()).booleanValue() ? pagerState.firstVisiblePage + 1 : pagerState.firstVisiblePage : pagerState.getCurrentPage();
                return pagerState.coerceInPageRange(targetPage);
        }
    }
}
