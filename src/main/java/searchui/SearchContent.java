package searchui;

import androidx.compose.runtime.Composer;
import app.search.SearchViewModel;
import app.search.ui.SearchLayoutKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The search screen's layout (app.search.ui.SearchLayout), called in its compiled form
 * (composer and changed flags last) by the search fragment's content lambda.
 */
public final class SearchContent {
    private SearchContent() {
    }

    public static void render(SearchViewModel viewModel, Function3 onFilterClick, Function0 onFilterReset,
            Function1 onCollectionClick, Composer composer, int changed) {
        SearchLayoutKt.SearchLayout(viewModel, onFilterClick, onFilterReset, onCollectionClick, composer, changed);
    }
}
