/*
 * Holds a button label and its text colour and serves as a button's row content, drawing the label
 * in 16 sp Lato. The composable lambda is built once per instance, and invoke passes Compose's
 * scope, composer and change flags to it unchanged.
 */
package app.ui.components

import j3.z

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.latoFamily

class ButtonLabel(
    val label: String,
    val color: Color,
) : Function3<RowScope, Composer, Int, Unit> {
    // The label as a composable lambda; Compose runs it through invoke below.
    private val content: @Composable RowScope.() -> Unit = {
        val textStyle: TextStyle = TextStyle(
            fontFamily = latoFamily,
            fontWeight = j3.c0_2.z,
            fontSize = 16.sp,
        )
        val padding = 20.dp
        Text(
            label,
            Modifier.padding(start = padding, end = padding, bottom = 3.dp).defaultMinSize(),
            color,
            style = textStyle,
        )
    }

    /**
     * The cast relies on a composable RowScope lambda being callable at runtime as a Function3 of
     * scope, Composer and change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (content as Function3<RowScope, Composer, Int, Unit>)(scope, composer, changed)
}
