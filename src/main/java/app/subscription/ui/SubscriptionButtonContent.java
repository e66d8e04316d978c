/*
 * Captures a ThemeCategory, two strings, two callbacks and a modifier, and replays them into
 * OneSubDialog.INSTANCE.show when invoked with a Composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionButtonContent implements Function2 {
    public final ThemeCategory $plan;
    public final String $title;
    public final String $subtitle;
    public final Function0 $onClick;
    public final Function0 $onSubscribe;
    public final Modifier $modifier;

    public SubscriptionButtonContent(ThemeCategory vVCategory, String str, String str2, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.$plan = vVCategory;
        this.$title = str;
        this.$subtitle = str2;
        this.$onClick = function0;
        this.$onSubscribe = function02;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Changed flags come from the constant 1, so only the force bit is set whatever int the
        // constructor received; the trailing 0 is fixed too.
        OneSubDialog.INSTANCE.show(this.$plan, this.$title, this.$subtitle, this.$onClick, this.$onSubscribe, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
