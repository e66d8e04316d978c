/*
 * Composes a call to z0.g0_2.b, passing a HideLoadingAction bound to the given MutableState
 * together with ProfilesComposables.profilesHeaderContent. The action is cached in the composer
 * and rebuilt only when a different state holder is supplied.
 */
package app.profiles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtonRenderer implements Function2 {
    /**
     * The state holder that HideLoadingAction receives. The holder itself is stored, not a copy of
     * its current value.
     */
    public final MutableState loadingState;

    public IconButtonRenderer(MutableState mutableState) {
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body may be skipped when the low two bits of the flags equal 2.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            MutableState mutableState = this.loadingState;
            // Compares the state holder with the one recorded last pass, so a change in the value
            // it holds does not rebuild the action.
            boolean changed = composer.changed(mutableState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.a) {
                rememberedValue = new HideLoadingAction(mutableState);
                composer.updateRememberedValue(rememberedValue);
            }
            z0.g0_2.b((kotlin.jvm.functions.Function0) rememberedValue, null, ProfilesComposables.profilesHeaderContent, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
