package io.buffer;

public final class CallbackInvoker implements events.ListenerSet.Event {
    /**
     * The prefix goes first, then the value's string form; "id:" and 7 give "id:7".
     */
    public static String concat(Describable value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    // the event does nothing beyond checking the listener's type
    @Override
    public final void invoke(Object listener) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) listener).getClass();
    }
}
