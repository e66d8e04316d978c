/*
 * Shows the bedtime reminder settings through a data-binding layout plus a Compose Continue
 * button, all driven by BedtimeReminderViewModel. onViewCreated registers the observers, binds the
 * view model, and then starts the view model with the removeEnableReminder navigation argument and
 * the current notification permission. After that the view model requests work through events:
 * re-checking notifications, showing the time picker, reporting a save, warning that notifications
 * are off, navigating, or closing. The same removeEnableReminder flag decides whether Continue is
 * shown and is forwarded as skipNav to the time and day screens.
 */
package com.jalromex.sleepstories.ui.settings.subsettings

import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.BedtimeRemindersNotificationsDisabledDialog
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import components.ContinueButton
import databinding.BedtimeReminderFragmentBinding
import messages.MessageBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.BedtimeReminderArgs
import settings.BedtimeReminderDirections
import settings.BedtimeReminderViewModel
import java.util.Locale

class BedtimeReminderFragmentProfiles :
    BaseFragment<BedtimeReminderFragmentBinding>() {

    private val args: BedtimeReminderArgs by navArgs()
    private val reminderViewModel: BedtimeReminderViewModel by viewModel()

    /**
     * Queried fresh on each call, so a change the user makes in system settings is seen the next
     * time the view model asks.
     */
    private fun isNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    override fun getLayoutId(): Int = R.layout.bedtime_reminder_profiles_fragment

    override fun getLogTag(): String = "BedtimeReminderFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupContent()
        // start comes last so that every observer is already registered for anything it emits.
        reminderViewModel.start(args.removeEnableReminder, isNotificationsEnabled())
    }

    private fun navigateToSetTime() {
        findNavController()
            .navigate(BedtimeReminderDirections.toSetTime(skipNav = args.removeEnableReminder))
    }

    private fun navigateToSetDays() {
        findNavController()
            .navigate(BedtimeReminderDirections.toSetDays(skipNav = args.removeEnableReminder, false))
    }

    private fun setupContent() {
        this@BedtimeReminderFragmentProfiles.binding
            .setViewModel(reminderViewModel)
        this@BedtimeReminderFragmentProfiles.binding
            .setRemoveEnableReminder(args.removeEnableReminder)
        // OnCheckedChangeListener also fires on programmatic setChecked calls, so every state
        // change reaches the view model, not only taps.
        this@BedtimeReminderFragmentProfiles.binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            reminderViewModel.setReminderEnabled(isChecked)
        }
        this@BedtimeReminderFragmentProfiles.binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // When the flag is false the composition stays empty and no button is drawn.
                if (args.removeEnableReminder) {
                    ContinueButton(
                        onClick = {
                            reminderViewModel.onContinue()
                        },
                        enabled = true,
                        detailedText = stringResource(R.string.continue_text),
                        testTag = "buttonContinue"
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        reminderViewModel.checkNotificationsEvent.observe(viewLifecycleOwner) {
            reminderViewModel.onNotificationsChecked(isNotificationsEnabled())
        }

        reminderViewModel.showTimePickerEvent.observe(viewLifecycleOwner) {
            showTimePicker()
        }

        reminderViewModel.reminder.observe(viewLifecycleOwner) { reminder ->
            binding.reminderTime.text = reminder.get12hourTime().lowercase(Locale.getDefault())
            binding.setIsSet(reminder.isSet())
            binding.setIsExcluded(reminder.isExcluded())
        }

        reminderViewModel.saveEvent.observe(viewLifecycleOwner) {
            showSaveMessage(it)
        }

        reminderViewModel.notificationsDisabledEvent.observe(viewLifecycleOwner) {
            showNotificationsDisabledDialog()
        }

        reminderViewModel.closeEvent.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        reminderViewModel.openSetTimeEvent.observe(viewLifecycleOwner) {
            navigateToSetTime()
        }

        reminderViewModel.openSetDaysEvent.observe(viewLifecycleOwner) {
            navigateToSetDays()
        }
    }

    private fun showNotificationsDisabledDialog() {
        BedtimeRemindersNotificationsDisabledDialog()
            .apply {
                setOnOpenSettingsListener {
                    openNotificationSettings()
                }
            }.show(fragmentManagerForDialogs(), "")
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // API 26 and later open the app's own notification settings page using the package extra;
        // older versions open the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:${requireActivity().packageName}")
        }
        startActivity(intent)
    }

    /**
     * The when covers each SaveEvent value, so adding a new one forces a matching message here.
     */
    private fun showSaveMessage(event: BedtimeReminderViewModel.SaveEvent) {
        val message = when (event) {
            BedtimeReminderViewModel.SaveEvent.UPDATED -> R.string.changes_saved
            BedtimeReminderViewModel.SaveEvent.ENABLED -> R.string.reminders_enabled
            BedtimeReminderViewModel.SaveEvent.DISABLED -> R.string.reminders_disabled
        }
        MessageBar.show(requireContext(), message, -1)
    }

    private fun showTimePicker() {
        // The picker always opens at 19:00 in 12-hour mode, not at the stored reminder time; the
        // chosen hour (0–23) and minute go straight to setTime.
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                reminderViewModel.setTime(hourOfDay, minute)
            },
            19,
            0,
            false
        )
        timePickerDialog.show()
    }

    companion object
}
