package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import combiners.PlaylistCombiner;

import effects.EffectFunction;

import kotlin.Function;

import sn.g_2;

public final class CallbackRouter implements g_2, sn.c_2 {
    public final int kind;
    public final Function function;

    /**
     * The function comes before kind here, the reverse of the other routers' constructors, so
     * check the argument order at call sites.
     */
    public CallbackRouter(Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        // Kind 0 goes through AccountManager with a ResponseMapper. Any other kind calls the
        // function directly as an EffectFunction.
        switch (this.kind) {
            case 0:
                AccountManager.invokeResponseMapper((ResponseMapper) this.function, obj);
                return;
            default:
                ((EffectFunction) this.function).invoke(obj);
                return;
        }
    }

    @Override // sn.c_2
    public Object apply(Object obj, Object obj2) {
        return CustomPlaylistsRepository.combinePlaylists((PlaylistCombiner) this.function, obj, obj2);
    }
}
