/*
 * Keeps a title, a subtitle, a description and a click callback, and calls
 * ErrorDialogsKt.showConfirmationDialog with them and the Composer it receives. The flags argument
 * is always updateChangedFlags(1), and the stored changedFlags value goes in the final argument
 * position.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NamedActionContent implements Function2 {

    public final String title;
    public final String subtitle;
    public final String description;
    public final Function0 onClick;
    public final int changedFlags;

    public NamedActionContent(String title, String subtitle, String description, Function0 onClick, int padding, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Only bit 0 is passed to updateChangedFlags here, whatever was stored at construction.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ErrorDialogsKt.showConfirmationDialog(title, subtitle, description, onClick, composer, changed, changedFlags);
        return Unit.INSTANCE;
    }
}
