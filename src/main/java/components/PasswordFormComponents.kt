package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

// The shared components under the names the set-new-password screen calls them by.

/** The button styles (app.ui.components.ButtonStyle). */
typealias ButtonType = app.ui.components.ButtonStyle

/** The back arrow (app.ui.components.BackButton). */
@Composable
fun SleepStoriesBackNavigationButton(modifier: Modifier, onClick: () -> Unit) {
    BackButton(modifier, onClick)
}

/** The loading spinner (app.ui.components.LoadingIndicator). */
@Composable
fun LoadingSection(modifier: Modifier) {
    LoadingIndicator(modifier)
}

/** The one-button message dialog (MessageDialog), shown while [showAlert] holds. */
@Composable
fun PopUpDialog(showAlert: Boolean, title: String, positiveButtonTextString: String, onPositiveButtonClicked: () -> Unit) {
    MessageDialog(showAlert, title, positiveButtonTextString, onPositiveButtonClicked)
}

/** The app's text button (AppButton). */
@Composable
fun SleepStoriesButton(
    modifier: Modifier,
    type: ButtonType,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
    testTag: String,
) {
    AppButton(modifier = modifier, style = type, enabled = enabled, text = text, onClick = onClick, tag = testTag)
}

/** The validated text field of the sign-in forms (InputField). */
@Composable
fun SleepStoriesTextField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    errorText: String,
    isPassword: Boolean,
    autofillType: AutofillType?,
    onImeAction: () -> Unit,
    isValid: (String) -> Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    maxLength: Int,
    onValueChange: (String) -> Unit,
) {
    InputField(
        modifier = modifier,
        onImeAction = onImeAction,
        input = value,
        hint = placeholder,
        errorMessage = errorText,
        isPassword = isPassword,
        validator = isValid,
        keyboardType = keyboardType,
        autofillType = autofillType,
        imeAction = imeAction,
        maxLength = maxLength,
        onInputChange = onValueChange,
    )
}
