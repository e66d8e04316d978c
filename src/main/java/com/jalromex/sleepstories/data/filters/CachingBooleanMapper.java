package com.jalromex.sleepstories.data.filters;

/**
 * Unboxes the incoming Boolean, so a null argument throws NullPointerException before
 * CachingRepository is reached.
 */
public final class CachingBooleanMapper implements fp.l {
    public final fp.a_2 supplier;
    public final fp.l mapper;
    public final CachingRepository repository;

    public CachingBooleanMapper(CachingRepository cachingRepository, fp.a_2 function0, fp.l function1) {
        this.supplier = function0;
        this.mapper = function1;
        this.repository = cachingRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return CachingRepository.invokeDataReadyCallback(this.supplier, this.mapper, this.repository, booleanValue);
    }
}
