package com.jalromex.sleepstories.data.filters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the stream's Throwable and the stored supplier to the repository's handleError. Input
 * that is not a Throwable throws ClassCastException.
 */
public final class ProfileIconsErrorHandler implements Function1 {
    public final ProfileIconsCachingRepository repository;
    public final Function0 supplier;

    public ProfileIconsErrorHandler(ProfileIconsCachingRepository profileIconsCachingRepository, Function0 function0) {
        this.repository = profileIconsCachingRepository;
        this.supplier = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.supplier;
        Throwable error = (Throwable) obj;
        this.repository.handleError(error, function0);
        return Unit.INSTANCE;
    }
}
