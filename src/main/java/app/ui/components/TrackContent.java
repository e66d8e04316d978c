/*
 * Re-runs SpeechBubble with the captured modifier, direction and text, passing the stored changed
 * mask with its lowest bit set through updateChangedFlags.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TrackContent implements Function2 {
    public final Modifier $modifier;
    public final Direction $direction;
    public final String $text;
    public final int $$changed;

    public TrackContent(Modifier modifier, Direction direction, String text, int changed) {
        $modifier = modifier;
        $direction = direction;
        $text = text;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The Composer given to invoke is used, so the bubble composes into whichever composition
        // calls this. changedArg is ignored.
        SpeechBubbleTailKt.SpeechBubble($modifier, $direction, $text, composer, flags);
        return Unit.INSTANCE;
    }
}
