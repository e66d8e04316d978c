/*
 * Recompose callback that calls PlaylistSearchScreen.PlaylistHeader again with the three strings
 * and two Function0s captured at construction. It passes the composer it is given and flags from
 * updateChangedFlags(1).
 */
package app.playlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final Function0 $coroutineScope;
    public final Function0 $callback;
    public final String $errorState;
    public final String $navigator;
    public final String $state;

    public ContentLambda4(String str, String str2, String str3, Function0 function0, Function0 function02, int i) {
        this.$navigator = str;
        this.$state = str2;
        this.$errorState = str3;
        this.$coroutineScope = function0;
        this.$callback = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in the order the constructor took them, with the composer and flags
        // last, unlike the other lambdas, which put them first.
        PlaylistSearchScreen.PlaylistHeader(this.$navigator, this.$state, this.$errorState, this.$coroutineScope, this.$callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
