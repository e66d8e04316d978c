/*
 * Bridges four callback interfaces to one stored target, and each casts it to its own type. Only
 * accept consults kind: zero routes errors to
 * ContentCombinedRepository.acceptSearchCollectionError, and others invoke a FirstProfileSelector.
 */
package com.jalromex.sleepstories.data.content;

import android.os.RemoteException;

import app.location.FirstProfileSelector;

import androidx.compose.runtime.MutableState;

import java.util.List;

import t8.c4_2;
import t8.e8_2;
import t8.g2_2;
import t8.x4_2;
import io.reactivex.rxjava3.functions.Consumer;

public final class ContentDispatchAdapter implements Consumer, h.b_2, g2_2.c_2, e8_2.e_2 {
    public final int kind;
    public final Object target;

    public ContentDispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContentCombinedRepository.acceptSearchCollectionError((ContentActionHandler) this.target, obj);
                return;
            default:
                ((FirstProfileSelector) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public Object a(x4_2 receiver, c4_2.e_2 entry, int index) {
        // Passes entry, with the target as a List, to receiver.k and returns its result.
        return receiver.k(entry, (List) this.target);
    }

    @Override
    public void b(Object obj) {
        ((kotlin.jvm.functions.Function1) ((MutableState) this.target).getValue()).invoke(obj);
    }

    @Override
    public void c(t8.m_2 binder, int index) throws RemoteException {
        binder.a2(((g2_2) this.target).c, index);
    }
}
