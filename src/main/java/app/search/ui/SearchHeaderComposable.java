/*
 * Composable lambda that holds a title, subtitle, optional count and action callback, and draws a
 * collection card with them when invoked.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchHeaderComposable implements Function2 {
    public final Integer count;
    public final Function0 onAction;
    public final String subtitle;
    public final String title;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // count is a boxed Integer and is passed through unchanged, so a null count reaches
        // CollectionCard as null.
        CollectionComponents.INSTANCE.CollectionCard(this.title, this.subtitle, this.count, this.onAction,
                composer, RecomposeScopeImplKt.updateChangedFlags((1)));
        return Unit.INSTANCE;
    }
    public SearchHeaderComposable(String title, String subtitle, Integer count, Function0 onAction, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.onAction = onAction;
    }
}
