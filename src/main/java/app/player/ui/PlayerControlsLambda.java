/*
 * A composable callback that renders StoryScreens.TitleBar with the captured url, position and
 * click callback.
 */
package app.player.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlayerControlsLambda implements Function2 {
    public final Function0 $onClick;
    public final long $position;
    public final String $url;

    /**
     * The changed argument is not kept.
     */
    public PlayerControlsLambda(String url, long position, Function0 onClick, int changed) {
        this.$url = url;
        this.$position = position;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both invoke arguments except composer are ignored, and the flags always derive from 1.
        StoryScreens.TitleBar(this.$url, this.$position, this.$onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
