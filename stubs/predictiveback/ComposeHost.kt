// Adapter: predictiveback.ComposeHost stands for androidx.activity.compose.ComponentActivityKt
// (setContent on a ComponentActivity).
package predictiveback

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

object ComposeHost {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) =
        activity.setContent(content = content)
}
