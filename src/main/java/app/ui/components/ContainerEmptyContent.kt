/*
 * Draws nothing inside a constraints-aware box: invoke only calls composer.B with the low bit and
 * a masked check of changed, and calls composer.v when that returns false.
 */
package app.ui.components

import f1.B
import f1.v

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxWithConstraintsScope

class ContainerEmptyContent : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(receiver: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        if (!(composer.B(changed and 1, (changed and 17) != 16))) {
            composer.v()
        }
    }

}
