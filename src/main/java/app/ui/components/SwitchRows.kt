/*
 * A labelled switch row that keeps its on/off state itself, starting from checked. Only the label
 * can be tapped. Each tap flips the local state and reports the new value through onCheckedChange,
 * while the switch only shows the state.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
@JvmName("SwitchRow")
fun SwitchRow(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    textColor: Color,
    textStyle: TextStyle,
    colors: SwitchColors,
) {
    // The state survives recomposition and is set from checked only once. After the first
    // composition, the row holds the current value rather than the caller's argument.
    val checked = remember { mutableStateOf(checked) }
    Row(modifier) {
        // The switch is disabled, so touching it never calls onCheckedChange. The state changes
        // only through the label below, and that path notifies the caller.
        Switch(
            checked = checked.value,
            onCheckedChange = { value ->
                checked.value = value
                onCheckedChange(value)
            },
            modifier = Modifier.offset(x = (-12).dp).align(Alignment.CenterVertically),
            enabled = false,
            colors = colors,
        )
        // Tapping the label toggles the local switch state
        Text(
            text = text,
            modifier = Modifier
                .clickable { checked.value = !checked.value; onCheckedChange(checked.value) }
                .align(Alignment.CenterVertically)
                .padding(start = 0.dp),
            color = textColor,
            style = textStyle,
        )
    }
}
