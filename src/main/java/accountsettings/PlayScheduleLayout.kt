/*
 * Renders the play-schedule settings screen: a stateless content composable draws a header, a
 * description, two tappable time rows, a summary line and a toggle button, and a screen-level
 * wrapper feeds it from PlayScheduleViewModel. Data flows down as a SessionState and a nullable
 * PlaySleepTimerUpdate collected from the view model's flows. User actions flow back up through
 * callbacks that the wrapper binds to view model methods. One-shot messages travel separately on a
 * SharedFlow and appear as text notices, and the wrapper ties a view model lifecycle observer to
 * the hosting lifecycle owner.
 */
package accountsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import com.jalromex.sleepstories.domain.playtimer.Time
import com.jalromex.sleepstories.domain.playtimer.toStringFormat
import common.SessionState
import components.BottomActionButton
import components.GlobalLoader
import components.TaggedTextButton
import java.time.LocalTime
import j3.E
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow
import modifiers.clickableArea
import modifiers.screenBackground
import notifications.showText
import org.koin.androidx.compose.koinViewModel
import pickers.ScheduleTimePickerDialog
import app.ui.compose.AppTypography
import theme.RowBackgroundColor
import theme.TextColor
import theme.TimeTextColor

/**
 * Draws the whole screen from its parameters alone, so it can be driven without a view model. The
 * start and end times shown in the rows, seeded into the pickers and used in the summary all come
 * from the same two Time values derived below.
 */
