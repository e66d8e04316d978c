/*
 * Composable lambda that captures the query, hint, tab and select callback, and draws the bounding
 * content button with them when invoked.
 */
package app.search.ui;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navigation3.MainTab;

public final class SearchBoundComposable implements Function2 {
    public final String query;
    public final String hint;
    public final MainTab result;
    public final Function2 onSelect;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The changed flags passed on are always computed from 1, whatever p2 holds.
        SearchLayoutKt.boundingContentButton(this.query, hint, result, onSelect,  composer,
                RecomposeScopeImplKt.updateChangedFlags((1)));
        return Unit.INSTANCE;
    }
    /**
     * The trailing int is accepted but not kept; only the four values used by invoke are stored.
     */
    public SearchBoundComposable(String query, String hint, MainTab result, Function2 onSelect, int i) {
        this.query = query;
        this.hint = hint;
        this.result = result;
        this.onSelect = onSelect;
    }
}
