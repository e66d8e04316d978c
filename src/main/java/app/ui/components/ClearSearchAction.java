package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ClearSearchAction implements fp.a_2 {
    public final androidx.compose.ui.focus.FocusManager searchState;
    public final fp.a_2 onCleared;
    public final MutableState queryState;

    public ClearSearchAction(final androidx.compose.ui.focus.FocusManager searchState, final fp.a_2 onCleared, final MutableState queryState) {
        this.searchState = searchState;
        this.onCleared = onCleared;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke() {
        this.queryState.setValue("");
        this.searchState.clearFocus(false);
        this.onCleared.invoke();
        return Unit.INSTANCE;
    }
}
