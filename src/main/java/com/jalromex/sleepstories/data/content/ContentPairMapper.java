package com.jalromex.sleepstories.data.content;

import kotlin.Pair;

/**
 * The argument must be a kotlin Pair, which mapToSearchCollections then maps.
 */
public final class ContentPairMapper implements fp.l {
    @Override
    public final Object invoke(Object obj) {
        return ContentCombinedRepository.mapToSearchCollections((Pair) obj);
    }
}
