/*
 * Adapts a Kotlin one-argument function over a Boolean to
 * CachingRepository.invokeDataReadyCallback, passing the stored supplier, mapper and repository
 * along with the flag.
 */
package com.jalromex.sleepstories.data.filters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CachingBooleanMapper implements Function1 {
    public final Function0 supplier;
    public final Function1 mapper;
    public final CachingRepository repository;

    public CachingBooleanMapper(CachingRepository cachingRepository, Function0 function0, Function1 function1) {
        this.supplier = function0;
        this.mapper = function1;
        this.repository = cachingRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing needs a non-null Boolean: null throws NullPointerException and any other type
        // throws ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return CachingRepository.invokeDataReadyCallback(this.supplier, this.mapper, this.repository, booleanValue);
    }
}
