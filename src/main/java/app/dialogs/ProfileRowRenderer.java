package app.dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ProfileRowRenderer implements fp.p_2 {
    public final String title;
    public final String subtitle;
    public final List rows;
    public final String description;
    public final fp.a_2 onClick;
    public final fp.a_2 onEdit;
    public final fp.a_2 onDelete;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public ProfileRowRenderer(
        final String title,
        final String subtitle,
        final List list,
        final String description,
        final fp.a_2 onClick,
        final fp.a_2 onEdit,
        final fp.a_2 onDelete,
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
