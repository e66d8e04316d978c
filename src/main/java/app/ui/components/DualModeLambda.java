/*
 * Function2 that composes one of two controls from captured values. Mode 0, set by the first
 * constructor, calls BottomActionButtons.ActionButton with a click action and text. Mode 1, set by
 * the second constructor, calls z0.e5_2.a with a value-change callback and a colours object. The
 * callback and extra fields hold different types in each mode, and invoke casts them back by mode.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DualModeLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final Function callback;
    public final boolean checked;
    public final boolean enabled;
    public final Object extra;

    /**
     * Stores a Function0 and a String, which invoke casts back only in mode 0. The trailing int is
     * not kept.
     */
    public DualModeLambda(Modifier modifier, Function0 function0, boolean checked, boolean enabled, String str, int i) {
        this.mode = 0;
        this.modifier = modifier;
        this.callback = function0;
        this.checked = checked;
        this.enabled = enabled;
        this.extra = str;
    }

    public DualModeLambda(boolean checked, Function1 onValueChange, Modifier modifier, boolean enabled, z0.b1_2 colors, int i) {
        this.mode = 1;
        this.checked = checked;
        this.callback = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.extra = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    Function0 onClick = (Function0) this.callback;
                    String text = (String) this.extra;
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // 0x180001 sets bits 0, 19 and 20. It is a fixed word used in place of any
                    // flags the caller supplied.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(0x180001);
                    BottomActionButtons.ActionButton(this.modifier, onClick, this.checked, this.enabled, text, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 onValueChange = (Function1) this.callback;
                    z0.b1_2 colors = (z0.b1_2) this.extra;
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Mode 1 uses the fixed value 385, which also has bit 0 set.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                    z0.e5_2.a(this.checked, onValueChange, this.modifier, this.enabled, colors, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
