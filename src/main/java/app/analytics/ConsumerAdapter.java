package app.analytics;

import media.MediaPlayerApi;
import player.PlayerComponents;
import player.PlayerImplementation;
import reactive.ValueConsumer;
import app.settings.ErrorOrUriHandler;
import util.ListenerQueue;

// Single adapter for two callback interfaces; accept() picks its target by variant.
public final class ConsumerAdapter implements ValueConsumer, ListenerQueue.Action {

    public final int variant;

    public final Object target;

    public ConsumerAdapter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Variant 0 needs an AnalyticsCallback target; any other variant needs an
        // ErrorOrUriHandler.
        if (this.variant != 0) {
            ((ErrorOrUriHandler) this.target).invoke(obj);
        } else {
            ((AnalyticsCallback) this.target).invoke(obj);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Only valid when target is an EventRelay, whatever the variant.
        PlayerComponents.EventRelay eventRelay = (PlayerComponents.EventRelay) this.target;
        MediaPlayerApi.Listener listener = (MediaPlayerApi.Listener) obj;
        PlayerImplementation player = eventRelay.player;
        // Sends the player's current size to each listener.
        listener.onSizeChanged(player.width, player.height);
    }
}
