/*
 * Provides two single-line text inputs that keep their own text in remembered state and push each
 * accepted change out through onTextChanged. FilterTextField seeds itself from non-empty
 * initialText, drops edits over maxLength and runs an optional validator on each edit to drive its
 * error outline. It can also take values from autofill. SearchInputField is seeded once from a
 * non-empty query, reports focus changes, clears on its close icon, fires onSearch from the
 * keyboard's search key and tints its background by focus and content. Seeding calls onTextChanged
 * during composition, so callers see the starting text without any user edit.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTheme

@Composable
fun FilterTextField(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 20.dp,
    verticalPadding: Dp = 20.dp,
    initialText: String = "",
    label: String,
    placeholder: String,
    isPassword: Boolean = false,
    validator: ((String) -> Boolean)?,
    keyboardType: KeyboardType,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    autofillType: AutofillType? = null,
    imeAction: ImeAction = ImeAction.Default,
    maxLength: Int = 255,
    onTextChanged: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Starts at initialText; remember keeps this first value, so later changes to initialText are
    // not picked up.
    val cachedValue = remember { mutableStateOf(initialText) }
    val showHint = remember { mutableStateOf(true) }
    // Holds the validation result rather than focus: a length is never negative, so it starts
    // false and then takes each validator result, which is false whenever validator is null.
    val isFocused = remember { mutableStateOf(cachedValue.value.length < 0) }
    // One-shot flag for the seeding block below.
    val labelModifier = remember { mutableStateOf(true) }
    val errorModifier = remember { mutableStateOf(false) }
    // Drives isError; only onValueChange sets it, so seeded or autofilled text never shows the
    // error outline.
    val error = remember { mutableStateOf(false) }
    // Reports and validates the initial text once
    if (labelModifier.value && cachedValue.value != "") {
        // Runs during composition, so onTextChanged fires before any edit; for example,
        // initialText "abc" reports "abc" once.
        onTextChanged(cachedValue.value)
        isFocused.value = validator?.invoke(cachedValue.value) ?: false
        if (isFocused.value) {
            showHint.value = true
        }
        // With an empty initialText the flag stays true, so this block instead runs on the first
        // recomposition after the text becomes non-empty.
        labelModifier.value = false
    }
    // When an autofill type is given, a filled value is stored, reported and validated like typed
    // text, but without the maxLength check and without touching error.
    val fieldModifier = if (autofillType != null) {
        modifier.autofill(
            autofillTypes = listOf(autofillType),
            onFill = { filled ->
                cachedValue.value = filled
                onTextChanged(filled)
                isFocused.value = validator?.invoke(filled) ?: false
            }
        )
    } else modifier
    AppTheme {
        // onFocusChange gets only the field's isFocused flag; the Done key hides the software
        // keyboard, and isPassword masks the display without changing the stored text.
        OutlinedTextField(
            value = cachedValue.value,
            onValueChange = { value ->
                if (value.length <= maxLength) {
                    cachedValue.value = value
                    onTextChanged(value)
                    isFocused.value = validator?.invoke(value) ?: false
                    // The error outline shows only when a validator exists and rejects the text; a
                    // null validator never shows it.
                    error.value = validator != null && !isFocused.value
                }
            },
            modifier = fieldModifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .onFocusChanged { onFocusChange(it.isFocused) },
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            isError = error.value,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            singleLine = true
        )
    }
}

@Composable
fun SearchInputField(
    modifier: Modifier,
    query: String?,
    hintText: String,
    onTextChanged: (String) -> Unit,
    onFocused: () -> Unit,
    onUnfocused: () -> Unit,
    onCancel: () -> Unit,
    onSearch: () -> Unit,
    state: SearchLoadState
) {
    val focusRequester = FocusRequester()
    val keyboardController = LocalSoftwareKeyboardController.current
    val fieldFocusRequester = remember { FocusRequester() }
    // Starts empty whatever query is; the seeding block below fills it.
    val cachedValue = remember { mutableStateOf("") }
    // Mirrors the field's focus and, together with the text, chooses the background colour.
    val showHint = remember { mutableStateOf(false) }
    // One-shot flag: once a non-empty query has seeded the field, later query values are ignored.
    val shouldNavigate = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    if (!query.isNullOrEmpty() && !shouldNavigate.value) {
        cachedValue.value = query
        // For example, query "rain" puts "rain" in the field and reports it during composition; a
        // later query "sea" changes nothing.
        onTextChanged(cachedValue.value)
        shouldNavigate.value = true
    }
    Column(
        modifier = Modifier.padding(end = 20.dp)
    ) {
        // Every edit is stored and reported with no length limit; the Search key calls onSearch
        // first and then hides the keyboard.
        TextField(
            value = cachedValue.value,
            onValueChange = { value ->
                cachedValue.value = value
                onTextChanged(value)
            },
            modifier = modifier
                .testTag("searchInputTextField")
                .focusRequester(fieldFocusRequester)
                .onFocusChanged { focusState ->
                    showHint.value = focusState.isFocused
                    // Focus changes are reported both ways, so callers get onFocused or
                    // onUnfocused each time focus moves.
                    if (focusState.isFocused) onFocused() else onUnfocused()
                },
            readOnly = false,
            textStyle = MaterialTheme.typography.body1,
            placeholder = { Text(hintText) },
            leadingIcon = {
                IconButton(onClick = {
                    cachedValue.value = ""
                    focusManager.clearFocus()
                    onCancel()
                }) {
                    // The close icon clears the text, drops focus and calls onCancel; it does not
                    // report the empty text through onTextChanged.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusRequester.freeFocus() },
                onSearch = {
                    onSearch()
                    keyboardController?.hide()
                }
            ),
            singleLine = true,
            shape = RoundedCornerShape(29),
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                backgroundColor = if (!showHint.value && cachedValue.value.isEmpty()) {
                    // Idle colour only when the field is unfocused and empty; an unfocused field
                    // holding "rain" still uses the active colour.
                    AppColors.SearchFieldIdle
                } else {
                    AppColors.SearchFieldActive
                },
                cursorColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                leadingIconColor = Color.White
            )
        )
    }
}
