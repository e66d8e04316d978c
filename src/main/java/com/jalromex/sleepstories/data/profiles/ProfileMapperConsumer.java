/*
 * Wraps one Function1 for two Rx roles. As a Consumer it forwards each value to the function, cast
 * to c0_2 for kind 1 and to s0.a_2 for every other kind. As a Function it maps through
 * ProfilesRepository.mapCharacterIcons, which needs the function to be a ProfileListFunction
 * whatever the kind.
 */
package com.jalromex.sleepstories.data.profiles;

import app.navroutes.c0_2;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ProfileMapperConsumer implements Function, Consumer {
    // Selects which of the callbacks sharing this class runs
    public final int kind;
    public final Function1 function;

    public ProfileMapperConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 1:
                {
                    ((c0_2) function).invoke(o);
                    return;
                }
            default:
                {
                    ((s0.a_2) function).invoke(o);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object o) {
        return ProfilesRepository.mapCharacterIcons((ProfileListFunction) function, o);
    }
}
