/*
 * Serves a predicate, a consumer and a player-listener callback from one stored target. Each
 * method needs a different target type, and a failed cast throws ClassCastException.
 */
package com.jalromex.sleepstories.data.content;

import accountsettings.AccountResponseHandler;

import q6.q_2;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Here test needs a MoshiDownloadMapper target, accept an AccountResponseHandler and invoke a
 * PlaybackParameters.
 */
public final class ContentPredicateAdapter implements Predicate, Consumer, q_2.a_2 {
    /**
     * The field is typed Object, so a mismatch surfaces only as ClassCastException when a method
     * runs.
     */
    public final Object target;

    public ContentPredicateAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean test(Object obj) {
        return ContentCombinedRepository.testDownloadState((MoshiDownloadMapper) this.target, obj);
    }

    @Override
    public void accept(Object obj) {
        ((AccountResponseHandler) this.target).invoke(obj);
    }

    @Override
    public void invoke(Object obj) {
        Object obj2 = this.target;
        ((androidx.media3.common.Player.Listener) obj).onPlaybackParametersChanged((androidx.media3.common.PlaybackParameters) obj2);
    }
}
