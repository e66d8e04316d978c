// Adapter: c1.q_2 stands for androidx.compose.material3.AndroidAlertDialog_androidKt; `a` is
// AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
// containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation,
// properties) without an icon, called with the caller's Composer. A null, 0L or 0f argument takes
// AlertDialog's default.
package c1

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

object q_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        onDismissRequest: () -> Unit,
        confirmButton: Any,
        modifier: Modifier?,
        dismissButton: Any?,
        title: Any?,
        text: Any?,
        shape: Shape?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        properties: DialogProperties?,
        composer: Composer,
        changed: Int,
    ) {
        // Color.Transparent packs to 0L, so a transparent colour passed here gets
        // AlertDialogDefaults' colour instead; likewise a tonalElevation of 0f gets
        // AlertDialogDefaults.TonalElevation rather than 0.dp.
        fun color(packed: Long, default: Color) = if (packed == 0L) default else Color(packed.toULong())
        val content: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = confirmButton as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                dismissButton = dismissButton as (@Composable () -> Unit)?,
                title = title as (@Composable () -> Unit)?,
                text = text as (@Composable () -> Unit)?,
                shape = shape ?: AlertDialogDefaults.shape,
                containerColor = color(containerColor, AlertDialogDefaults.containerColor),
                iconContentColor = color(iconContentColor, AlertDialogDefaults.iconContentColor),
                titleContentColor = color(titleContentColor, AlertDialogDefaults.titleContentColor),
                textContentColor = color(textContentColor, AlertDialogDefaults.textContentColor),
                tonalElevation = if (tonalElevation == 0f) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
                properties = properties ?: DialogProperties(),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
