/*
 * Runs on each ticker emission to end a locked story's preview for a listener without a valid
 * subscription. It logs the player position, the preview limit, the lock state and whether a
 * playlist is set. Once the position passes the story's preview offset plus the limit, it either
 * skips to the next playlist item or stops and rewinds the player and cancels the preview on the
 * service.
 */
package app.playback2;

import com.jalromex.sleepstories.data.model.PlaybackType;
import com.jalromex.sleepstories.data.model.story.Story;
import com.jalromex.sleepstories.media.service.MediaPlaybackService;

import app.analytics.MediaServiceAnalytics;
import kotlin.coroutines.Continuation;

import timber.log.Timber;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.media3.common.Player;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The coroutine that will be called when a preview ticker fires.
 */
@DebugMetadata(c = "com.jalromex.sleepstories.media.service.MediaPlaybackService$startPreviewTicker$1$1", f = "MediaPlaybackService.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PreviewTickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Read on every tick for the player, the current story, the account state and the playlist,
    // and create passes it to each new instance.
    public final MediaPlaybackService service;

    public PreviewTickCoroutine(MediaPlaybackService service, Continuation<? super PreviewTickCoroutine> completion) {
        super(2, (Continuation) completion);
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PreviewTickCoroutine(this.service, (Continuation) completion);
    }

    // Each tick builds a new instance through create and runs its body straight away with Unit, so
    // no state carries over between ticks.
    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((PreviewTickCoroutine) (Object) this.create((Unit) value1, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        Player currentPlayer;
        ResultKt.throwOnFailure($result);

        Timber.tag("MediaPlaybackService");
        Timber.Forest appLog = Timber.Forest;
        currentPlayer = this.service.currentPlayer;
        // Null when the service has no player yet, and the log then prints null for the position.
        Long currentTimeMs = currentPlayer != null ? Long.valueOf(currentPlayer.getCurrentPosition()) : null;
        Long previewDurationMs = 60000L;
        Story story = this.service.getCurrentStory();
        appLog.d("Preview tick current position %s, max position %s, is current item locked: %s, is part of playlist %s",
            currentTimeMs,
            previewDurationMs,
            story != null ? story.isLocked() : null,
            this.service.playlist != null
        );

        currentPlayer = this.service.currentPlayer;
        if (currentPlayer != null) {
            Story currentStory = this.service.getCurrentStory();
            // All four conditions must hold. For example, a locked story with a preview offset of
            // 30000 ms and no valid subscription triggers at a position of 90000 ms or more.
            if (currentStory != null && currentStory.isLocked() && !this.service.accountManager.getValue().isAccountSubscriptionValid() && currentPlayer.getCurrentPosition() >= currentStory.getPreviewStartOffsetMillis() + previewDurationMs) {
                // Only a playlist with a following item skips ahead, after the story is reported
                // as completed; otherwise playback ends.
                if (this.service.playbackType == PlaybackType.PLAYLIST && currentPlayer.hasNextMediaItem()) {
                    MediaServiceAnalytics analytics = this.service.getNotificationController();
                    MediaPlaybackService service = analytics.playbackService;
                    Boolean castActive = service != null ? service.isCastCurrent() : null;
                    analytics.reportCompleted(currentStory, castActive, false, true);
                    currentPlayer.seekToNextMediaItem();
                } else {
                    Timber.tag("MediaPlaybackService");
                    Timber.d("Preview over, stopping playback");
                    // Stopping, then rewinding to 0, then cancelling the preview leaves the player
                    // at the start of the story.
                    currentPlayer.stop();
                    currentPlayer.seekTo(0L);
                    this.service.cancelPreview(true);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
