/*
 * Turns a ConfirmDialog call into a two-argument Kotlin function. invoke takes the Composer from
 * its first argument and renders the dialog with the held visibility state, title, text resource
 * id and primary and secondary callbacks. It then returns Unit.
 */
package app.managesubscription;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ButtonContent implements Function2 {
    public final MutableState showDialog;
    public final String title;
    public final int textRes;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    /**
     * The trailing int parameter is ignored; only the five other values are stored.
     */
    public ButtonContent(MutableState showDialog, String title, int textRes, Function0 onPrimary, Function0 onSecondary, int i) {
        this.showDialog = showDialog;
        this.title = title;
        this.textRes = textRes;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Anything other than a Composer as the first argument fails with ClassCastException.
        Composer composer = (Composer) o;
        // The incoming second argument is never read; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(3457).
        int flags = RecomposeScopeImplKt.updateChangedFlags(3457);
        ConfirmDialogKt.ConfirmDialog(this.showDialog, this.title, this.textRes, this.onPrimary, this.onSecondary, composer, flags);
        return Unit.INSTANCE;
    }
}
