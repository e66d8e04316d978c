/*
 * Feeds accepted values to a ContentErrorHandler in three ways by kind, and forwards binder calls
 * for a g2_2 target. Zero goes through ContentCombinedRepository.acceptDownloadChange, one through
 * UserSubscriptionValidation.handleValidationResult, and others invoke the handler directly.
 */
package com.jalromex.sleepstories.data.content;

import android.os.RemoteException;

import com.jalromex.sleepstories.networking.restapi.billing.UserSubscriptionValidation;

import t8.g2_2;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentSubscriptionCallback implements Consumer, g2_2.c_2 {
    public final int kind;
    public final Object target;

    public ContentSubscriptionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContentCombinedRepository.acceptDownloadChange((ContentErrorHandler) this.target, obj);
                return;
            case 1:
                UserSubscriptionValidation.handleValidationResult((ContentErrorHandler) this.target, obj);
                return;
            default:
                ((ContentErrorHandler) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public void c(t8.m_2 binder, int index) throws RemoteException {
        // This reads the target's c field, so this method needs a g2_2 target rather than the
        // ContentErrorHandler that accept casts to.
        binder.Q1(((g2_2) this.target).c, index);
    }
}
