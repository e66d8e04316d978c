/*
 * Function2 that calls ParentalGateComponents.SettingRow again with the captured setting and
 * onChange callback.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BindingLambda implements Function2 {
    public final ParentalGateSetting setting;
    public final Function1 onChange;

    public BindingLambda(ParentalGateSetting parentalGateSetting, Function1 function1, int i) {
        this.setting = parentalGateSetting;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The constructor's int is not stored, so the flags always come from updateChangedFlags(1)
        // and never from a captured value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Composer composer = (Composer) obj;
        ParentalGateComponents.SettingRow(this.setting, onChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
