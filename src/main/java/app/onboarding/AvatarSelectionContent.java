/*
 * Compose restart lambda that redraws ChooseYourMoshlingCarouselKt.CarouselAvatar with the
 * carousel settings, spacing, density and avatar captured at construction.
 */
package app.onboarding;

import com.jalromex.sleepstories.domain.onboarding.Avatar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;

public final class AvatarSelectionContent implements Function2 {
    public final CarouselSettings profileState;
    public final float spacing;
    /**
     * Density passed as CarouselAvatar's third argument.
     */
    public final Density scrollState;
    public final Avatar avatar;

    /**
     * invoke passes RecomposeScopeImplKt.updateChangedFlags(1) whatever changedFlags value is
     * given here, since that parameter is not stored.
     */
    public AvatarSelectionContent(CarouselSettings tileGroupMapFunction, float spacing, Density density, Avatar avatar, int changedFlags) {
        this.profileState = tileGroupMapFunction;
        this.spacing = spacing;
        this.scrollState = density;
        this.avatar = avatar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The composer is the only input not taken from the fields.
        ChooseYourMoshlingCarouselKt.CarouselAvatar(this.profileState, this.spacing, this.scrollState, this.avatar, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
