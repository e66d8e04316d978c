/*
 * Repeats one SearchFilterUi.showFilterItems call whenever the composer invokes it. It passes a
 * heading, a List of tags, a two-argument click callback and a one-argument dismiss callback. The
 * list reference itself is stored, so the next call sees later changes made to that same list
 * object.
 */
package app.ui.components;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TagListContent implements Function2 {
    public final String heading;
    public final List tags;
    public final Function2 onTagClick;
    public final Function1 onDismiss;

    public TagListContent(final String heading, final List tags, final Function2 onTagClick, final Function1 onDismiss, final int flags) {
        this.heading = heading;
        this.tags = tags;
        this.onTagClick = onTagClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The constant mask 3073 is used; the constructor's trailing int plays no part in it.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        SearchFilterUi.showFilterItems(this.heading, this.tags, this.onTagClick, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
