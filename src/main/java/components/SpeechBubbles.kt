package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The side a speech bubble's tail points to (app.ui.components.Direction). */
typealias BubbleTail = app.ui.components.Direction

/** The same, as the set-new-password screen names it. */
typealias BubbleDirection = app.ui.components.Direction

/** The mascot's speech bubble (app.ui.components.SpeechBubble). */
@Composable
fun SpeechBubble(modifier: Modifier, direction: BubbleTail, text: String) {
    app.ui.components.SpeechBubble(modifier, direction, text)
}
