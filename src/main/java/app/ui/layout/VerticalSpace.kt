package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sessions.Spacer2

/** Empty vertical space of [height] dp: the same gap as the login screen's [Spacer2]. */
@Composable
fun VerticalSpace(modifier: Modifier, height: Int) {
    Spacer2(modifier, height)
}
