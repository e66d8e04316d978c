/*
 * Compose content lambda that renders IntroScreen from the stored view model, flag and callback;
 * the constructor's flags argument is dropped.
 */
package app.ui.intro;

import app.intro.IntroViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FlaggedCallbackContent implements Function2 {
    public final IntroViewModel host;
    /**
     * Handed unchanged to IntroScreen as its second argument.
     */
    public final boolean flag;
    public final Function0 callback;

    public FlaggedCallbackContent(IntroViewModel host, boolean flag, Function0 callback, int flags) {
        this.host = host;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // The incoming flags are ignored, and RecomposeScopeImplKt.updateChangedFlags(1) is always passed to IntroScreen along with
        // the host, flag and callback.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // host, flag and callback are fixed at construction, so each recomposition renders with
        // the same three values.
        IntroScreenKt.IntroScreen(host, flag, this.callback, c, changed, 0);
        return Unit.INSTANCE;
    }
}
