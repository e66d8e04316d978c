/*
 * Repeats one SearchFilterUi.showFilterGroup call whenever the composer invokes it. It passes an
 * expanded flag, a SearchFiltersGroup, a three-argument select callback, a toggle callback and a
 * ScreenState. position is not sent as content; it only becomes the changed mask.
 */
package app.ui.components;

import app.search.ScreenState;

import com.jalromex.sleepstories.data.model.search.SearchFiltersGroup;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchFilterGroupContent implements Function2 {
    public final boolean isExpanded;
    public final SearchFiltersGroup filtersGroup;
    public final Function3 onSelect;
    public final Function0 onToggle;
    public final ScreenState state;
    /**
     * Used only in invoke, where it is OR-ed with 1 and passed through updateChangedFlags;
     * position 8 becomes input 9.
     */
    public final int position;

    public SearchFilterGroupContent(final boolean isExpanded, final SearchFiltersGroup filtersGroup, final Function3 onSelect, final Function0 onToggle, final ScreenState state, final int position) {
        this.isExpanded = isExpanded;
        this.filtersGroup = filtersGroup;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.state = state;
        this.position = position;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.position | 0x1);
        // The composer and mask come after the five content arguments.
        SearchFilterUi.showFilterGroup(this.isExpanded, this.filtersGroup, this.onSelect, this.onToggle, this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
