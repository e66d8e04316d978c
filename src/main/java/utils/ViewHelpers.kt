package utils

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.launch
import ui.components.DisposableUtils

// Layout helpers of the sign-in forms.

/** [portrait] in portrait orientation, [landscape] in landscape. */
@Composable
fun <T> valueForOrientation(portrait: T, landscape: T): T =
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) landscape else portrait

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberBringIntoViewRequester(): BringIntoViewRequester = remember { BringIntoViewRequester() }

/** Scrolls the field into view when it gains focus (above the keyboard), then runs [onFocused]. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.bringIntoViewOnFocus(requester: BringIntoViewRequester, onFocused: () -> Unit): Modifier = composed {
    val scope = rememberCoroutineScope()
    bringIntoViewRequester(requester).onFocusEvent {
        if (it.isFocused) {
            scope.launch { requester.bringIntoView() }
            onFocused()
        }
    }
}

/** [phone] on a phone, [tablet] on a tablet (DisposableUtils.consumeSettings). */
@Composable
fun <T> forDeviceSize(phone: T, tablet: T): T = DisposableUtils.consumeSettings(phone, tablet)

/** The password rule of the sign-in forms (app.util.isValidPassword). */
fun isValidPassword(password: String): Boolean = app.util.isValidPassword(password)

@Composable
fun rememberFieldScrollRequester(): BringIntoViewRequester = rememberBringIntoViewRequester()

/** Scrolls the field into view when it gains focus, then runs [onFocused] (bringIntoViewOnFocus). */
fun Modifier.scrollIntoViewOnFocus(requester: BringIntoViewRequester, onFocused: () -> Unit): Modifier =
    bringIntoViewOnFocus(requester, onFocused)
