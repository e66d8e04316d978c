/*
 * Composable content lambda that draws ParentalGateComponents.AvatarPortrait from the hang
 * portrait URL of the avatar in the captured state, together with the captured selection flag,
 * progress and two callbacks. When the composer reports that the group need not run, it skips to
 * the group end instead.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import com.jalromex.sleepstories.domain.onboarding.Avatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class AvatarPortraitLambda implements Function2 {
    public final boolean selected;
    public final float progress;
    public final Function1 onChange;
    public final Function0 onClick;
    public final State state;

    public AvatarPortraitLambda(boolean selected, float f, Function1 function1, Function0 function0, MutableState state) {
        this.selected = selected;
        this.progress = f;
        this.onChange = function1;
        this.onClick = function0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The group runs unless the low two flag bits equal 2, with bit 0 passed along too.
        // Otherwise skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Avatar avatar = ((AvatarViewState) state.getValue()).avatar;
            String hangPortraitUrl;
            // A missing avatar and a null URL both fall back to an empty string, so AvatarPortrait
            // always gets a non-null URL.
            if (avatar == null || (hangPortraitUrl = avatar.getHangPortraitUrl()) == null) {
                hangPortraitUrl = "";
            }
            ParentalGateComponents.AvatarPortrait(hangPortraitUrl, selected, progress, onChange, onClick, composer, 0, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
