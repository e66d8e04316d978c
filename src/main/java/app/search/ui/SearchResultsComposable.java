/*
 * Composable lambda that holds the search view model and three callbacks, and draws the search
 * layout with them when invoked. The trailing constructor int is not kept.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.search.SearchViewModel;

public final class SearchResultsComposable implements Function2 {
    public final Function1 onRetry;
    public final Function0 onSelect;
    public final SearchViewModel viewModel;
    public final Function3 onQuery;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // onQuery is a three-argument function and onRetry takes one argument, so they cannot be
        // swapped with onSelect without a compile error, unlike the Function0 callbacks elsewhere.
        SearchLayoutKt.SearchLayout(this.viewModel, this.onQuery, this.onSelect, this.onRetry,
                composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
    public SearchResultsComposable(SearchViewModel viewModel, Function3 onQuery, Function0 onSelect, Function1 onRetry, int i) {
        this.viewModel = viewModel;
        this.onQuery = onQuery;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
    }
}
