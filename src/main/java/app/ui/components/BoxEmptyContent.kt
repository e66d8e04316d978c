/*
 * Draws nothing in its e0.b0_2 scope: invoke calls only composer.B, and calls composer.v when that
 * returns false.
 */
package app.ui.components

import f1.B
import f1.v

import androidx.compose.runtime.Composer

class BoxEmptyContent : Function3<e0.b0_2, Composer, Int, Unit> {

    override fun invoke(scope: e0.b0_2, composer: Composer, changed: Int) {
        if (!(composer.B(changed and 1, (changed and 17) != 16))) {
            composer.v()
        }
    }

}