@Composable
fun PlayScheduleContent(
    state: SessionState,
    update: PlaySleepTimerUpdate?,
    onBackClick: () -> Unit,
    onStartTimeSelected: (LocalTime) -> Unit,
    onStartTimeConfirmed: (LocalTime) -> Unit,
    onEndTimeSelected: (LocalTime) -> Unit,
    onEndTimeConfirmed: (LocalTime) -> Unit,
    onToggleSchedule: () -> Unit,
    messageFlow: SharedFlow<PlayScheduleViewModel.PlayScheduleMessage>
) {
    val context = LocalContext.current
    val resources = LocalResources.current
    // With update null or carrying no start time, the start falls back to 21:00, and on the next
    // line the end falls back to 6:00. This means the rows and pickers always have a time to show,
    // even before any schedule has loaded.
    val startTime = Time(update?.startTime?.hours ?: 21, update?.startTime?.minutes ?: 0)
    val endTime = Time(update?.endTime?.hours ?: 6, update?.endTime?.minutes ?: 0)

    // Because it is keyed on Unit, this collector starts once when the content enters composition
    // and runs until it leaves. A later recomposition with a different messageFlow does not
    // restart it, and the context and resources it uses are the ones captured on that first run.
    LaunchedEffect(Unit) {
        messageFlow.collect {
            // The when is an expression with no else branch, so every PlayScheduleMessage value
            // needs its own branch, and a new message kind will not compile until a string is
            // mapped here. ERROR maps to the generic network error text, while the two time errors
            // each have their own string.
            showText(
                context, when (it) {
                    PlayScheduleViewModel.PlayScheduleMessage.ENABLED -> resources.getString(R.string.play_schedule_enabled)
                    PlayScheduleViewModel.PlayScheduleMessage.DISABLED -> resources.getString(R.string.play_schedule_disabled)
                    PlayScheduleViewModel.PlayScheduleMessage.ERROR -> resources.getString(R.string.network_error)
                    PlayScheduleViewModel.PlayScheduleMessage.START_TIME_ERROR -> resources.getString(R.string.play_schedule_invalid_start_time)
                    PlayScheduleViewModel.PlayScheduleMessage.END_TIME_ERROR -> resources.getString(R.string.play_schedule_invalid_end_time)
                }, -1
            )
        }
    }

    // The pickers are rebuilt on each composition, seeded with the current times.
    val startTimePicker = ScheduleTimePickerDialog(
        context,
        { onStartTimeSelected(it) },
        { onStartTimeConfirmed(it) },
        startTime.hours,
        startTime.minutes
    )
    // Like the start picker, this one takes two callbacks, passed in the order selected then
    // confirmed. The screen forwards them to separate view model methods, so either may change
    // state.
    val endTimePicker = ScheduleTimePickerDialog(
        context,
        { onEndTimeSelected(it) },
        { onEndTimeConfirmed(it) },
        endTime.hours,
        endTime.minutes
    )

    Box(modifier = Modifier.fillMaxSize().screenBackground()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 57 dp header box stacks the back button at the start edge and the title centred
            // across the full width. The title therefore stays centred on the screen no matter how
            // wide the button is.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 30.dp)
                    .height(57.dp)
                    .fillMaxWidth()
            ) {
                BottomActionButton(modifier = Modifier.align(Alignment.CenterStart), onClick = { onBackClick() })
                Text(
                    text = stringResource(id = R.string.play_schedule_title),
                    modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                    color = TextColor,
                    textAlign = TextAlign.Center,
                    style = AppTypography.headlineLarge
                )
            }

            Text(
                text = stringResource(id = R.string.play_schedule_description),
                modifier = Modifier.padding(start = 40.dp, top = 0.dp, end = 40.dp, bottom = 0.dp).wrapContentSize(),
                color = TextColor,
                textAlign = TextAlign.Center,
                style = AppTypography.titleSmall
            )

            Box(modifier = Modifier.fillMaxSize()) {
                // LOADING replaces the whole editor with a centred loader. ERROR and FINISHED both
                // show the editor, so after a failed load the rows stay usable with whatever times
                // are current, for example the 21:00 and 6:00 defaults.
                when (state) {
                    SessionState.LOADING -> GlobalLoader(Modifier.align(Alignment.Center))
                    SessionState.ERROR, SessionState.FINISHED -> {
                        Column(modifier = Modifier.fillMaxSize()) {
                            // Tapping anywhere on this row opens the start-time picker. The 90 dp
                            // top padding sets the editor apart from the description above.
                            Row(
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 90.dp, end = 0.dp, bottom = 0.dp)
                                    .fillMaxWidth()
                                    .background(RowBackgroundColor, RectangleShape)
                                    .clickableArea(onClick = { startTimePicker.show() }),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = R.string.play_off),
                                    modifier = Modifier.padding(20.dp),
                                    color = TextColor,
                                    textAlign = TextAlign.Start,
                                    style = AppTypography.headlineLarge
                                )
                                // toStringFormat may return null, in which case the row shows an
                                // empty string. Otherwise the formatted time is lowercased using
                                // the device's default locale.
                                Text(
                                    text = startTime.toStringFormat()?.lowercase(Locale.getDefault()) ?: "",
                                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                                    color = TimeTextColor,
                                    style = AppTypography.displayLarge
                                )
                            }
                            // With zero padding all round, this end-time row sits directly under
                            // the start row, and tapping it opens the end-time picker.
                            Row(
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                    .fillMaxWidth()
                                    .background(RowBackgroundColor, RectangleShape)
                                    .clickableArea(onClick = { endTimePicker.show() }),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The label here aligns with TextAlign.Left while the start row
                                // uses TextAlign.Start, so the two labels differ in right-to-left
                                // layouts.
                                Text(
                                    text = stringResource(id = R.string.play_on),
                                    modifier = Modifier.padding(20.dp),
                                    color = TextColor,
                                    textAlign = TextAlign.Left,
                                    style = AppTypography.headlineLarge
                                )
                                Text(
                                    text = endTime.toStringFormat()?.lowercase(Locale.getDefault()) ?: "",
                                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                                    color = TimeTextColor,
                                    style = AppTypography.displayLarge
                                )
                            }

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // The summary names both times only when update reports enabled as
                                // true; a null update and enabled false both show the not-set
                                // text. Here the times are lowercased with Locale.ROOT rather than
                                // the device locale used in the rows above.
                                Text(
                                    text = if (update?.enabled == true) {
                                        stringResource(
                                            id = R.string.play_schedule_set_times,
                                            startTime.toStringFormat().toString().lowercase(Locale.ROOT),
                                            endTime.toStringFormat().toString().lowercase(Locale.ROOT),
                                        )
                                    } else {
                                        stringResource(R.string.play_schedule_not_set)
                                    },
                                    modifier = Modifier.padding(20.dp),
                                    color = TextColor,
                                    fontWeight = FontWeight.E,
                                    textAlign = TextAlign.Center,
                                    style = AppTypography.headlineLarge
                                )
                            }

                            // This box fills the space left under the summary, which lets the
                            // button row below anchor to its bottom edge.
                            Box(modifier = Modifier.fillMaxSize()) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    Column(
                                        modifier = Modifier.align(Alignment.CenterVertically),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The 80 dp bottom padding holds the toggle button that
                                        // far above the bottom of the screen.
                                        Row(
                                            modifier = Modifier
                                                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 80.dp)
                                                .wrapContentHeight(),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The label uses the same condition as the summary, so
                                            // the button offers to cancel only while the schedule
                                            // is enabled. The click goes straight to
                                            // onToggleSchedule, which decides what the toggle
                                            // does.
                                            TaggedTextButton(
                                                onClick = onToggleSchedule, text =
                                                if (update?.enabled == true) {
                                                    stringResource(id = R.string.cancel_schedule)
                                                } else {
                                                    stringResource(id = R.string.set_schedule)
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Binds the content to a PlayScheduleViewModel provided by Koin. The view model and lifecycle
 * owner parameters default from the composition, so a caller can pass its own instead.
 */
@Composable
fun PlayScheduleScreen(
    viewModel: PlayScheduleViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onBackClicked: () -> Unit
) {
    // Keyed on the lifecycle owner, this adds a fresh observer from resumeObserver on entry.
    // onDispose removes it when the screen leaves composition and also before a new owner replaces
    // the old one, so the observer never stays attached to a lifecycle the screen no longer uses.
    DisposableEffect(lifecycleOwner) {
        val observer = viewModel.resumeObserver()
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Starting at FINISHED rather than LOADING means the editor is drawn at once, with the default
    // times, before loadStateFlow first emits. Collection pauses while the lifecycle is below
    // STARTED.
    val state by viewModel.loadStateFlow.collectAsStateWithLifecycle(initialValue = SessionState.FINISHED)

    // The update stays null until scheduleStateFlow emits. That null is what makes the content
    // fall back to 21:00 and 6:00 and show the not-set label and the set-schedule button.
    val update by viewModel.scheduleStateFlow.collectAsStateWithLifecycle(initialValue = null)

    // Callbacks are bound as method references, so the content never holds the view model itself,
    // and toastFlow supplies the messages the content's collector turns into notices.
    PlayScheduleContent(
        state = state,
        update = update,
        onBackClick = onBackClicked,
        onStartTimeSelected = viewModel::selectStartTime,
        onStartTimeConfirmed = viewModel::confirmStartTime,
        onEndTimeSelected = viewModel::selectEndTime,
        onEndTimeConfirmed = viewModel::confirmEndTime,
        onToggleSchedule = viewModel::toggleSchedule,
        messageFlow = viewModel.toastFlow,
    )
}
