/*
 * Runs the bedtime reminder screen: Compose content draws it, while the fragment reacts to
 * one-shot events from BedtimeReminderViewModel. Once the view exists, it subscribes to seven
 * event streams. It then posts the stored reminder so the screen shows it, and posts a permission
 * request when a reminder is set while the settings store says notifications are off. Toggling
 * saves the reminder through the view model, and errors show a dialog. Permission handling either
 * asks at runtime or opens the system notification settings, depending on the Android version.
 */
package com.jalromex.sleepstories.ui.settings.subsettings

import androidx.compose.runtime.currentComposer
import accountsettings.ScreenContentLambda
import app.playlist.ui.ViewModelEventHandler
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BedtimeReminderFragment : Fragment() {

    /**
     * Resolved lazily by Koin on first access and kept across configuration changes by the
     * ViewModel store.
     */
    val viewModel: BedtimeReminderViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ScreenContentLambda(0, this@BedtimeReminderFragment).invoke(currentComposer, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so handlers
        // never run against a missing view. Registering every observer first means the posts below
        // already have receivers.
        viewModel.errorEvent.observe(viewLifecycleOwner, ::handleErrorEvent)
        viewModel.permissionEvent.observe(viewLifecycleOwner, ::handlePermissionEvent)
        viewModel.statusEvent.observe(viewLifecycleOwner, ::handleStatusEvent)
        viewModel.toggleEvent.observe(viewLifecycleOwner, ::handleToggleEvent)
        viewModel.soundEvent.observe(viewLifecycleOwner, ::handleSoundEvent)
        viewModel.repeatEvent.observe(viewLifecycleOwner, ::handleRepeatEvent)
        viewModel.timeEvent.observe(viewLifecycleOwner, ::handleTimeEvent)

        with(viewModel) {
            reminderEvent.postValue(remindersManager.getReminder())

            // if we don't have notifications enabled, but we have a reminder set,
            // make sure we ask the user for permission to send them notifications
            if (!settingsStore.value.areNotificationsEnabled() && remindersManager.isSet()) {
                permissionEvent.postValue(Unit)
            }
        }
    }

    private fun handleErrorEvent(it: Unit) {
        Timber.e("bedtime reminder error event: $it")
        showErrorMessage(
            R.string.error_message_title,
            R.string.generic_error_message
        )
    }

    private fun handlePermissionEvent(it: Unit) {
        // The settings store can be stale, so the system's own notification switch is checked
        // again; if notifications are already allowed, nothing is asked.
        if (!areNotificationsEnabled()) {
            requestNotificationPermission()
        }
    }

    private fun handleStatusEvent(it: BedtimeReminderViewModel.ReminderStatus) {
        Timber.i("bedtime reminder status event: $it")
    }

    private fun handleToggleEvent(it: Unit) {
        // Saving also reposts reminderEvent and, for a set reminder, sends it to the backend.
        viewModel.saveReminder()
    }

    // The screen's back button posts soundEvent, so this leaves the screen.
    private fun handleSoundEvent(it: Unit) {
        Timber.i("bedtime reminder sound event")
        findNavController().popBackStack()
    }

    // Nothing posts repeatEvent and no repeat screen exists, so this only logs.
    private fun handleRepeatEvent(it: Unit) {
        Timber.i("bedtime reminder repeat event")
    }

    private fun handleTimeEvent(it: Unit) {
        Timber.i("bedtime reminder time event")
        ViewModelEventHandler(2, this).invoke(it)
    }

    private fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13. On older versions
        // notifications can only be turned on from the app's notification settings page, which is
        // opened here for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(POST_NOTIFICATIONS)
        } else {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            startActivity(intent)
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires. The result is only logged and nothing is retried.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            Timber.i("bedtime reminder notification permission event: $isGranted")
        }

    private fun showErrorMessage(
        @StringRes title: Int,
        @StringRes description: Int
    ) {
        val message = resources.getString(description)
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.ok), null)

        // A title of 0 means no resource, so the dialog is shown without a title; the OK button
        // only dismisses it.
        if (title != 0) {
            builder.setTitle(title)
        }
        builder.create().show()
    }
}
