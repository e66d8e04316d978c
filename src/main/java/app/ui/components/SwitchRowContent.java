/*
 * Captures a checked flag, a RowTextStyle, a click callback and a ComposableLambda content, and
 * when invoked calls SheetComponentsKt.showBottomSheet with them and the given Composer. The
 * change flags are changedFlags with bit 0 forced on through updateChangedFlags. defaultFlags is
 * forwarded unchanged, and the int argument is only unboxed.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import styles.RowTextStyle;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SwitchRowContent implements Function2 {

    public final boolean checked;
    public final RowTextStyle textStyle;
    public final Function0 onClick;
    public final ComposableLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    public SwitchRowContent(boolean checked, RowTextStyle textStyle, Function0 onClick,
                     ComposableLambda content, int changedFlags, int defaultFlags) {
        this.checked = checked;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Example: changedFlags 16 gives 17; the value of checked does not affect the flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SheetComponentsKt.showBottomSheet(checked, textStyle, onClick, content, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
