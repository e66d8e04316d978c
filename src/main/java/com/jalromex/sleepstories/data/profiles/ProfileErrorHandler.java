package com.jalromex.sleepstories.data.profiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Routes each Throwable to the bound repository's handleError along with the callback, so the
 * error handling can still use that callback.
 */
public final class ProfileErrorHandler implements Function1 {
    public final ProfilesCachingRepository repository;
    public final Function0 callback;

    public ProfileErrorHandler(ProfilesCachingRepository repository, Function0 callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        Function0 callback = this.callback;
        Throwable e = (Throwable) o;
        repository.handleError(e, callback);
        return Unit.INSTANCE;
    }
}
