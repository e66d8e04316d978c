/*
 * Function0 that passes Unit to the view model's showDialogEvent.i;
 * SettingsViewModel.onPlayScheduleClicked builds and runs one per click.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDialogAction implements Function0<Unit> {
    public final SettingsViewModel viewModel;

    public ShowDialogAction(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.viewModel.showDialogEvent.i(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
