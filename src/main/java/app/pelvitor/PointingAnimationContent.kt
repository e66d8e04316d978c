/*
 * Shows the pointing drawable with a fixed content description and no size or modifier arguments.
 */
package app.pelvitor

import a3.painterResource
import androidx.compose.runtime.Composable
import com.jalromex.sleepstories.R
import y.Image

// Content of the pointing animation
@Composable
internal fun PointingAnimationContent() {
    Image(
        painter = painterResource(R.drawable.pointing),
        contentDescription = "pointing"
    )
}
