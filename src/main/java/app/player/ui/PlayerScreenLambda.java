/*
 * Compose content lambda that passes eighteen captured values, among them the story, playback
 * state and download button data, to PlayerControlsKt.StoryControlsBar. It keeps no state of its
 * own and draws the same bar each time it is invoked.
 */
package app.player.ui;

import com.jalromex.sleepstories.data.model.story.Story;

import components.PlaybackState;
import app.download.DownloadButtonView;
import app.player.CastConnectionState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenLambda implements Function2 {
    public final Story story;
    public final PlaybackState playbackState;
    public final DownloadButtonView.DownloadButtonData downloadButtonData;
    public final float progress;
    public final String storyId;
    public final boolean isLooping;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final long position;
    public final long duration;
    /**
     * onSeek here is a no-argument Function0, unlike the Function1 onSeek in the other player
     * lambdas, so it cannot carry a seek position itself.
     */
    public final Function0 onSeek;
    public final Function0 onLike;
    public final Function0 onShare;
    public final Function0 onDownload;
    public final Function0 onMore;
    /**
     * onVolume and onOpenPlaylist are the only one-argument callbacks among the fields; the others
     * take no arguments.
     */
    public final Function1 onVolume;
    public final Function1 onOpenPlaylist;
    public final CastConnectionState castState;

    /**
     * The trailing int is not stored; only the eighteen values reach StoryControlsBar.
     */
    public PlayerScreenLambda(Story story, PlaybackState playbackState, DownloadButtonView.DownloadButtonData downloadButtonData, float progress, String storyId, boolean isLooping, Function0 onPrevious, Function0 onNext, long position, long duration, Function0 onSeek, Function0 onLike, Function0 onShare, Function0 onDownload, Function0 onMore, Function1 onVolume, Function1 onOpenPlaylist, CastConnectionState castState, int i) {
        this.story = story;
        this.playbackState = playbackState;
        this.downloadButtonData = downloadButtonData;
        this.progress = progress;
        this.storyId = storyId;
        this.isLooping = isLooping;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.position = position;
        this.duration = duration;
        this.onSeek = onSeek;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onMore = onMore;
        this.onVolume = onVolume;
        this.onOpenPlaylist = onOpenPlaylist;
        this.castState = castState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer; the flag word in obj2 is unboxed but not forwarded.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Arguments follow the field order. Many share the type Function0, and position and duration
        // are both long. Swapping two of them still compiles but wires the wrong callback or
        // value.
        PlayerControlsKt.StoryControlsBar(this.story, this.playbackState, this.downloadButtonData, this.progress, this.storyId, this.isLooping, this.onPrevious, this.onNext, this.position, this.duration, this.onSeek, this.onLike, this.onShare, this.onDownload, this.onMore, this.onVolume, this.onOpenPlaylist, this.castState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
