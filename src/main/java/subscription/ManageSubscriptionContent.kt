package subscription

import androidx.compose.runtime.Composable

/**
 * The manage-subscription fragment's first Compose content (found nowhere in the tree). Its one
 * caller hands it nothing, and the screen's rows are data-bound views, so it draws nothing of its
 * own; the cancel content takes the view over once cancel instructions arrive.
 */
@Composable
fun ManageSubscriptionContent() {
}
