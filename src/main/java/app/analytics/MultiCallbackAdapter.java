package app.analytics;

import codec.CodecInfo;
import codec.CodecUtil;

import com.jalromex.sleepstories.data.search.SearchRepositoryImpl;

import media.MediaFormat;
import media.MediaPlayerApi;
import player.PlayerComponents;
import app.promo.PromoActionHandler;
import reactive.ValueConsumer;
import reactive.ValueMapper;
import search.FreeTrialPopupState;
import util.ListenerQueue;

// Single adapter for several callback interfaces; accept() picks its target by variant.
public final class MultiCallbackAdapter implements ValueConsumer, CodecUtil.Scorer, ValueMapper, ListenerQueue.Action {

    public final int variant;

    public final Object target;

    public MultiCallbackAdapter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Only valid when target is a MediaFormat. Returns 1 when the codec's mime type matches the
     * format's sample or alternative mime type and the codec supports the format, otherwise 0.
     */
    @Override
    public int score(Object obj) {
        MediaFormat format = (MediaFormat) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        String mimeType = codecInfo.mimeType;
        return ((mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecUtil.alternativeMimeType(format))) && codecInfo.supportsFormat(format, false)) ? 1 : 0;
    }

    @Override
    public void accept(Object obj) {
        // Variant 0 needs a SummaryAnalyticsCallback target; any other variant needs a
        // PromoActionHandler.
        if (this.variant != 0) {
            ((PromoActionHandler) this.target).invoke(obj);
        } else {
            ((SummaryAnalyticsCallback) this.target).invoke(obj);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only valid when target is a FreeTrialPopupState.
        return SearchRepositoryImpl.invokeCustomPlaylistsMapper((FreeTrialPopupState) this.target, obj);
    }

    @Override
    public void invoke(Object obj) {
        // Only valid when target is an EventRelay. Sends the player's current state to the
        // listener.
        PlayerComponents.EventRelay eventRelay = (PlayerComponents.EventRelay) this.target;
        ((MediaPlayerApi.Listener) obj).onStateChanged(eventRelay.player.state);
    }
}
