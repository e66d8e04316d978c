/*
 * Captures a Modifier, a String, a callback, a flag and two ints and, when invoked, draws
 * TakeoverAnimationKt.LottieAnimation with them in the supplied Composer, returning Unit.
 */
package app.interactive2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class StringContentLambda implements Function2 {
    public final boolean adapter;
    public final int args;
    public final int content;
    public final Function0 instance;
    public final Modifier symbol;
    public final String value;

    /**
     * The ints come first, with i stored as args and i2 as content, while the Modifier, passed
     * fifth, ends up first in the LottieAnimation call.
     */
    public StringContentLambda(int i, int i2, Function0 function0, String str, Modifier modifier, boolean flag) {
        this.symbol = modifier;
        this.value = str;
        this.instance = function0;
        this.adapter = flag;
        this.args = i;
        this.content = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // args, the first int, gets bit 0 set. content, the second int, is passed unchanged.
        // LottieAnimation takes both ints after the composer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.args | 1);
        // Example: an args of 12 is sent as updateChangedFlags(13).
        TakeoverAnimationKt.LottieAnimation(this.symbol, this.value, this.instance, this.adapter, composer, changed, this.content);
        return Unit.INSTANCE;
    }
}
