/*
 * Captures an emitter and an id so that a list received later can be searched with
 * ContentCombinedRepository.findSearchCollectionById, which gets all three. The list arrives as a
 * raw List, with no element check here.
 */
package com.jalromex.sleepstories.data.content;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ContentListMapper implements Function1 {
    public final io.reactivex.rxjava3.core.SingleEmitter emitter;
    public final String id;

    public ContentListMapper(io.reactivex.rxjava3.core.SingleEmitter emitter, String str) {
        this.emitter = emitter;
        this.id = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return ContentCombinedRepository.findSearchCollectionById(this.emitter, this.id, (List) obj);
    }
}
