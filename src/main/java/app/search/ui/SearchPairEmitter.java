/*
 * Turns a submitted query string and a MainTab into one Pair and emits it on the view model's pair
 * signal.
 */
package app.search.ui;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.Unit;

import app.navigation3.MainTab;

import app.search.SearchViewModel;

public final class SearchPairEmitter implements Function2 {
    public final SearchViewModel viewModel;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts assume the caller passes a String first and a MainTab second.
        final String onSubmit = (String) p1;
        final MainTab tab = (MainTab) p2;
       viewModel.getPairSignal().emit(new Pair<>(onSubmit, tab));
        return Unit.INSTANCE;
    }
    public SearchPairEmitter(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
