/*
 * Builds a profile onboarding screen on a black panel with rounded top corners: a name field under
 * a label, a fading accent line, a month-and-year picker and a row of action buttons with an
 * optional caption. The screen keeps no state of its own: the name, month and enabled flags come
 * in as parameters, and every edit or tap goes back out through the callbacks. NameAndAgeSettings
 * supplies the paddings and spacings shared by the pieces. A null config shows empty label texts.
 */
package app.onboarding

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.colors.withAlpha
import app.ui.components.ButtonStyle
import app.ui.components.ContainedButton
import app.ui.compose.AppColors
import app.ui.layout.isTablet
import app.ui.layout.thenIf
import app.ui.onboarding.DatePicker
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.AvatarAndAgeSelectionScreenConfig
import java.time.YearMonth

/**
 * Draws a 2dp accent line that fades to transparent at both ends; the padding comes before the
 * background, so the line is inset 20dp on each side.
 */
@Composable
fun GradientBackground() {
    Box(
        modifier =
            Modifier
                .height(2.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(
                    brush =
                        Brush.horizontalGradient(
                            colors =
                                listOf(
                                    AppColors.Accent.copy(alpha = 0f),
                                    AppColors.Accent,
                                    AppColors.Accent.copy(alpha = 0f),
                                ),
                        ),
                ),
    )
}

/**
 * Lays out the name, date and button sections between weighted spacers, and passes each callback
 * straight through to the child that raises it.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun AvatarAndAgeScreen(
    modifier: Modifier,
    month: YearMonth,
    nameAndAgeSettings: NameAndAgeSettings,
    config: AvatarAndAgeSelectionScreenConfig?,
    onNameChanged: (String) -> Unit,
    name: String,
    isEditing: Boolean,
    profileCount: Int,
    continueEnabled: Boolean,
    onContinueClicked: () -> Unit,
    onDeleteProfileClicked: () -> Unit,
    onDateSelected: (YearMonth) -> Unit,
) {
    // The order of the modifiers matters: the outer horizontal padding and the system-bar inset
    // come first, then the clip and the black background, then a 20dp inner padding inside the
    // panel. Tablets get the navigation bar inset and phones the status bar inset.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = nameAndAgeSettings.horizontalPadding)
                .thenIf(isTablet()) { navigationBarsPadding() }
                .thenIf(!isTablet()) { statusBarsPadding() }
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.Black)
                .padding(horizontal = 20.dp),
    ) {
        // The weights 0.6, 0.7 and 0.7 split the leftover height. For example, with 200dp free
        // this gives 200 × 0.6 / 2.0 = 60dp above the name and 70dp for each of the two other
        // gaps.
        Spacer(Modifier.weight(0.6f))

        // Name section
        Column {
            SubtitleText(nameAndAgeSettings, config?.nameAndAgeLabel ?: "")
            NameInputField(onNameChanged, name)
            GradientBackground()
        }

        Spacer(Modifier.weight(0.7f))

        // Age selection
        Column {
            // A fixed gap from the settings is added above the picker, on top of the weighted
            // spacer.
            Spacer(Modifier.height(nameAndAgeSettings.datePickerTopSpacing))
            DatePicker(nameAndAgeSettings, month, onDateSelected)
        }

        Spacer(Modifier.weight(0.7f))

        // This is called inside this Column's scope, which its ColumnScope receiver requires.
        ContinueAndDeleteButtons(
            nameAndAgeSettings = nameAndAgeSettings,
            underButtonLabel = config?.underButtonLabel ?: "",
            continueEnabled = continueEnabled,
            isEditing = isEditing,
            profileCount = profileCount,
            onContinueClicked = onContinueClicked,
            onDeleteProfileClicked = onDeleteProfileClicked,
        )
    }
}

/**
 * Shows the primary button, which reads "Save" while editing and "Continue" otherwise, with a
 * secondary delete button beside it when allowed. The caption below is shown only when it is
 * non-empty.
 */
@Composable
fun ColumnScope.ContinueAndDeleteButtons(
    nameAndAgeSettings: NameAndAgeSettings,
    underButtonLabel: String,
    continueEnabled: Boolean,
    isEditing: Boolean,
    profileCount: Int,
    onContinueClicked: () -> Unit,
    onDeleteProfileClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Deleting is only offered while editing and when another profile remains
            val showDeleteButton = isEditing && profileCount > 1
            // When both buttons share the row, each gets zero content padding. Otherwise null is
            // passed on to ContainedButton.
            val contentPadding = if (showDeleteButton) PaddingValues(0.dp) else null
            if (showDeleteButton) {
                // wrapContentWidth keeps the delete button at its natural width, so the primary
                // button can take the remaining space.
                Box(modifier = Modifier.wrapContentWidth()) {
                    ContainedButton(
                        modifier = Modifier,
                        style = ButtonStyle.SECONDARY,
                        enabled = true,
                        text = stringResource(R.string.delete_profile),
                        onClick = onDeleteProfileClicked,
                        testTag = "buttonSignup",
                        showArrowOnRight = true,
                        contentPadding = contentPadding,
                    )
                }
            }
            // With the delete button present, weight(1f) makes the primary button fill the rest of
            // the row. Without it, the button keeps its natural width and SpaceEvenly centres it.
            val modifier = if (showDeleteButton) Modifier.weight(1.0f) else Modifier
            // The arrow on the right is shown only in the two-button layout.
            ContainedButton(
                modifier = modifier,
                style = ButtonStyle.PRIMARY,
                enabled = continueEnabled,
                text = if (isEditing) stringResource(R.string.save) else stringResource(R.string.continue_text),
                onClick = onContinueClicked,
                testTag = "buttonSignup",
                showArrowOnRight = showDeleteButton,
                contentPadding = contentPadding,
            )
        }
        // When a caption is shown, the gap above it is this spacer plus the caption's top padding,
        // so labelSpacing counts twice. For example, 8dp becomes a 16dp gap. With no caption, only
        // the spacer remains.
        Spacer(Modifier.height(nameAndAgeSettings.labelSpacing))
        // An empty caption adds no Text at all, and a long caption is cut to one line.
        underButtonLabel.takeIf { it.isNotEmpty() }?.let { label ->
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth().padding(top = nameAndAgeSettings.labelSpacing),
                color = AppColors.Accent,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Fixed space below the buttons, after the optional caption.
        Spacer(Modifier.height(nameAndAgeSettings.bottomSpacing))
    }
}

