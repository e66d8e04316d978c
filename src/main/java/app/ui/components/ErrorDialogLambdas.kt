package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import theme.AppColors

// The restart blocks of ErrorDialogs.kt's dialogs are the lambda classes beside this file.
typealias ErrorDialogRestart = SettingsRowContent
typealias DeleteAllDialogRestart = ProgressIndicatorContent
typealias SpaceWarningDialogRestart = ComposableSlotLambda
typealias SomethingWrongDialogRestart = FrameActionLambda
typealias ConfirmationDialogRestart = NamedActionContent

/** The confirm dialog's restart block ([ToggleContent], which takes the OK callback untyped). */
@Suppress("UNCHECKED_CAST")
fun ConfirmDialogRestart(showFilter: Boolean, onOkClicked: (String) -> Unit, onCancelClicked: () -> Unit, changed: Int) =
    ToggleContent(showFilter, onOkClicked as (Any?) -> Any?, onCancelClicked, changed)

/**
 * Runs [content] in the caller's composition with the Composer the lowered caller passed: the
 * content goes in as the composable lambda it compiles to.
 */
private fun runIn(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}

/**
 * The error dialog's content lambda: the lowered caller builds it with the captured values, in
 * [AccountSwitchCard]'s constructor order, and the dialog runs the card's panel.
 */
fun ErrorDialogContent(
    isDuplicateAccount: Boolean,
    message: String,
    canTransfer: Boolean,
    canRetryTransfer: Boolean,
    onTransferClick: () -> Unit,
    showSignIn: Boolean,
    onSignInClick: () -> Unit,
    showContactSupport: Boolean,
    onContactClick: () -> Unit,
): (Composer, Int) -> Unit {
    val card = AccountSwitchCard(
        isDuplicateAccount, message, canTransfer, canRetryTransfer, onTransferClick, showSignIn,
        onSignInClick, showContactSupport, onContactClick
    )
    return { composer, changed -> runIn(composer, changed) { card.Content() } }
}

/** The confirm dialog's panel: an optional text field, then Cancel and OK; OK hands on the text. */
class ConfirmDialogContent(
    private val showFilter: Boolean,
    private val onCancelClicked: () -> Unit,
    private val onOkClicked: (String) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runIn(composer, changed) {
        var text by remember { mutableStateOf("") }
        Surface(color = AppColors.dialogBackground) {
            Column(modifier = Modifier.padding(24.dp)) {
                if (showFilter) {
                    OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true)
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onCancelClicked) { Text(stringResource(R.string.dialog_cancel)) }
                    TextButton(onClick = { onOkClicked(text) }) { Text(stringResource(R.string.dialog_ok)) }
                }
            }
        }
    }
}

/** The confirm dialog's dismiss request: it does nothing, so only the buttons close the dialog. */
class ConfirmDialogDismiss : () -> Unit {
    override fun invoke() = Unit
}

/** The confirmation dialog's one button, labelled [text]; it calls [onConfirm]. */
class ConfirmButtonContent(private val text: String, private val onConfirm: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runIn(composer, changed) {
        TextButton(onClick = onConfirm, modifier = Modifier.testTag("dialogAction")) {
            Text(text = text, color = AppColors.primary)
        }
    }
}

/** A dialog slot that the confirmation dialog leaves empty (kind 0). */
class DialogSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** The confirmation dialog's body text. */
class BodyTextContent(private val body: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runIn(composer, changed) {
        Text(text = body, color = AppColors.textDark)
    }
}

/** The dialog's OK button, tagged [testTag] and labelled [text]; it calls [onClick]. */
fun dialogButton(
    modifier: Modifier?,
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    testTag: String,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runIn(composer, changed) {
    // Bit 2 of defaults leaves enabled at its default, true.
    Button(
        onClick = onClick,
        modifier = (modifier ?: Modifier).testTag(testTag),
        enabled = if (defaults and 4 != 0) true else enabled,
    ) {
        Text(text = text)
    }
}
