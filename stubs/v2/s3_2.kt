// Adapter: v2.s3_2 stands for androidx.compose.ui.platform.TestTagKt.
package v2

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object s3_2 {
    /** testTag(tag) */
    @JvmStatic
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
