/*
 * Captures every argument of InteractiveButtonsKt.IconButton except the Composer: a Modifier, a
 * Dp, a callback, an r0_2 value, a Color and three ints. invoke draws the button again with the
 * supplied Composer and returns Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import z0.r0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

public final class ManyArgContentLambda implements Function2 {
    public final Color adapter;
    public final Dp builtins;
    public final Function0 instance;
    public final Modifier length;
    public final r0_2 layoutSize;
    public final int parent;
    public final int imageFound;
    public final int symbol;

    /**
     * The three ints arrive as i, i1 and i2 and are stored as parent, imageFound and symbol in
     * that order, so swapping them at a call site changes which IconButton slot each one reaches.
     */
    public ManyArgContentLambda(Modifier modifier, Dp dimensions, Function0 function0, r0_2 style, Color color, int i, int i1, int i2) {
        this.length = modifier;
        this.builtins = dimensions;
        this.instance = function0;
        this.layoutSize = style;
        this.adapter = color;
        this.parent = i;
        this.imageFound = i1;
        this.symbol = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only imageFound goes through RecomposeScopeImplKt.updateChangedFlags, with bit 0 set. parent goes before the composer and
        // symbol goes last, both unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.imageFound | 1);
        // Example: an imageFound of 8 reaches updateChangedFlags as 9.
        InteractiveButtonsKt.IconButton(this.length, this.builtins, this.instance, this.layoutSize, this.adapter, this.parent, composer, changed, this.symbol);
        return Unit.INSTANCE;
    }
}
