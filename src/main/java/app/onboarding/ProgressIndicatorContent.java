/*
 * Compose restart lambda that redraws ChooseYourMoshlingCarouselKt.AvatarNamePlate with the
 * progress value, step list, pager state and two captured int values, using the composer it
 * receives.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    /**
     * Float passed first to AvatarNamePlate, the same on every replay.
     */
    public final float progress;
    public final List steps;
    /**
     * PagerState passed third, as the same instance on each replay.
     */
    public final PagerState colors;
    public final int changedFlags;
    /**
     * Changed bits of the original AvatarNamePlate call.
     */
    public final int changedFlags2;

    public ProgressIndicatorContent(float progress, List list, PagerState pagerStateHolder, int changedFlags, int changedFlags2) {
        this.progress = progress;
        this.steps = list;
        this.colors = pagerStateHolder;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The integer argument is unboxed and ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags goes through as a plain argument. Only changedFlags2 gets | 1 and passes
        // through RecomposeScopeImplKt.updateChangedFlags.
        ChooseYourMoshlingCarouselKt.AvatarNamePlate(this.progress, this.steps, this.colors, this.changedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1));
        return Unit.INSTANCE;
    }
}
