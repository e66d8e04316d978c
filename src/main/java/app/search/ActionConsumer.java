package app.search;

import engine.PlayerEngine;

import events.ListenerQueue;

import player.PlayerApi;

import reactive.ValueConsumer;

/**
 * The target's type decides which role works; using the other entry point throws
 * ClassCastException.
 */
public final class ActionConsumer implements ValueConsumer, ListenerQueue.ListenerEvent {
    public final Object target;

    public ActionConsumer(Object obj) {
        this.target = obj;
    }

    @Override // reactive.ValueConsumer
    public void accept(Object t10) {
        ((ErrorCallback) this.target).invoke(t10);
    }

    /**
     * Reads engineState when the event is delivered, not when it is queued.
     */
    @Override // events.ListenerQueue.ListenerEvent
    public void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onEngineStateChanged(((PlayerEngine) this.target).engineState);
    }
}
