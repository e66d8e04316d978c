/*
 * Repeats one ErrorDialogsKt.showDeleteAllDialog call with the captured progress int and onCancel
 * callback whenever the composer invokes it.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressIndicatorContent implements Function2 {
    public final Function0 onCancel;
    public final int progress;

    public ProgressIndicatorContent(final int progress, final int flags, final Function0 onCancel) {
        this.onCancel = onCancel;
        this.progress = progress;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The constant mask 3463 is used, ignoring the caller's Integer.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(3463);
        // The argument order differs from the constructor: progress first, then the mask, then the
        // composer, with onCancel last.
        ErrorDialogsKt.showDeleteAllDialog(this.progress, changed, composer, this.onCancel);
        return Unit.INSTANCE;
    }
}
