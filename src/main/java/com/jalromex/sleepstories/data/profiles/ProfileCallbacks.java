/*
 * One target serves two interfaces. accept casts it to u_2 and forwards the value; apply casts it
 * to ProfileDependencyModule and maps the value with ProfilesRepository.mapBaseProfiles. Only the
 * interface that matches the target's type works.
 */
package com.jalromex.sleepstories.data.profiles;

import app.matching.u_2;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class ProfileCallbacks implements Function, Consumer {
    public final Object target;

    public ProfileCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        ((u_2) target).invoke(o);
    }

    @Override
    public Object apply(Object o) {
        return ProfilesRepository.mapBaseProfiles((ProfileDependencyModule) target, o);
    }
}
