/*
 * Click listener that finishes the AppSettingsActivity it was built with, so a tap on any view it
 * is attached to closes that activity.
 */
package app.settings;

import android.view.View;

import com.jalromex.sleepstories.ui.settings.AppSettingsActivity;

public final class AppSettingsFinishListener implements View.OnClickListener {
    public final AppSettingsActivity activity;

    public AppSettingsFinishListener(AppSettingsActivity appSettingsActivity) {
        this.activity = appSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
