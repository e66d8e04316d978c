package app.profiles;

import f1.Composer;
import f1.b2_2;

import kotlin.Unit;

/**
 * Renders a z0.g0_2.b call whose callback is a HideLoadingAction wrapping the captured
 * loadingState, with profilesHeaderContent passed as content.
 */
public final class IconButtonRenderer implements fp.Function2 {
    public final b2_2 loadingState;

    public IconButtonRenderer(b2_2 mutableState) {
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            b2_2 mutableState = this.loadingState;
            // The action is rebuilt only when L returns true for the state, or when the slot holds
            // Composer.Companion.a. For the same state object, the same action instance is passed
            // on.
            boolean changed = composer.L(mutableState);
            Object rememberedValue = composer.g();
            if (changed || rememberedValue == Composer.Companion.a) {
                rememberedValue = new HideLoadingAction(mutableState);
                composer.E(rememberedValue);
            }
            z0.g0_2.b((fp.Function0) rememberedValue, null, ProfilesComposables.profilesHeaderContent, composer, 805306368, 510);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
