/*
 * One Function2 class serves two restart callbacks, chosen by the constructor that built it.
 * Variant 0 holds a Modifier, a Function0 and an int and draws
 * PlaylistButtons.createPlaylistButton; variant 1 holds a Modifier, a ComposableLambda and an int
 * and calls k_2.a. The icon field is typed as kotlin.Function so it can hold either callback, and
 * invoke casts it back according to the variant.
 */
package app.ui.tracks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import ui.textmenu.k_2;

import androidx.compose.ui.Modifier;

public final class RowLambda implements Function2 {
    public final int variant;
    public final Modifier args;
    public final Function icon;
    /**
     * Variant 0 stores i2 here and variant 1 stores i, so the role of this value depends on the
     * variant.
     */
    public final int instance;

    /**
     * Variant 0: i2 is passed unchanged as the last argument, and the RecomposeScopeImplKt.updateChangedFlags value is always
     * RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public RowLambda(Modifier modifier, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.args = modifier;
        this.icon = function0;
        this.instance = i2;
    }

    /**
     * Variant 1: i gets bit 0 set before it goes through RecomposeScopeImplKt.updateChangedFlags.
     */
    public RowLambda(Modifier modifier, ComposableLambda composableLambda, int i) {
        this.variant = 1;
        this.args = modifier;
        this.icon = composableLambda;
        this.instance = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PlaylistButtons.createPlaylistButton(this.args, (Function0) this.icon, composer, changed, this.instance);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: an instance of 6 reaches k_2.a as updateChangedFlags(7), while variant
                // 0 leaves instance out of the flag and passes it last instead.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.instance | 1);
                k_2.a(this.args, (ComposableLambda) this.icon, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
