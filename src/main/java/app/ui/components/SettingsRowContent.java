/*
 * Repeats one ErrorDialogsKt.showErrorDialog call with a title, five booleans and three
 * no-argument callbacks whenever the composer invokes it. All nine values go across in the order
 * they were captured, so the boolean order at construction must match showErrorDialog's
 * parameters. The constructor's trailing int is not kept.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsRowContent implements Function2 {
    public final String title;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isPrimary;
    public final boolean isDestructive;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;

    public SettingsRowContent(final String title, final boolean isChecked, final boolean isEnabled, final boolean isVisible, final boolean isPrimary, final boolean isDestructive, final Function0 onPrimary, final Function0 onSecondary, final Function0 onTertiary, final int flags) {
        this.title = title;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isPrimary = isPrimary;
        this.isDestructive = isDestructive;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The fixed mask comes from updateChangedFlags(1) and does not depend on the incoming
        // Integer.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ErrorDialogsKt.showErrorDialog(this.title, this.isChecked, this.isEnabled, this.isVisible, this.isPrimary, this.isDestructive, this.onPrimary, this.onSecondary, this.onTertiary, composer, changed);
        return Unit.INSTANCE;
    }
}
