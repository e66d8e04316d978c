/*
 * Reports errors through a ContentThrowableHandler and pushes a MediaMetadata to player listeners.
 * With kind zero, accept goes through ContentCombinedRepository.acceptDownloadError; with any
 * other kind, through UserSubscriptionValidation.handleValidationError.
 */
package com.jalromex.sleepstories.data.content;

import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation;

import q6.q_2;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentStaticCallback implements Consumer, q_2.a_2 {
    public final int kind;
    /**
     * Accept casts this to ContentThrowableHandler and invoke casts it to MediaMetadata, and
     * whichever cast fails throws ClassCastException.
     */
    public final Object target;

    public ContentStaticCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContentCombinedRepository.acceptDownloadError((ContentThrowableHandler) this.target, obj);
                return;
            default:
                UserSubscriptionValidation.handleValidationError((ContentThrowableHandler) this.target, obj);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        // This method ignores kind and needs a MediaMetadata target.
        Object obj2 = this.target;
        ((androidx.media3.common.Player.Listener) obj).onPlaylistMetadataChanged((androidx.media3.common.MediaMetadata) obj2);
    }
}
