/*
 * Offers a one-line text field for the forms, plus two entry points that call it with fewer
 * options. ValidatedInputField keeps no text of its own: the caller passes the text in as input,
 * gets each edit cut to maxLength, and must pass it back for it to show. The validator runs on
 * every recomposition and sets both the error outline and the note line under the field.
 * contentTypeOf turns AutofillType values into the semantics ContentType the field exposes for
 * autofill. TextInputField keeps a local copy of the text, while ParentalGateInputField holds no
 * state.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The autofill content type of the kinds of value the forms ask for. */
@OptIn(ExperimentalComposeUiApi::class)
private fun contentTypeOf(autofillType: AutofillType?): ContentType? = when (autofillType) {
    // Only these five kinds map. Every other AutofillType, and null, gives null, which leaves the
    // field with no autofill content type.
    AutofillType.EmailAddress -> ContentType.EmailAddress
    AutofillType.Password -> ContentType.Password
    AutofillType.NewPassword -> ContentType.NewPassword
    AutofillType.PersonFirstName -> ContentType.PersonFirstName
    AutofillType.PersonLastName -> ContentType.PersonLastName
    else -> null
}

/**
 * A one-line text field of the sign-in forms. [input] shows in it, [hint] while it is empty;
 * each edit, cut to [maxLength] characters, goes to [onInputChange]. A non-empty input that
 * [validator] rejects shows [errorMessage] under the field, otherwise [subtitle] shows there.
 * The keyboard's action key calls [onImeAction]; with [autoFocus] the field takes focus when it
 * first shows.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ValidatedInputField(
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
    // remember keeps one FocusRequester across recompositions, so the one the effect below asks
    // for focus is the one attached to the field.
    val focusRequester = remember { FocusRequester() }
    // Empty input never counts as an error, so a blank form starts clean. For example, with a
    // validator that checks for "@": "" shows no error, "ab" shows the error, and "a@b" shows
    // none.
    val showError = input.isNotEmpty() && !validator(input)
    val contentType = contentTypeOf(autofillType)
    Column(modifier = modifier) {
        // take(maxLength) cuts each edit: with maxLength 4, pasting "123456" sends "1234", and the
        // default Int.MAX_VALUE cuts nothing. isPassword masks the text and replaces keyboardType
        // with Password. onAny sends every action key (Done, Next, Search and so on) to
        // onImeAction, whatever imeAction is set to.
        OutlinedTextField(
            value = input,
            onValueChange = { onInputChange(it.take(maxLength)) },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .semantics { if (contentType != null) this.contentType = contentType },
            readOnly = readOnly,
            singleLine = true,
            placeholder = { Text(text = hint) },
            isError = showError,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = if (isPassword) KeyboardType.Password else keyboardType,
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(onAny = { onImeAction() }),
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.textPrimary,
                unfocusedTextColor = AppColors.textPrimary,
                focusedBorderColor = AppColors.accent,
                unfocusedBorderColor = AppColors.CarbonLight,
                focusedPlaceholderColor = AppColors.CarbonLight,
                unfocusedPlaceholderColor = AppColors.CarbonLight,
            ),
        )
        // The error message replaces the subtitle rather than adding to it. The error shows in the
        // accent colour and the subtitle in textPrimary. With no error and a null subtitle, no
        // note line is drawn.
        val note = if (showError) errorMessage else subtitle
        if (note != null) {
            Text(
                text = note,
                color = if (showError) AppColors.accent else AppColors.textPrimary,
                modifier = Modifier.padding(start = 12.dp, top = 4.dp),
            )
        }
    }
    // LaunchedEffect(Unit) runs once while the field stays in composition. It runs after
    // composition is applied, when the focusRequester modifier is already attached, so focus is
    // asked for when the field first shows and not on each recomposition.
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/** The text field of the sign-in forms ([ValidatedInputField]), as the log-in screen calls it. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ParentalGateInputField(
    modifier: Modifier = Modifier,
    onImeAction: () -> Unit,
    input: String,
    hint: String,
    errorMessage: String,
    isPassword: Boolean = false,
    validator: (String) -> Boolean,
    imeAction: ImeAction = ImeAction.Done,
    autofillType: AutofillType? = null,
    onInputChange: (String) -> Unit,
    autoFocus: Boolean = false,
) {
    // Every option not passed keeps ValidatedInputField's default: editable, a plain text
    // keyboard, no capitalisation, no length limit and no subtitle.
    ValidatedInputField(
        modifier = modifier,
        onImeAction = onImeAction,
        input = input,
        hint = hint,
        errorMessage = errorMessage,
        isPassword = isPassword,
        validator = validator,
        autofillType = autofillType,
        imeAction = imeAction,
        onInputChange = onInputChange,
        autoFocus = autoFocus,
    )
}

/** The text field of the sign-in forms ([ValidatedInputField]), as the account screen calls it. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    value: String,
    hint: String,
    errorMessage: String,
    isValid: (String) -> Boolean,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    autofillType: AutofillType? = null,
    imeAction: ImeAction = ImeAction.Done,
    maxLength: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit,
) {
    // The account screen hands in the user's value once; the field keeps what is typed from there.
    var text by remember(value) { mutableStateOf(value) }
    // The action key does nothing here and the field never takes focus by itself. Each edit
    // updates the local text first, so the field shows what was typed even if the screen ignores
    // onValueChange. If the screen passes a different value, remember(value) starts the text again
    // from that value.
    ValidatedInputField(
        modifier = modifier,
        onImeAction = {},
        input = text,
        hint = hint,
        errorMessage = errorMessage,
        validator = isValid,
        keyboardType = keyboardType,
        capitalization = capitalization,
        autofillType = autofillType,
        imeAction = imeAction,
        maxLength = maxLength,
        onInputChange = { text = it; onValueChange(it) },
    )
}
