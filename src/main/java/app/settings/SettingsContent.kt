/*
 * Draws the settings screen: a header with a back button and title, a lazy list of rows from
 * SettingsRowData, and a parental gate dialog on top. SettingsScreen turns the view model's
 * LiveData into state and passes it with callbacks to SettingsList. SettingsList draws each index
 * through SettingsRowRenderer into SettingsRow. A row can add a chip with the bedtime reminder
 * time or the play schedule state.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import common.StatusBarColor
import components.BackButton
import components.ParentalGateDialog
import components.SettingsChip
import modifiers.clickableItem
import modifiers.screenBackground
import theme.AppColors
import app.ui.compose.AppTypography
import app.time.TimeFormatter.formatTime

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
) {
    // Empty until settingsRows first emits, so no rows are drawn before then; reminder and update
    // start as null.
    val items by viewModel.settingsRows.observeAsState(emptyList())
    val reminder by viewModel.bedtimeReminder.observeAsState()
    val update by viewModel.timerEvents.observeAsState()
    // remember holds the view model's own MutableState, so the dialog reads its current value on
    // every recomposition and follows changes the view model makes.
    val showParentalGate = remember { viewModel.showParentalGate }
    StatusBarColor()
    // Back goes to navigateBack; the gate's submitted text and its failure go to the view model's
    // two handlers.
    SettingsList(
        items = items,
        reminder = reminder,
        update = update,
        onSelect = { viewModel.navigateBack() },
        showParentalGate = showParentalGate,
        onDone = viewModel::onParentalGateSubmittedValue,
        onClick = viewModel::parentalGateFailed,
    )
}

@Composable
fun SettingsList(
    items: List<SettingsRowData>,
    reminder: BedtimeReminder?,
    update: PlaySleepTimerUpdate?,
    onSelect: () -> Unit,
    showParentalGate: MutableState<Boolean>,
    onDone: (String) -> Unit,
    onClick: () -> Unit,
) {
    // The outer Box lets the dialog draw over the whole column rather than inside it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.screenBackground().fillMaxSize()) {
            // Fixed 57dp header: the back button is pinned to the start and the title is centered
            // across the full width.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 44.dp, end = 20.dp, bottom = 20.dp)
                    .height(57.dp)
                    .fillMaxWidth()
            ) {
                BackButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    onClick = { onSelect() },
                )
                Text(
                    text = stringResource(R.string.settings),
                    modifier = Modifier
                        .testTag("title")
                        .padding(start = 0.dp, bottom = 3.dp)
                        .align(Alignment.Center),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.header,
                )
                Spacer(modifier = Modifier.padding(end = 50.dp))
            }
            LazyColumn(contentPadding = PaddingValues(top = 6.dp, bottom = 64.dp)) {
                // Each index is drawn by a SettingsRowRenderer over the current items, reminder
                // and update; SettingsItemLookup gives a null content type for every row.
                this.items(count = items.size, contentType = SettingsItemLookup(items)) { index ->
                    SettingsRowRenderer(items, reminder, update)(index)
                }
            }
        }
        // Shown and hidden as the view model flips showParentalGate.
        ParentalGateDialog(
            isVisible = showParentalGate.value,
            onSubmittedValue = onDone,
            onFailed = onClick,
        )
    }
}

@Composable
fun SettingsRow(
    modifier: Modifier = Modifier,
    data: SettingsRowData,
    reminder: BedtimeReminder?,
    update: PlaySleepTimerUpdate?,
) {
    // The whole row is clickable and runs that row's onClick.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 28.dp)
            .clickableItem(data.onClick)
    ) {
        // The drawable id is both the image and the placeholder, so the icon shows while the
        // request resolves.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data.iconId)
                .placeholder(data.iconId)
                .build(),
            contentDescription = null,
            modifier = Modifier.width(26.dp).height(26.dp),
        )
        Text(
            text = stringResource(data.textResId),
            modifier = Modifier.padding(start = 30.dp, end = 12.dp, bottom = 3.dp),
            color = AppColors.textPrimary,
            maxLines = 1,
            style = AppTypography.label,
        )
        // The time chip needs a reminder row, a non-null reminder with isSet true, and a formatted
        // time that isn't null; otherwise nothing follows the label.
        if (data.isBedtimeReminder && reminder != null && reminder.isSet) {
            val time = formatTime(reminder.time)
            if (time != null) {
                SettingsChip(
                    text = time,
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                    isSelected = false,
                    onClick = {},
                )
            }
        }
        // Every play-schedule row gets a chip; it reads on only when an update exists and is
        // enabled, so it reads off before any timer event.
        if (data.isPlaySchedule) {
            SettingsChip(
                text = stringResource(
                    if (update != null && update.enabled) R.string.play_schedule_on else R.string.play_schedule_off
                ),
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                isSelected = false,
                onClick = {},
            )
        }
    }
}