/**
 * Single-line, centred name field in the accent colour on black. All of its indicator lines are
 * transparent, so the gradient line drawn below it in AvatarAndAgeScreen is the only rule under
 * the field.
 */
@Composable
fun NameInputField(
    onNameChanged: (String) -> Unit,
    name: String,
) {
    // Capitalises each word, shows a text keyboard and offers a Done action.
    val keyboardOptions =
        KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        )
    // remember keyed on onNameChanged keeps the same onValueChange lambda across recompositions
    // and makes a new one only when the callback changes.
    TextField(
        value = name,
        modifier = Modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.headlineMedium.copy(textAlign = TextAlign.Center),
        colors =
            TextFieldDefaults.textFieldColors(
                textColor = AppColors.Accent,
                backgroundColor = Color.Black,
                cursorColor = AppColors.Accent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = withAlpha(0.5f, AppColors.Accent),
            ),
        onValueChange = remember(onNameChanged) { { newName: String -> onNameChanged(newName) } },
        placeholder = { Text(text = stringResource(R.string.name_hint)) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}

/**
 * Shows the label full-width and centred in the accent colour, using labelLarge.
 */
@Composable
fun SubtitleText(
    settings: NameAndAgeSettings,
    text: String,
) {
    // The configured label may contain HTML markup
    Text(
        text = AnnotatedString.fromHtml(text),
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.Accent,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}
