/*
 * Compose lambda that draws SettingsContentKt.SettingsScreen for the SettingsViewModel it holds,
 * using the Composer passed as p1.
 */
package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ProfileScreenContent implements Function2 {
    public final SettingsViewModel viewModel;

    /**
     * flags is not stored, so every instance built for one view model draws the same screen.
     */
    public ProfileScreenContent(SettingsViewModel settingsViewModel, int flags) {
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever int arrives as the second argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsContentKt.SettingsScreen(this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
