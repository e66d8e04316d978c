/*
 * Renders the bedtime reminder settings screen and connects its taps to a view model.
 * BedtimeReminderScreen observes the view model's reminderEvent LiveData and passes the current
 * reminder, which may be null, to BedtimeReminderContent. BedtimeReminderContent keeps no state of
 * its own and reports user actions only through its callbacks. On each recomposition it derives
 * the shown time, the switch position and the button label from that reminder. The screen's
 * callbacks call the reminders manager, the settings store and event objects on the view model.
 * The set-reminder callback chooses between cancelling, asking for permission and setting.
 */
package accountsettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.time.TimeFormatter
import app.ui.components.BackButton
import app.ui.components.PrimaryButton
import app.ui.compose.AppTypography
import app.ui.compose.Colors
import app.ui.modifier.clickableItem
import app.ui.modifier.screenBackground
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderViewModel
import java.util.Locale

private val previewEnabled = BedtimeReminder(
    "07:00",
    true,
    true
)

private val previewDisabled = BedtimeReminder(
    "07:00",
    false,
    false
)

@Composable
fun BedtimeReminderContent(
    reminder: BedtimeReminder?,
    onSwitchToggled: (Boolean) -> Unit,
    skipClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onSetReminderClick: () -> Unit,
    onTimePressed: () -> Unit
) {
    // A null reminder or null time gives an empty string. Otherwise the formatted time is
    // lowercased in the default locale, so if TimeFormatter returned "7:00 PM" the screen would
    // show "7:00 pm".
    val time = reminder?.time?.let { TimeFormatter.formatTime(it) }?.lowercase(Locale.getDefault()).orEmpty()
    // The switch is checked only when isExcluded is exactly true, so a null reminder shows it
    // unchecked.
    val status = reminder?.isExcluded == true
    // The cancel label appears only when isSet is true. A null reminder or an unset one shows the
    // set label.
    val buttonText =
        if (reminder?.isSet == true) R.string.cancel_reminder else R.string.set_reminder

    // The outer Box lets the bottom button row be aligned to BottomCenter on its own, drawn over
    // the column rather than stacked after it.
    Box(modifier = Modifier.fillMaxSize().screenBackground()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header has a fixed 57dp height. The back button and title overlap in the Box, so
            // the title stays centred whatever the button's width.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 30.dp)
                    .height(57.dp)
                    .fillMaxWidth()
            ) {
                BackButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    onClick = { onBackClicked() }
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentHeight(),
                    text = stringResource(id = R.string.bedtime_reminders_title),
                    style = AppTypography.h4,
                    color = Colors.TEXT_ON_BG,
                    textAlign = TextAlign.Center
                )
            }
            Text(
                modifier = Modifier
                    .padding(start = 40.dp, top = 0.dp, end = 40.dp, bottom = 0.dp)
                    .wrapContentHeight(),
                text = stringResource(id = R.string.bedtime_reminders_description),
                style = AppTypography.body1,
                color = Colors.TEXT_ON_BG,
                textAlign = TextAlign.Center
            )
            // The whole full-width time row is the tap target and forwards taps to onTimePressed.
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, top = 90.dp, end = 0.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .background(Colors.TIME_BACKGROUND)
                    .clickableItem(onClick = { onTimePressed() })
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    text = time,
                    style = AppTypography.h1,
                    color = Colors.ICON_ENABLED_BG,
                    textAlign = TextAlign.Center
                )
            }
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                    text = stringResource(id = R.string.exclude_friday_saturday),
                    style = AppTypography.body1,
                    color = Colors.TEXT_ON_BG,
                    textAlign = TextAlign.Center
                )
                // The Switch is controlled: its checked value comes only from the reminder.
                // onCheckedChange just forwards the new value, so the thumb moves only after the
                // caller supplies an updated reminder.
                Switch(
                    checked = status,
                    onCheckedChange = { onSwitchToggled(it) },
                    modifier = Modifier.padding(0.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Colors.TEXT_ON_BG,
                        checkedTrackColor = Colors.SWITCH_TRACK_CHECKED,
                        uncheckedThumbColor = Colors.TEXT_ON_BG,
                        uncheckedTrackColor = Colors.SWITCH_TRACK_UNCHECKED
                    )
                )
            }
        }
        // The bottom row sits 70dp above the bottom edge, holding the star image, the centred
        // button and a spacer column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 70.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center
        ) {
            Column(modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)) {
                Image(
                    painter = painterResource(id = 2131231148),
                    contentDescription = "star",
                    modifier = Modifier.size(52.dp, 54.dp)
                )
            }
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One button both sets and cancels. Only its label follows the reminder, and
                    // the choice of action is made by the onSetReminderClick caller.
                    PrimaryButton(
                        onClick = { onSetReminderClick() },
                        text = stringResource(id = buttonText)
                    )
                }
            }
            // Empty column balancing the star image so the button stays centred
            Column(
                modifier = Modifier
                    .width(69.dp)
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            ) {
            }
        }
    }
}

/**
 * Binds the content to the view model, turning each UI callback into calls on the view model's
 * manager, store and events.
 */
@Composable
fun BedtimeReminderScreen(
    viewModel: BedtimeReminderViewModel
) {
    // Observing as state recomposes the content whenever reminderEvent changes; the value may be
    // null.
    val reminder = viewModel.reminderEvent.observeAsState().value
    // Each callback runs when the user acts, not during composition, so the view model work here
    // happens once per tap.
    BedtimeReminderContent(
        reminder = reminder,
        onSwitchToggled = {
            viewModel.remindersManager.setExclude(it)
            viewModel.reminderEvent.i(viewModel.remindersManager.getReminder())
        },
        skipClicked = {
            viewModel.errorEvent.i(Unit)
        },
        onBackClicked = {
            viewModel.soundEvent.i(Unit)
        },
        onSetReminderClick = {
            val areNotificationsEnabled =
                viewModel.settingsStore.value.areNotificationsEnabled()
            val statusEvent = viewModel.statusEvent
            val manager = viewModel.remindersManager
            when {
                // This branch is checked first, so cancelling an existing reminder never depends
                // on the notification setting.
                manager.isSet() -> {
                    // Cancelling passes DISABLED to statusEvent and then calls saveReminder,
                    // matching the enable branch with the opposite status.
                    manager.cancelReminder()
                    statusEvent.i(BedtimeReminderViewModel.ReminderStatus.DISABLED)
                    viewModel.saveReminder()
                }
                // With no reminder set and notifications disabled, only permissionEvent is given a
                // value. Nothing is set, saved or changed in status.
                !areNotificationsEnabled -> viewModel.permissionEvent.i(Unit)
                else -> {
                    // This runs only when no reminder is set and notifications are enabled; it
                    // then passes ENABLED to statusEvent and saves.
                    manager.setReminder()
                    statusEvent.i(BedtimeReminderViewModel.ReminderStatus.ENABLED)
                    viewModel.saveReminder()
                }
            }
        },
        onTimePressed = {
            viewModel.timeEvent.i(Unit)
        }
    )
}
