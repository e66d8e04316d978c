/*
 * Replays OneSubAppHeader.INSTANCE.show with a captured ThemeCategory, title, subtitle and
 * modifier whenever invoked with a Composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeTitleContent implements Function2 {
    public final ThemeCategory $plan;
    public final String $title;
    public final String $subtitle;
    public final Modifier $modifier;
    public final int $$changed;

    public SubscribeTitleContent(ThemeCategory vVCategory, String str, String str2, Modifier modifier, int i) {
        this.$plan = vVCategory;
        this.$title = str;
        this.$subtitle = str2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed flags get the force bit added; the last argument is always 0.
        OneSubAppHeader.INSTANCE.show(this.$plan, this.$title, this.$subtitle, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
