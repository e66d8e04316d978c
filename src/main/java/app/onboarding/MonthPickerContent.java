/*
 * Compose restart lambda that redraws ChooseYourMoshlingCarouselKt.Carousel with the carousel
 * settings, pager state, option list and selection callback it captured, plus the caller's changed
 * flags.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MonthPickerContent implements Function2 {
    public final CarouselSettings profileState;
    /**
     * PagerState handed to Carousel second, so each replay drives the same pager object.
     */
    public final PagerState typography;
    /**
     * Options list passed third, as the same instance each time.
     */
    public final List options;
    public final Function1 onSelected;
    /**
     * Changed bits from the first Carousel call, reused on each replay.
     */
    public final int changedFlags;

    public MonthPickerContent(CarouselSettings tileGroupMapFunction, PagerState pagerState, List list, Function1 onSelected, int changedFlags) {
        this.profileState = tileGroupMapFunction;
        this.typography = pagerState;
        this.options = list;
        this.onSelected = onSelected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3 and 3 stays 3.
        ChooseYourMoshlingCarouselKt.Carousel(this.profileState, this.typography, this.options, this.onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
