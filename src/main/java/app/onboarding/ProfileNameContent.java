/*
 * Compose restart lambda that redraws ChooseYourMoshlingCarouselKt.SpotlightHeader with the
 * modifier, carousel settings and changed flags captured at construction.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ProfileNameContent implements Function2 {
    /**
     * Modifier passed to SpotlightHeader first.
     */
    public final Modifier sessionState;
    /**
     * Carousel settings passed second.
     */
    public final CarouselSettings profileState;
    /**
     * Changed bits from the original SpotlightHeader call, replayed on each invoke.
     */
    public final int changedFlags;

    public ProfileNameContent(Modifier modifier, CarouselSettings tileGroupMapFunction, int changedFlags) {
        this.sessionState = modifier;
        this.profileState = tileGroupMapFunction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 before RecomposeScopeImplKt.updateChangedFlags turns 0 into 1 and leaves odd values unchanged.
        ChooseYourMoshlingCarouselKt.SpotlightHeader(this.sessionState, this.profileState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        // Returns Unit; the drawing is done on the composer.
        return Unit.INSTANCE;
    }
}
