/*
 * Re-invokes CrossPromoBannerKt.PromoBannerContent with the title, subtitle and two callbacks
 * captured at construction, drawing into the Composer given as the first argument.
 */
package app.tiles;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int changed;

    public ButtonRowLambda(String title, String subtitle, Function0 onClick, Function0 onDismiss, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed and dropped, and the flags come from the stored changed
        // value instead. Bit 1 is forced on before updateChangedFlags, so a stored changed of 0
        // goes in as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CrossPromoBannerKt.PromoBannerContent(this.title, this.subtitle, this.onClick, this.onDismiss, composer,
                flags);
        return Unit.INSTANCE;
    }
}
