package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import kotlin.jvm.functions.Function1;

import sn.g_2;

/**
 * accept needs an AccountRefreshFunction and apply needs a ResponseMapper. Each instance supports
 * only the role that matches its function.
 */
public final class AccountEventAdapter implements g_2, sn.o_2 {
    public final Function1 function;

    public AccountEventAdapter(Function1 function) {
        this.function = function;
    }

    @Override // sn.g_2
    public void accept(Object obj) {
        AccountManager.invokeAccountRefresh((AccountRefreshFunction) this.function, obj);
    }

    @Override // sn.o_2
    public Object apply(Object obj) {
        return CustomPlaylistsRepository.invokeResponseMapper((ResponseMapper) this.function, obj);
    }
}
