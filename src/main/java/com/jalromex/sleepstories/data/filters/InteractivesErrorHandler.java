package com.jalromex.sleepstories.data.filters;

/**
 * Hands the Throwable, the index and the supplier to retryLoadOnError; the index passes through
 * unchanged.
 */
public final class InteractivesErrorHandler implements fp.l {
    public final InteractivesRepository repository;
    public final int index;
    public final fp.a_2 supplier;

    public InteractivesErrorHandler(InteractivesRepository interactivesRepository, int i, fp.a_2 function0) {
        this.repository = interactivesRepository;
        this.index = i;
        this.supplier = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        fp.a_2 function0 = this.supplier;
        Throwable error = (Throwable) obj;
        return InteractivesRepository.retryLoadOnError(this.repository, this.index, function0, error);
    }
}
