/*
 * Recompose callback that calls PlaylistSearchScreen.PlaylistSearchLayout again with the two
 * Function0s, the Function2, the three strings and the list captured at construction. It passes
 * the composer it receives and flags from updateChangedFlags(1).
 */
package app.playlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class ContentLambda2 implements Function2 {
    public final Function0 $content;
    public final Function0 $context;
    public final String $footer;
    public final List $label;
    public final Function2 $listId;
    public final String $navigator;
    public final String $state;

    /**
     * Values are stored in constructor order and passed to PlaylistSearchLayout in that same order
     * after the flags and composer. Reordering either side means changing the other to match.
     */
    public ContentLambda2(int i, Function0 function0, Function0 function02, Function2 function2, String str, String str2, String str3, List list) {
        this.$content = function0;
        this.$context = function02;
        this.$listId = function2;
        this.$navigator = str;
        this.$state = str2;
        this.$footer = str3;
        this.$label = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PlaylistSearchScreen.PlaylistSearchLayout(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$content, this.$context, this.$listId, this.$navigator, this.$state, this.$footer, this.$label);
        return Unit.INSTANCE;
    }
}
