/*
 * Click listener that finishes the HelpSettingsActivity it holds, so tapping whatever view it is
 * set on closes that activity.
 */
package app.settings;

import android.view.View;

import com.jalromex.sleepstories.ui.settings.HelpSettingsActivity;

public final class HelpSettingsFinishListener implements View.OnClickListener {
    public final HelpSettingsActivity activity;

    public HelpSettingsFinishListener(HelpSettingsActivity helpSettingsActivity) {
        this.activity = helpSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
