package app.player.ui;

import com.jalromex.sleepstories.data.model.story.Story;

import components.PlaybackState;
import app.download.DownloadButtonView;
import app.player.CastConnectionState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Captures every value and callback of the story controls bar so StoryControlsBar can be drawn
 * later. The composer is passed to invoke. Nothing is changed between construction and the call.
 */
public final class PlayerScreenLambda implements fp.p_2 {
    public final Story story;
    public final PlaybackState playbackState;
    public final DownloadButtonView.DownloadButtonData downloadButtonData;
    public final float progress;
    public final String storyId;
    public final boolean isLooping;
    public final fp.a_2 onPrevious;
    public final fp.a_2 onNext;
    public final long position;
    public final long duration;
    public final fp.a_2 onSeek;
    public final fp.a_2 onLike;
    public final fp.a_2 onShare;
    public final fp.a_2 onDownload;
    public final fp.a_2 onMore;
    public final fp.l onVolume;
    public final fp.l onOpenPlaylist;
    public final CastConnectionState castState;

    public PlayerScreenLambda(Story story, PlaybackState playbackState, DownloadButtonView.DownloadButtonData downloadButtonData, float progress, String storyId, boolean isLooping, fp.a_2 onPrevious, fp.a_2 onNext, long position, long duration, fp.a_2 onSeek, fp.a_2 onLike, fp.a_2 onShare, fp.a_2 onDownload, fp.a_2 onMore, fp.l onVolume, fp.l onOpenPlaylist, CastConnectionState castState, int i) {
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
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Arguments follow the field order. Many share the type fp.a_2, and position and duration
        // are both long. Swapping two of them still compiles but wires the wrong callback or
        // value.
        PlayerControlsKt.StoryControlsBar(this.story, this.playbackState, this.downloadButtonData, this.progress, this.storyId, this.isLooping, this.onPrevious, this.onNext, this.position, this.duration, this.onSeek, this.onLike, this.onShare, this.onDownload, this.onMore, this.onVolume, this.onOpenPlaylist, this.castState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
