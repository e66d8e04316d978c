/*
 * Takes the hour and minute picked in a TimePickerDialog and stores them through the fragment's
 * view model. It then refreshes the view model's state and signals an update only when a reminder
 * is already set.
 */
package accountsettings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersManager;
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment;
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderViewModel;

public final class BedtimeTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final BedtimeReminderFragment fragment;

    public BedtimeTimeSetListener(BedtimeReminderFragment bedtimeReminderFragment) {
        this.fragment = bedtimeReminderFragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        BedtimeReminderViewModel viewModel = this.fragment.getViewModel();
        BedtimeRemindersManager remindersManager = viewModel.getRemindersManager();
        remindersManager.setTime(hourOfDay, minute);
        // Runs after setTime so the refreshed state includes the new time. UPDATED is passed to
        // the status event only if isSet is true after the change.
        viewModel.updateState();
        if (remindersManager.isSet()) {
            viewModel.getStatusEvent().i(BedtimeReminderViewModel.ReminderStatus.UPDATED);
        }
    }
}
