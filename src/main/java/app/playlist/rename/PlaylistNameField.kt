/*
 * Draws a title, a single-line name field and a hint label under it, and keeps the typed name in
 * its own remembered state. Each edit is cut to MAX_NAME_LENGTH before it is stored and passed to
 * onTextChanged, so the caller never receives a longer name. The error outline is worked out again
 * from passFunction on every recomposition. The focus requester is remembered and handed back to
 * the caller.
 */
package app.playlist.rename

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import theme.AppColors

/** Longest playlist name the field takes (the label says "30 characters max"). */
private const val MAX_NAME_LENGTH = 30

/**
 * The playlist-name field of the create and rename screens: [title] above the field, [label]
 * under it. Each accepted edit goes to [onTextChanged]; [passFunction] marks a name that can't be
 * saved. Returns the field's focus requester, so the screen can focus it.
 */
@Composable
fun PlaylistNameContent(
    label: String,
    title: String,
    initialName: String,
    passFunction: (String) -> Boolean,
    onTextChanged: (String) -> Unit,
): FocusRequester {
    // Remembered, so every recomposition returns the same requester the field is bound to.
    val focusRequester = remember { FocusRequester() }
    // Seeded only on the first composition, so a later initialName does not replace what the user
    // typed.
    var name by remember { mutableStateOf(initialName) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = title, color = AppColors.textPrimary)
        // Pasting 35 characters keeps the first 30, and onTextChanged gets those 30 rather than
        // the raw input. isError checks the stored name, so an invalid name shows as an error as
        // soon as the field is drawn.
        OutlinedTextField(
            value = name,
            onValueChange = {
                name = it.take(MAX_NAME_LENGTH)
                onTextChanged(name)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).focusRequester(focusRequester),
            singleLine = true,
            isError = !passFunction(name),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.textPrimary,
                unfocusedTextColor = AppColors.textPrimary,
                focusedBorderColor = AppColors.accent,
                unfocusedBorderColor = AppColors.CarbonLight,
            ),
        )
        // The label sits under the field, indented 12 dp to line up with the field's inner text.
        Text(
            text = label,
            color = AppColors.CarbonLight,
            modifier = Modifier.padding(start = 12.dp, top = 4.dp),
        )
    }
    // Focus can only be requested through it once the field has been composed and the requester is
    // attached.
    return focusRequester
}
