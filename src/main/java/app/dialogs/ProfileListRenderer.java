/*
 * Holds the arguments of one showMoshlingDialog call so the dialog can be composed again later as
 * a two-argument Compose function. The fields are set once in the constructor and passed in the
 * same order on each invoke.
 */
package app.dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileListRenderer implements Function2 {
    public final WelcomeSetting setting;
    public final String title;
    public final String subtitle;
    public final List items;
    public final String footer;
    /**
     * Passed on as the sixth argument; this class never calls it itself.
     */
    public final Function0 onClick;

    /**
     * The list is kept by reference, not copied here, so the same list object reaches
     * showMoshlingDialog on each invoke.
     */
    public ProfileListRenderer(
        final WelcomeSetting setting,
        final String title,
        final String subtitle,
        final List list,
        final String footer,
        final Function0 onClick,
        final int i) {
        this.setting = setting;
        this.title = title;
        this.subtitle = subtitle;
        this.items = list;
        this.footer = footer;
        this.onClick = onClick;
    }

    /**
     * Forwards the stored fields to showMoshlingDialog with flags RecomposeScopeImplKt.updateChangedFlags(1). The incoming second
     * argument is not read.
     */
    @Override
    public final Object invoke(final Object composer, final Object o_1) {
        final Composer c = (Composer) composer;
        final int j = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogComposables.showMoshlingDialog(
                setting, title, subtitle, items, footer, onClick, c, j);
        return Unit.INSTANCE;
    }
}
