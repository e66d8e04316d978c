package com.jalromex.sleepstories.data.filters;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The field's type depends on role: FilteredScreenLoader for accept, ContentFilterMapper for
 * apply. Calling another role's method throws ClassCastException.
 */
public final class ContentFilterAdapter implements Function, Consumer {
    public final Object categoryFilterResponse;

    public ContentFilterAdapter(Object obj) {
        this.categoryFilterResponse = obj;
    }

    @Override
    public void accept(Object obj) {
        ((app.categories.FilteredScreenLoader) this.categoryFilterResponse).invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        return ContentFilterRepository.mapToLegacyTileGroup((ContentFilterMapper) this.categoryFilterResponse, obj);
    }
}
