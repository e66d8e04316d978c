/*
 * A Compose screen that holds the typed answer in local state and leaves every decision to its two
 * callbacks; it neither validates the text nor closes itself.
 */
package com.jalromex.sleepstories.ui.parentalgate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalromex.sleepstories.R
import theme.AppColors

/**
 * The parental gate: a grown-up types their year of birth. Continue hands the text to
 * parentalTextCallback, which checks it; the close button calls parentalGateResetCodeCallback.
 */
@Composable
fun ParentalGateScreen(
    parentalTextCallback: (String) -> Unit,
    parentalGateResetCodeCallback: () -> Unit,
) {
    // Starts empty and survives recomposition; each keystroke replaces it with the field's new
    // text.
    var solution by remember { mutableStateOf("") }
    // Box overlaps its children, so the close button is pinned top-right and the prompt column is
    // centred independently of it.
    Box(modifier = Modifier.fillMaxSize().background(AppColors.Background)) {
        IconButton(
            onClick = parentalGateResetCodeCallback,
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
        ) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = AppColors.TitleText)
        }
        // spacedBy puts 16 dp between the title, the prompt, the field and the button.
        Column(
            modifier = Modifier.align(Alignment.Center).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(R.string.parental_gate_title), color = AppColors.TitleText, fontSize = 24.sp)
            Text(stringResource(R.string.parental_gate_year_of_birth), color = AppColors.TextDefault)
            // The number keyboard is only a hint and the field accepts any text, so empty or
            // non-digit input can reach the callback.
            OutlinedTextField(
                value = solution,
                onValueChange = { solution = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // Passes the text exactly as typed, untrimmed; pressing with nothing typed passes an
            // empty string.
            Button(onClick = { parentalTextCallback(solution) }) {
                Text(stringResource(R.string.parental_gate_continue))
            }
        }
    }
}
