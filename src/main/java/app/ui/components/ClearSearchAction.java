/*
 * Click handler that empties the query, drops focus and then notifies onCleared, in that order.
 * Because "" is stored first, the callback already sees the cleared query.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final androidx.compose.ui.focus.FocusManager searchState;
    public final Function0 onCleared;
    public final MutableState queryState;

    public ClearSearchAction(final androidx.compose.ui.focus.FocusManager searchState, final Function0 onCleared, final MutableState queryState) {
        this.searchState = searchState;
        this.onCleared = onCleared;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke() {
        this.queryState.setValue("");
        // Passing false asks FocusManager.clearFocus for a clear that is not forced.
        this.searchState.clearFocus(false);
        this.onCleared.invoke();
        return Unit.INSTANCE;
    }
}
