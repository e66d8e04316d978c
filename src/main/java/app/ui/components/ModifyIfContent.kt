/*
 * Returns the receiver modifier as changed by ButtonsKt.buttonModifier, passing on only the bits
 * of changed under mask 14.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ModifyIfContent : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(receiver: Modifier, composer: Composer, changed: Int): Modifier {
        composer.M(-1975478551)
        val modified = ButtonsKt.buttonModifier(receiver, composer, changed and 14)
        composer.C()
        return modified
    }

}
