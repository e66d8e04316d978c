/*
 * Dialog button listener that clears download storage through the activity's DevToolsViewModel,
 * then calls i_2.f with the asset manager's scope and passes Unit to storageClearedEvent.i,
 * whichever button was pressed.
 */
package app.settings;

import android.content.DialogInterface;

import com.jalromex.sleepstories.ui.settings.AppSettingsActivity;

import app.files.i_2;

import kotlin.Unit;

public final class ClearStorageDialogListener implements DialogInterface.OnClickListener {
    public final AppSettingsActivity activity;

    public ClearStorageDialogListener(AppSettingsActivity appSettingsActivity) {
        this.activity = appSettingsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DevToolsViewModel viewModel = this.activity.getViewModel();
        viewModel.downloadStorage.clearStorage();
        i_2.f(viewModel.prefs.scope);
        // Reached only after clearStorage and i_2.f return; an exception from either skips this
        // call.
        viewModel.storageClearedEvent.i(Unit.INSTANCE);
    }
}
