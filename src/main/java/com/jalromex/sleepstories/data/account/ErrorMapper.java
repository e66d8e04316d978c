/*
 * Kotlin Function1 whose kind picks both the expected input type and the handler.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

public final class ErrorMapper implements Function1 {
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 sends a Throwable to AccountManager.handleError; any other kind sends a Pair to
        // CustomPlaylistsRepository.mapPair.
        switch (this.kind) {
            case 0:
                return AccountManager.handleError((Throwable) obj);
            default:
                return CustomPlaylistsRepository.mapPair((Pair) obj);
        }
    }
}
