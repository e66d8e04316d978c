package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse;

/**
 * Passes each InteractivesResponse with the stored supplier to onInteractivesResponse. Any other
 * input type throws ClassCastException.
 */
public final class InteractivesResponseMapper implements fp.l {
    public final InteractivesRepository repository;
    public final fp.a_2 supplier;

    public InteractivesResponseMapper(InteractivesRepository interactivesRepository, fp.a_2 function0) {
        this.repository = interactivesRepository;
        this.supplier = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        fp.a_2 function0 = this.supplier;
        InteractivesResponse response = (InteractivesResponse) obj;
        return InteractivesRepository.onInteractivesResponse(this.repository, function0, response);
    }
}
