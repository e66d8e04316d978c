/*
 * Replays ErrorViews.INSTANCE.errorView with the text and callback captured when the lambda was
 * built.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextContentLambda implements Function2 {
    public final String text;
    public final Function0 content;
    public final int flags0;

    public TextContentLambda(String text, Function0 content, int flags0) {
        this.text = text;
        this.content = content;
        this.flags0 = flags0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The changed argument of invoke is unused. flags0, with its low bit set, goes through
        // updateChangedFlags, so each replay carries the flags captured at construction.
        ErrorViews.INSTANCE.errorView(this.text, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags0 | 1));
    }
}
