/*
 * Error function for loading interactives: it casts its input to Throwable and returns
 * InteractivesRepository.retryLoadOnError for that error, together with the repository, index and
 * supplier bound at construction.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InteractivesErrorHandler implements Function1 {
    public final InteractivesRepository repository;
    public final int index;
    public final Function0 supplier;

    public InteractivesErrorHandler(InteractivesRepository interactivesRepository, int i, Function0 function0) {
        this.repository = interactivesRepository;
        this.index = i;
        this.supplier = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.supplier;
        // Input that is not a Throwable throws ClassCastException here, before the repository is
        // called.
        Throwable error = (Throwable) obj;
        return InteractivesRepository.retryLoadOnError(this.repository, this.index, function0, error);
    }
}
