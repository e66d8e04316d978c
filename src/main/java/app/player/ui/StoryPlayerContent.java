/*
 * Adapts StoryActionsKtKt.StoryDetails to a Function2, so it can be handed over where composable
 * content taking a Composer is expected. The story, alpha, playback state, enabled flag and four
 * callbacks are captured once at construction and forwarded unchanged on every invoke.
 */
package app.player.ui;

import com.jalromex.sleepstories.data.model.story.Story;

import app.player.ui.PlaybackState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StoryPlayerContent implements Function2 {
    public final Story story;
    public final float alpha;
    public final PlaybackState state;
    public final boolean enabled;
    /**
     * Passed to StoryDetails in the order onFavorite, onShare, onPlay, onDownload.
     */
    public final Function0 onFavorite;
    public final Function0 onShare;
    public final Function0 onPlay;
    public final Function0 onDownload;

    public StoryPlayerContent(Story story, float alpha, PlaybackState state, boolean enabled, Function0 onFavorite, Function0 onShare, Function0 onPlay, Function0 onDownload, int flags) {
        this.story = story;
        this.alpha = alpha;
        this.state = state;
        this.enabled = enabled;
        this.onFavorite = onFavorite;
        this.onShare = onShare;
        this.onPlay = onPlay;
        this.onDownload = onDownload;
    }

    /**
     * The first argument must be a Composer, or the cast throws ClassCastException. The result is
     * Unit once StoryDetails returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever flags value was given to the constructor; the second
        // invoke argument is not read.
        StoryActionsKtKt.StoryDetails(story, alpha, state, enabled, onFavorite, onShare, onPlay, onDownload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
