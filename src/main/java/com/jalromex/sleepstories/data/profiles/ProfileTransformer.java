/*
 * One Function1 serves two Rx roles. accept casts it to b0_2 and passes the value on; apply casts
 * it to FullProfileMapper and maps the value through ProfilesRepository.mapFullProfile.
 */
package com.jalromex.sleepstories.data.profiles;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

import app.playlist.rename.b0_2;
import io.reactivex.rxjava3.functions.Function;

public final class ProfileTransformer implements Function, Consumer {
    public final Function1 mapper;

    public ProfileTransformer(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public void accept(Object o) {
        ((b0_2) mapper).invoke(o);
    }

    @Override
    public Object apply(Object o) {
        return ProfilesRepository.mapFullProfile((FullProfileMapper) mapper, o);
    }
}
