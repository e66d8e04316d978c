/*
 * A composable content lambda that redraws the matching columns with the modifier, flag,
 * interactive data, item list, result list and selection state captured when it was created.
 */
package app.matching;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MatchingContentLambda implements Function2 {
    /**
     * Holds the Modifier that is passed first to MatchingColumns.
     */
    public final Modifier dataSource;
    public final boolean flag;
    public final MatchingInteractiveData state;
    public final List items;
    /**
     * Stored by reference and not copied, so changes made to this list elsewhere show up at the
     * next invoke.
     */
    public final ArrayList results;
    public final MutableState selection;

    public MatchingContentLambda(Modifier modifier, boolean z, MatchingInteractiveData matchingInteractiveData, List list, ArrayList arrayList, MutableState mutableState, int i) {
        this.dataSource = modifier;
        this.flag = z;
        this.state = matchingInteractiveData;
        this.items = list;
        this.results = arrayList;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The value given to RecomposeScopeImplKt.updateChangedFlags is fixed and does not depend on the caller's int.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(196657);
        // Arguments reach MatchingColumns in the same order the constructor took them, followed by
        // the composer and the recomputed flags.
        MatchingItemsScreenKt.MatchingColumns(this.dataSource, this.flag, this.state, this.items, this.results, this.selection, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
