/*
 * Composable body that, unless the composer lets it skip, makes one c1.n0_2.a call. That call's
 * content is a CardBodyContent built from the nine captured values, passed in constructor order.
 * The first argument is Modifier.Companion run through two helper calls with 1.0f and 16, and the
 * content lambda is created with key 528680429. When skipping is allowed, the body jumps to the
 * group end and emits nothing new.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardHeaderContent implements Function2 {
    public final boolean isExpanded;
    public final String title;
    public final boolean isSelected;
    public final boolean isVisible;
    public final Function0 onClick;
    public final boolean isLoading;
    public final Function0 onLongClick;
    public final boolean isActive;
    public final Function0 onDismiss;

    public CardHeaderContent(final boolean isExpanded, final String title, final boolean isSelected, final boolean isVisible, final Function0 onClick, final boolean isLoading, final Function0 onLongClick, final boolean isActive, final Function0 onDismiss) {
        this.isExpanded = isExpanded;
        this.title = title;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.isLoading = isLoading;
        this.onLongClick = onLongClick;
        this.isActive = isActive;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        // Low two bits equal to 2 mean no argument changed, and bit 0 is passed as the force flag.
        // With intValue 2 the composer may skip; with 3 or 0 the body runs.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            // 196614 and 30 are fixed int arguments for this call. The three nulls fill the slots
            // between the modifier and the content.
            c1.n0_2.a(e0.q2_2.f(e0.h3_2.d(Modifier.Companion, 1.0f), 16), null, null, null, n1.j_2.b(528680429, new CardBodyContent(this.isExpanded, this.title, this.isSelected, this.isVisible, this.onClick, this.isLoading, this.onLongClick, this.isActive, this.onDismiss), composer), composer, 196614, 30);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
