package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import app.ui.components.ButtonStyle
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** The back arrow at the start of a screen's title bar (app.ui.components.BackButton). */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    app.ui.components.BackButton(modifier, onClick)
}

/** The loading spinner (app.ui.components.LoadingIndicator). */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    app.ui.components.LoadingIndicator(modifier)
}

/** The back arrow at the start of a screen's title bar (app.ui.components.BottomActionButton). */
@Composable
fun BottomActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    app.ui.components.BackButton(modifier, onClick)
}

/** A text button in the style [type] (app.ui.components.ButtonByType). */
@Composable
fun ButtonByType(
    type: ButtonStyle,
    text: String,
    onClick: () -> Unit,
    tag: String,
    modifier: Modifier = Modifier,
) {
    app.ui.components.ButtonByType(modifier, type, text, onClick, tag)
}

/** The close cross (app.ui.components.CloseButton). */
@Composable
fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    app.ui.components.CloseButton(modifier, onClick)
}

/** The loading animation (app.ui.components.GlobalLoader). */
@Composable
fun GlobalLoader(modifier: Modifier = Modifier) {
    app.ui.components.GlobalLoader(modifier)
}

/** A plain text button in the TEXT style (app.ui.components.StyledButton). */
@Composable
fun TaggedTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    testTag: String = "",
) {
    app.ui.components.StyledButton(modifier, ButtonStyle.TEXT, true, text, onClick, testTag)
}

/** The message dialog (app.ui.components.MessageDialog), shown while [show] holds. */
@Composable
fun MessageDialog(
    show: Boolean,
    message: String,
    actionMessage: String,
    onAction: () -> Unit,
) {
    if (show) {
        app.ui.components.MessageDialog(message = message, actionMessage = actionMessage, onAction = onAction)
    }
}

/** The loading animation of the profiles screen (app.ui.components.GlobalLoader). */
@Composable
fun ProfilesLoader(modifier: Modifier = Modifier) {
    app.ui.components.GlobalLoader(modifier)
}

/** The text field of the sign-in forms (app.ui.components.ValidatedInputField). */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    onImeAction: () -> Unit,
    input: String,
    hint: String,
    errorMessage: String,
    isPassword: Boolean = false,
    readOnly: Boolean = false,
    validator: (String) -> Boolean,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    autofillType: AutofillType? = null,
    imeAction: ImeAction = ImeAction.Done,
    maxLength: Int = Int.MAX_VALUE,
    onInputChange: (String) -> Unit,
    subtitle: String? = null,
    autoFocus: Boolean = false,
) {
    app.ui.components.ValidatedInputField(
        modifier, onImeAction, input, hint, errorMessage, isPassword, readOnly, validator, keyboardType,
        capitalization, autofillType, imeAction, maxLength, onInputChange, subtitle, autoFocus,
    )
}
