/*
 * Captures the arguments for TileComposablesKt.storyTile (a Story, a Dp, three booleans and three
 * callbacks) and calls storyTile again with them and the Composer it is invoked with. The int
 * argument is unboxed but not used. The flags passed are changedFlags with bit 0 set via
 * updateChangedFlags, followed by defaultFlags unchanged.
 */
package app.ui.components;

import com.jalromex.sleepstories.data.model.story.Story;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.unit.Dp;

public final class StoryPlayerContent2 implements Function2 {

    public final Story story;
    /**
     * A Dp value despite its name, passed as the second storyTile argument.
     */
    public final Dp playerState;
    public final boolean isPlaying;
    public final boolean isFavorite;
    public final boolean isLoading;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onClose;
    public final int changedFlags;
    public final int defaultFlags;

    public StoryPlayerContent2(Story story, Dp playerState, boolean isPlaying, boolean isFavorite, boolean isLoading, Function0 onPlay, Function0 onPause, Function0 onClose, int changedFlags, int defaultFlags) {
        this.story = story;
        this.playerState = playerState;
        this.isPlaying = isPlaying;
        this.isFavorite = isFavorite;
        this.isLoading = isLoading;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Example: changedFlags 0 yields 1, so the value given to updateChangedFlags always has
        // bit 0 set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TileComposablesKt.storyTile(story, playerState, isPlaying, isFavorite, isLoading, onPlay, onPause, onClose, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
