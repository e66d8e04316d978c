/*
 * A composable callback that renders StoryScreens.CtaDialog with the captured playing flag, title,
 * items and back and seek callbacks.
 */
package app.player.ui;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlayerContentLambda2 implements Function2 {
    public final List $items;
    public final Function1 $onSeek;
    public final boolean $isPlaying;
    public final Function0 $onBack;
    public final String $title;

    /**
     * The changed argument is accepted but not stored.
     */
    public PlayerContentLambda2(boolean isPlaying, String title, List list, Function0 onBack, Function1 onSeek, int changed) {
        this.$isPlaying = isPlaying;
        this.$title = title;
        this.$items = list;
        this.$onBack = onBack;
        this.$onSeek = onSeek;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags passed on are computed from the constant 1 alone, whatever changed the caller
        // supplies.
        StoryScreens.CtaDialog(this.$isPlaying, this.$title, this.$items, this.$onBack, this.$onSeek, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
