/*
 * Passes its argument, cast to a Kotlin Pair, to ContentCombinedRepository.mapToSearchCollections
 * and returns the result.
 */
package com.jalromex.sleepstories.data.content;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ContentPairMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ContentCombinedRepository.mapToSearchCollections((Pair) obj);
    }
}
