/*
 * Compose content lambda that draws CtaKt.CtaBanner from a captured title, subtitle, button text
 * and click action, and returns Unit.
 */
package app.player.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsActionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final Function0 onButtonClick;

    /**
     * The trailing int is not stored; only the four captured values reach CtaBanner.
     */
    public ControlsActionLambda(String title, String subtitle, String buttonText, Function0 onButtonClick, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.onButtonClick = onButtonClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flag word handed on is the constant 7, not the obj2 value; 7 has the lowest bit set,
        // the bit Compose uses to force the call to run.
        CtaKt.CtaBanner(this.title, this.subtitle, this.buttonText, this.onButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
