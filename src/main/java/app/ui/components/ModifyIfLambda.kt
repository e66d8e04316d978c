/*
 * A composable Modifier lambda that returns withInsets applied to its receiver.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifyIfLambda : @Composable Modifier.() -> Modifier {

    @Composable
    override fun invoke(p1: Modifier): Modifier = withInsets(p1)
}
