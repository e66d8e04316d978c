/*
 * RxJava Function that casts the stored Function1 to ResultFunction and, depending on kind,
 * returns the result of one of two repository helpers.
 */
package com.jalromex.sleepstories.data.account;

import com.jalromex.sleepstories.data.profiles.AllProfilesCachingRepository;

import handlers.ResultFunction;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class ProfilesFunction implements Function {
    public final int kind;
    public final Function1 function;

    public ProfilesFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Kind 0 goes to AccountRepository.toSendBedtimeReminderInterface; every other kind, such
        // as 1 or -1, goes to AllProfilesCachingRepository.invokeProfilesFunction.
        switch (this.kind) {
            case 0:
                return AccountRepository.toSendBedtimeReminderInterface((ResultFunction) this.function, obj);
            default:
                return AllProfilesCachingRepository.invokeProfilesFunction((ResultFunction) this.function, obj);
        }
    }
}
