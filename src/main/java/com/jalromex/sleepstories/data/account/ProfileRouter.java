/*
 * Wraps a Kotlin Function1 as an RxJava Consumer and an RxJava Function; kind matters only in
 * apply.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.profiles.ProfileResponseMapper2;

import com.jalromex.sleepstories.data.profiles.ProfilesRepository;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ProfileRouter implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public ProfileRouter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // Both branches cast to AccountEventFunction and invoke it, so kind 2 and every other kind
        // behave the same here.
        switch (this.kind) {
            case 2:
                ((AccountEventFunction) this.function).invoke(obj);
                return;
            default:
                ((AccountEventFunction) this.function).invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        // Kind 0 sends the function and the item to AccountRepository.invokeAccountEvent; any
        // other kind needs a ProfileResponseMapper2 and goes to
        // ProfilesRepository.invokeProfileResponseMapper. For example, kind 1 wrapping an
        // AccountEventFunction fails the cast here.
        switch (this.kind) {
            case 0:
                return AccountRepository.invokeAccountEvent((AccountEventFunction) this.function, obj);
            default:
                return ProfilesRepository.invokeProfileResponseMapper((ProfileResponseMapper2) this.function, obj);
        }
    }
}
