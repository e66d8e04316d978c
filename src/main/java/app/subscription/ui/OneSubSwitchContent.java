/*
 * Stores a title, subtitle, access flag and two callbacks, and on each invoke redraws
 * SubscribeScreenKt.SubscribeScreen with them and the given Composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OneSubSwitchContent implements Function2 {
    public final String $title;
    public final String $subtitle;
    /**
     * Forwarded as SubscribeScreen's third argument; this class makes no decision on it.
     */
    public final boolean $canAccessSubscription;
    public final Function0 $onClick;
    public final Function0 $onSubscribe;
    public final int $$changed;

    public OneSubSwitchContent(String str, String str2, boolean z, Function0 function0, Function0 function02, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$canAccessSubscription = z;
        this.$onClick = function0;
        this.$onSubscribe = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Adds the force bit to the captured changed flags, so SubscribeScreen runs instead of
        // skipping.
        SubscribeScreenKt.SubscribeScreen(this.$title, this.$subtitle, this.$canAccessSubscription, this.$onClick, this.$onSubscribe, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
