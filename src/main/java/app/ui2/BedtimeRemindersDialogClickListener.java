/*
 * Forwards a click on the bedtime reminders dialog to that dialog's enable-notifications
 * navigator.
 */
package app.ui2;

import android.content.DialogInterface;

import com.jalromex.sleepstories.data.OnEnableNotificationsListener;

import com.jalromex.sleepstories.shared.ui.BedtimeRemindersNotificationsDisabledDialog;

/**
 * Click listener for the bedtime reminders dialog.
 */
public final class BedtimeRemindersDialogClickListener implements DialogInterface.OnClickListener {
    public final BedtimeRemindersNotificationsDisabledDialog dialog;

    public BedtimeRemindersDialogClickListener(BedtimeRemindersNotificationsDisabledDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The navigator is read from the dialog when the click happens. If none is set, the click
        // does nothing. The button index is ignored, so every button wired to this listener
        // behaves the same.
        OnEnableNotificationsListener navigator = dialog.getNavigator();
        if (navigator != null) {
            navigator.onEnableNotifications();
        }
    }
}
