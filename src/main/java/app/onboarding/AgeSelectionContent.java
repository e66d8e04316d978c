/*
 * Compose restart lambda that redraws ChooseYourMoshlingCarouselKt.AvatarSelectionScreen with the
 * exact arguments captured when it was built. Each field is handed back in constructor order.
 * invoke ignores its own integer argument and uses only the composer it receives plus the captured
 * changed flags.
 */
package app.onboarding;

import com.jalromex.sleepstories.data.model.AvatarAndAgeSelectionScreenConfig;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AgeSelectionContent implements Function2 {
    /**
     * Modifier handed to the screen as its first argument.
     */
    public final Modifier sessionState;
    /**
     * Carousel settings passed as the screen's second argument.
     */
    public final CarouselSettings profileState;
    public final List options;
    public final String title;
    public final AvatarAndAgeSelectionScreenConfig screenConfig;
    public final boolean enabled;
    /**
     * The selection and confirm callbacks are passed through uncalled, so the screen gets the same
     * instances on every replay.
     */
    public final Function1 onSelected;
    public final Function0 onConfirm;
    /**
     * Changed bits recorded from the original call, reused on each replay.
     */
    public final int changedFlags;

    public AgeSelectionContent(Modifier modifier, CarouselSettings tileGroupMapFunction, List list, String str, AvatarAndAgeSelectionScreenConfig avatarAndAgeSelectionScreenConfig, boolean enabled, Function1 onSelected, Function0 onConfirm, int changedFlags) {
        this.sessionState = modifier;
        this.profileState = tileGroupMapFunction;
        this.options = list;
        this.title = str;
        this.screenConfig = avatarAndAgeSelectionScreenConfig;
        this.enabled = enabled;
        this.onSelected = onSelected;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Or-ing in 1 sets the lowest bit before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        ChooseYourMoshlingCarouselKt.AvatarSelectionScreen(this.sessionState, this.profileState, this.options, this.title, this.screenConfig, this.enabled, this.onSelected, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        // Always returns Unit; the redraw happens as a side effect on the composer.
        return Unit.INSTANCE;
    }
}
