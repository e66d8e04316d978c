/*
 * Composable slot that draws a white-tinted icon from the given drawable resource, labelled for
 * accessibility with the unlock icon string.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.R

internal class UnlockIconSlot(iconRes: Int) {
  val iconRes = iconRes

  @Composable
  operator fun BoxScope.invoke() {
    val icon = painterResource(id = iconRes)
    Icon(
      painter = icon,
      contentDescription = stringResource(id = R.string.unlock_icon),
      modifier = Modifier,
      tint = Color.White,
    )
  }
}
