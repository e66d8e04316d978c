/*
 * Lets the user pick a bedtime reminder time, switch the reminder on or off, and set an exclusion
 * switch. BedtimeRemindersViewModel holds the reminder and publishes three streams: the current
 * reminder, which drives the button texts and the switch; change events, which pick a confirmation
 * toast; and requests to open notification settings. The last of these shows a dialog whose action
 * launches the system settings screen for this app. User input flows back through setReminderTime,
 * toggleReminder and setExcluded.
 */
package com.jalromex.sleepstories.ui.settings;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.user.UserAnalyticsInterface;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.databinding.BedtimeRemindersBinding;
import com.jalromex.sleepstories.shared.ui.ActionDialogFragment;
import com.jalromex.sleepstories.shared.ui.base.BaseActivity;

import java.util.Calendar;

public class BedtimeRemindersActivity extends BaseActivity<BedtimeRemindersBinding> implements CompoundButton.OnCheckedChangeListener {
    BedtimeRemindersViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, BedtimeRemindersActivity.class);
    }

    /**
     * The transition is overridden after super so the given enter and exit animations replace the
     * default for this closing screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(2130772003, 2130772023);
    }

    private void showDisabledMessage() {
        Toast.makeText(getApplicationContext(), 2131952065, Toast.LENGTH_SHORT).show();
    }

    private void showEnabledMessage() {
        Toast.makeText(getApplicationContext(), 2131952066, Toast.LENGTH_SHORT).show();
    }

    private void showUpdatedMessage() {
        Toast.makeText(getApplicationContext(), 2131951744, Toast.LENGTH_SHORT).show();
    }

    /**
     * The picker opens at the current clock time rather than the saved reminder time, and false
     * selects the 12-hour display. The chosen hour is still reported on a 0–23 scale, so 9:30 PM
     * reaches setReminderTime as (21, 30).
     */
    public void showTimePicker() {
        Calendar now = Calendar.getInstance();
        int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
        int minuteOfHour = now.get(Calendar.MINUTE);
        new TimePickerDialog(this, (view, hourOfDay1, minuteOfHour1) -> viewModel.setReminderTime(hourOfDay1, minuteOfHour1), hourOfDay, minuteOfHour, false).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication application = (BaseApplication) getApplication();
        BehaviourAnalyticsInterface behaviourAnalytics = application.getAnalyticsManager().getBehaviourAnalytics();
        UserAnalyticsInterface userAnalytics = application.getAnalyticsManager().getUserAnalytics();
        AppInfoRepository appInfoRepository = application.getAppInfoRepository();
        // The reminders manager is read as a public field of the application, while the other
        // services come from getters.
        BedtimeRemindersManager bedtimeRemindersManager = ((BaseApplication) getApplication()).bedtimeRemindersManager;
        ProfileRepository profileRepository = application.getProfileRepository();

        viewModel = new BedtimeRemindersViewModel(behaviourAnalytics, userAnalytics, bedtimeRemindersManager, profileRepository, appInfoRepository, application);

        binding.timeButton.setOnClickListener(view -> showTimePicker());
        binding.reminderButton.setOnClickListener(view -> viewModel.toggleReminder());
        viewModel.init();

        // The emitted value is ignored; every emission simply opens the dialog.
        viewModel.getNotificationSettingsRequest().observe(this, ignored -> openNotificationSettings());
        viewModel.getReminder().observe(this, bedtimeReminder -> {
            binding.timeButton.setText(bedtimeReminder.get12hourTime());
            // The reminder button switches between two strings depending on whether a reminder is
            // currently set.
            binding.reminderButton.setText(getString(bedtimeReminder.isSet() ? 2131951695 : 2131952078));
            // The listener is detached around setChecked because setChecked fires
            // onCheckedChanged. That would call setExcluded and hand the view model's own value
            // back to it. Reattaching restores handling of real user taps.
            binding.excludeSwitch.setOnCheckedChangeListener(null);
            binding.excludeSwitch.setChecked(bedtimeReminder.isExcluded());
            binding.excludeSwitch.setOnCheckedChangeListener(this);
        });

        viewModel.getReminderChanges().observe(this, reminderManagement -> {
            // A value matched by none of these three cases produces no toast.
            switch (reminderManagement) {
                case ENABLED:
                    showEnabledMessage();
                    break;
                case UPDATED:
                    showUpdatedMessage();
                    break;
                case DISABLED:
                    showDisabledMessage();
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.dispose();
    }

    /**
     * The intent is built and started inside the action, so nothing launches unless the dialog
     * invokes that action.
     */
    public void openNotificationSettings() {
        ActionDialogFragment actionDialogFragment = new ActionDialogFragment();
        actionDialogFragment.setAction(() -> {
            // The notification settings screen takes different extras depending on the platform version
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);

            } else {
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
            }

            startActivity(intent);
        });

        // The dialog is shown with an empty tag.
        actionDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    protected int getLayoutId() {
        return 2131558442;
    }

    @Override
    protected String getScreenName() {
        return "RemindersActivity";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.setExcluded(isChecked);
    }
}
