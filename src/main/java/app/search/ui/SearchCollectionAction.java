/*
 * Captures a search collection and a one-argument callback so that invoking this action hands the
 * collection to that callback.
 */
package app.search.ui;

import com.jalromex.sleepstories.data.model.search.SearchCollection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SearchCollectionAction implements Function0 {
    public final Function1 callback;
    public final SearchCollection collection;

    @Override
    public final Object invoke() {
        this.callback.invoke(this.collection);
        return Unit.INSTANCE;
    }

    public SearchCollectionAction(Function1 callback, SearchCollection collection) {
        this.callback = callback;
        this.collection = collection;
    }
}
