/*
 * Success-path function for interactives: each InteractivesResponse is passed, with the bound
 * repository and supplier, to InteractivesRepository.onInteractivesResponse, and that method's
 * return value becomes this function's result.
 */
package com.jalromex.sleepstories.data.filters;

import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InteractivesResponseMapper implements Function1 {
    public final InteractivesRepository repository;
    public final Function0 supplier;

    public InteractivesResponseMapper(InteractivesRepository interactivesRepository, Function0 function0) {
        this.repository = interactivesRepository;
        this.supplier = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.supplier;
        // Only InteractivesResponse inputs are accepted; any other type throws ClassCastException.
        InteractivesResponse response = (InteractivesResponse) obj;
        return InteractivesRepository.onInteractivesResponse(this.repository, function0, response);
    }
}
