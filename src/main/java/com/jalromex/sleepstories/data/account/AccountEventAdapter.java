/*
 * Exposes one held Kotlin Function1 to RxJava as both a Consumer and a Function; each path casts
 * it to a different concrete type and passes it, with the item, to a static helper.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.playlist.CustomPlaylistsRepository;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class AccountEventAdapter implements Consumer, Function {
    public final Function1 function;

    public AccountEventAdapter(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        AccountManager.invokeAccountRefresh((AccountRefreshFunction) this.function, obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        // Needs a ResponseMapper, while accept needs an AccountRefreshFunction; both are final
        // classes, so one instance works on only one of the two paths.
        return CustomPlaylistsRepository.invokeResponseMapper((ResponseMapper) this.function, obj);
    }
}
