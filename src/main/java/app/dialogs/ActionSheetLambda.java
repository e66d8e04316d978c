/*
 * Adapts DialogComposables.actionSheet to a function of a Composer. Each invocation draws the
 * action sheet again from the nine values captured at construction (title, subtitle, three button
 * labels, footer text and three click callbacks), passes changed flags computed from the constant
 * 1, and returns Unit.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionSheetLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String tertiaryLabel;
    public final String footerText;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;

    public ActionSheetLambda(String title, String subtitle, String primaryLabel, String secondaryLabel, String tertiaryLabel, String footerText,
            Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.footerText = footerText;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Order matters: the six strings and then the three callbacks must line up with
        // actionSheet's parameters. Same-typed values can be swapped without a compile error, so a
        // mix-up would put the wrong label or click handler on a button.
        DialogComposables.actionSheet(this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.tertiaryLabel, this.footerText,
                this.onPrimary, this.onSecondary, this.onTertiary, composer, flags);
        return Unit.INSTANCE;
    }
}
