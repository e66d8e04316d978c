/*
 * Handles one argument by kind: zero logs a search-collection error, one tests a character, and
 * others log a content error with Timber.
 */
package com.jalromex.sleepstories.data.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class ContentErrorHandler2 implements Function1 {
    public final int kind;

    public ContentErrorHandler2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ContentCombinedRepository.logSearchCollectionDataError((Throwable) obj);
            case 1:
                // Tests for a hyphen: '-' yields TRUE and '+' yields FALSE.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            default:
                Throwable th = (Throwable) obj;
                Timber.Forest logger = Timber.Forest;
                // Timber's tag holds for the next log call only, so it must come right before that
                // call.
                logger.tag("RecommendedPlaylistsViewModel");
                logger.d("Error loading content: %s", th.getMessage());
                return Unit.INSTANCE;
        }
    }
}
