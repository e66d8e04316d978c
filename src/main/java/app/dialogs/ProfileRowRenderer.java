/*
 * Captures the arguments of one showTextRowsDialog call, including three click callbacks, and
 * replays them as a Compose two-argument function whenever the runtime invokes it again. Nothing
 * changes after construction, so each run passes identical values.
 */
package app.dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileRowRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final List rows;
    public final String description;
    /**
     * The three callbacks are handed over untouched; this class never invokes them.
     */
    public final Function0 onClick;
    public final Function0 onEdit;
    public final Function0 onDelete;

    /**
     * The rows list is kept by reference, not copied here, so any change made to that list object
     * after construction shows up in the next invoke's call.
     */
    public ProfileRowRenderer(
        final String title,
        final String subtitle,
        final List list,
        final String description,
        final Function0 onClick,
        final Function0 onEdit,
        final Function0 onDelete,
        final int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.rows = list;
        this.description = description;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

    /**
     * Forwards the stored fields to showTextRowsDialog. The flags are always RecomposeScopeImplKt.updateChangedFlags(1), whatever
     * int was given to the constructor, and the second argument is not read.
     */
    @Override
    public final Object invoke(final Object composer, final Object o_1) {
        final Composer c = (Composer) composer;
        final int j = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogComposables.showTextRowsDialog(
                title,
                subtitle,
                rows,
                description,
                onClick,
                onEdit,
                onDelete,
                c,
                j);
        return Unit.INSTANCE;
    }
}
