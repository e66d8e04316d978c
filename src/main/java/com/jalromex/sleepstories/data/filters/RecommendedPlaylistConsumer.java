/*
 * Adapter for two callback types: a passes its flags and the target, cast to f0_2.a_2, to
 * transaction.d and may throw RemoteException, while accept passes each item with the target to
 * RecommendedPlaylistRepository.forwardLoadDataResult.
 */
package com.jalromex.sleepstories.data.filters;

import android.os.RemoteException;

import n6.f0_2;

import t8.c4_2;
import t8.x4_2;
import io.reactivex.rxjava3.functions.Consumer;

public final class RecommendedPlaylistConsumer implements Consumer, x4_2.f_2 {
    public final Object target;

    public RecommendedPlaylistConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(c4_2.d_2 transaction, int flags) throws RemoteException {
        transaction.d(flags, (f0_2.a_2) this.target);
    }

    @Override
    public void accept(Object o) {
        RecommendedPlaylistRepository.forwardLoadDataResult((RecommendedPlaylistErrorHandler) this.target, o);
    }
}
