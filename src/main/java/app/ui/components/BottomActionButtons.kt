/*
 * Small button composables for the bottom of a screen. Two wrappers place ContainedButton or
 * ButtonContainer inside AppTheme, so they get the app theme wherever they are used. A square
 * close button draws the close icon and calls onClick when tapped.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import theme.AppTheme

@Composable
fun BottomActionButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  AppTheme {
    ContainedButton(modifier = modifier, onClick = onClick)
  }
}

/**
 * Unlike BottomActionButton, modifier has no default here, so callers must pass one.
 */
@Composable
fun ActionButtonBar(
  modifier: Modifier,
  onClick: () -> Unit,
) {
  AppTheme {
    ButtonContainer(modifier, onClick)
  }
}

@Composable
fun CloseButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  // One value sets both width and height, which keeps the tap area a 57 dp square with the icon
  // centred in it.
  val closeSize = 57.dp
  Row(
    modifier = modifier
      .testTag("closeButton")
      .width(closeSize)
      .height(closeSize)
      .clickable(onClick = onClick),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = stringResource(R.string.close),
      modifier = Modifier,
    )
  }
}
