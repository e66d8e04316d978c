/*
 * Shows an Interactive's label badge when it has one. The two branches open groups with keys one
 * apart and share the single composer.C() after them, so a null label still opens and closes an
 * empty group. When composer.B returns false, composer.v() runs instead.
 */
package app.ui.components

import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.Label

class InteractiveLabelTile(
    val interactive: Interactive
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as f1.q_2
        val i = p2 as Int
        if (composer.B(i and 1, (i and 0x11) != 16)) {
            val label: Label? = interactive.label
            if (label == null) {
                composer.M(-386614509)
            } else {
                composer.M(-386614508)
                app.ui2.Labels.badge(null, label, composer, 0, 1)
            }
            composer.C()
        } else {
            composer.v()
        }
        return Unit
    }
}
