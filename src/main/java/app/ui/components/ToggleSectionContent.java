/*
 * Composable body that, unless the composer lets it skip, calls
 * MainComposables.renderThemeBackground with one content lambda, key -910669957, wrapping a
 * CardHeaderContent. The nine captured values pass straight into that CardHeaderContent, with
 * isEnabled going into its isExpanded slot and label into its title slot. This forms a chain: this
 * body, then CardHeaderContent, then CardBodyContent, each forwarding the same nine values.
 */
package app.ui.components;

import app.ui.compose.MainComposables;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleSectionContent implements Function2 {
    public final boolean isEnabled;
    public final String label;
    public final boolean isSelected;
    public final boolean isVisible;
    public final Function0 onClick;
    public final boolean isLoading;
    public final Function0 onLongClick;
    public final boolean isActive;
    public final Function0 onDismiss;

    public ToggleSectionContent(final boolean isEnabled, final String label, final boolean isSelected, final boolean isVisible, final Function0 onClick, final boolean isLoading, final Function0 onLongClick, final boolean isActive, final Function0 onDismiss) {
        this.isEnabled = isEnabled;
        this.label = label;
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
        // Low bits equal to 2 allow a skip, and bit 0 forces the body to run.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            // 6 is a fixed mask for renderThemeBackground.
            MainComposables.renderThemeBackground(n1.j_2.b(-910669957, new CardHeaderContent(this.isEnabled, this.label, this.isSelected, this.isVisible, this.onClick, this.isLoading, this.onLongClick, this.isActive, this.onDismiss), composer), composer, 6);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
