/*
 * Adapts DialogComposables.popupFooter to a function of a Composer. Each call draws the footer
 * again from the captured title, subtitle, item list, button label, dismiss and button callbacks
 * and visibility flag, with changed flags from updateChangedFlags(1), and returns Unit.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PopupFooterLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final List items;
    public final String buttonLabel;
    public final Function0 onDismiss;
    public final Function0 onButtonClick;
    public final boolean visible;

    public PopupFooterLambda(String title, String subtitle, List items, String buttonLabel, Function0 onDismiss, Function0 onButtonClick,
            boolean visible, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.buttonLabel = buttonLabel;
        this.onDismiss = onDismiss;
        this.onButtonClick = onButtonClick;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The two Function0 callbacks share a type, so onDismiss must stay before onButtonClick to
        // match popupFooter's parameter order.
        DialogComposables.popupFooter(this.title, this.subtitle, this.items, this.buttonLabel, this.onDismiss, this.onButtonClick, this.visible,
                composer, flags);
        return Unit.INSTANCE;
    }
}
