/*
 * Binds a query string and a MainTab to a two-argument callback so a no-argument trigger can later
 * call that callback with both values.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.navigation3.MainTab;

public final class SearchBoundAction implements Function0 {
    public final String query;
    public final MainTab result;
    public final Function2 action;

    @Override
    public final Object invoke() {
        String str1 =this.query;
        MainTab tab = this.result;
        this.action.invoke(str1,tab);
        return Unit.INSTANCE;
    }

    public SearchBoundAction(Function2 onSelect, String query, MainTab result) {
        this.action = onSelect;
        this.query = query;
        this.result = result;
    }
}
