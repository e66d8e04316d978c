/*
 * Wraps a single call to StoryScreens.PlayerScreen as a Function2 that can be invoked later with a
 * Composer. The twelve values captured by the constructor are forwarded in the same order,
 * followed by the composer, the flags and two zeros.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;

import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.player.PlayerViewModel;

/**
 * Each field maps one-to-one to a PlayerScreen argument and is read at invoke time. Because the
 * fields are final, new values need a new instance.
 */
public final class PlaybackScreenHost implements Function2 {
    public final PlayerViewModel viewModel;
    public final String storyId;
    public final String storyTitle;
    public final String playlistId;
    public final OriginAnalyticsParams originAnalyticsParams;
    public final Function0 onBackClick;
    public final Function1 onStorySelected;
    public final Function1 onPlaylistSelected;
    public final Function2 content;
    public final Function1 onFavoriteToggle;
    public final Function0 onPlayClick;
    public final Function0 onSleepClick;

    public PlaybackScreenHost(PlayerViewModel viewModel,
                              String storyId,
                              String storyTitle,
                              String playlistId,
                              OriginAnalyticsParams originAnalyticsParams,
                              Function0 onBackClick,
                              Function1 onStorySelected,
                              Function1 onPlaylistSelected,
                              Function2 content,
                              Function1 onFavoriteToggle,
                              Function0 onPlayClick,
                              Function0 onSleepClick,
                              int changed) {
        this.viewModel = viewModel;
        this.storyId = storyId;
        this.storyTitle = storyTitle;
        this.playlistId = playlistId;
        this.originAnalyticsParams = originAnalyticsParams;
        this.onBackClick = onBackClick;
        this.onStorySelected = onStorySelected;
        this.onPlaylistSelected = onPlaylistSelected;
        this.content = content;
        this.onFavoriteToggle = onFavoriteToggle;
        this.onPlayClick = onPlayClick;
        this.onSleepClick = onSleepClick;
    }

    /**
     * Ignores changedArg; the composer is the only value taken from the call, and the result is
     * always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags passed on always come from RecomposeScopeImplKt.updateChangedFlags(1), never from changedArg, so every call
        // forwards the same value whatever the caller passed in.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow the constructor's order exactly, so adding or reordering a PlayerScreen
        // parameter means changing the fields, the constructor and this call together.
        StoryScreens.PlayerScreen(viewModel, storyId, this.storyTitle, playlistId, originAnalyticsParams, onBackClick, onStorySelected, onPlaylistSelected, content, onFavoriteToggle, onPlayClick, onSleepClick, composer, updatedChanged, 0, 0);
        return Unit.INSTANCE;
    }
}
