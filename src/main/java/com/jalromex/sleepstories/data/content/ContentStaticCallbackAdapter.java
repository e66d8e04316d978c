/*
 * Forwards accepted values to a StoryCallback and passes a TrackSelectionParameters value to
 * player listeners, both taken from the same stored target.
 */
package com.jalromex.sleepstories.data.content;

import app.search.StoryCallback;

import q6.q_2;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentStaticCallbackAdapter implements Consumer, q_2.a_2 {
    public final int kind;
    /**
     * Accept and invoke cast this to different types, so the method whose cast fails throws
     * ClassCastException.
     */
    public final Object target;

    public ContentStaticCallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Every kind expects a StoryCallback.
        switch (this.kind) {
            default:
                ((StoryCallback) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        // This method ignores kind and needs a TrackSelectionParameters target.
        Object obj2 = this.target;
        ((androidx.media3.common.Player.Listener) obj).onTrackSelectionParametersChanged((androidx.media3.common.TrackSelectionParameters) obj2);
    }
}
