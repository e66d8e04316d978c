package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import controls.CloseButton
import theme.AppColors
import theme.AppTextStyles

/** The colour of the dialog message text. */
val dialogMessageColor: Color = AppColors.alpha(51377, 100)

/**
 * A full-screen dialog over the interactive dialog background: the message in a centred panel
 * with an OK button, and a close cross at the top end. Both the cross and OK call [onDelete].
 */
@Composable
fun showDeleteAllDialog(@StringRes message: Int, onDelete: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.interactive_dialog_background),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        CloseButton(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 32.dp, end = 50.dp),
            onClick = onDelete,
        )
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(505.dp, 294.dp)
                .background(Color.White),
        ) {
            Box(modifier = Modifier.fillMaxSize().padding(start = 68.dp, top = 72.dp, end = 68.dp, bottom = 28.dp)) {
                Text(
                    text = stringResource(message),
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                    color = dialogMessageColor,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.dialogMessageStyle,
                )
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Button(onClick = onDelete, modifier = Modifier.testTag("delete all button")) {
                        Text(text = stringResource(R.string.dialog_ok))
                    }
                }
            }
        }
    }
}

/** Tells that there is not enough space on the device; OK calls [onOkTapped]. */
@Composable
fun showSpaceWarningDialog(onOkTapped: () -> Unit) {
    showDeleteAllDialog(R.string.error_space_warning, onOkTapped)
}

/** Tells that something went wrong; OK calls [onRetry]. */
@Composable
fun showSomethingWrongDialog(onRetry: () -> Unit) {
    showDeleteAllDialog(R.string.something_wrong_error, onRetry)
}
