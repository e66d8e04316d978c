/*
 * Two lambdas share this class, chosen by kind. Kind 0 draws nothing and only calls composer.v()
 * when composer.B returns false; any other kind shapes the receiver modifier. The shaping branch
 * opens a group with startModifierGroup and closes it with composer.C() before returning.
 */
package app.ui.components

import f1.B
import f1.C
import f1.a
import f1.d
import f1.v
import u1.a

class ModifierLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        if (kind == 0) {
            val composer = p1 as f1.q_2
            val i = p2 as Int
            if (!composer.B(i and 1, (i and 0x11) != 16)) {
                composer.v()
            }
            return Unit
        }
        val modifier = p0 as u1.j_2
        val composer = p1 as f1.q_2
        ComposerSupport.startModifierGroup(p2 as Int, modifier, "\$this\$modifyIf", composer, -1975486403)
        // Rounded top corners only
        val radius = 20f
        // The result is the shaped modifier, not Unit, so modifyIf receives it as the new chain.
        val shaped = y1.u_2.a(modifier, 15f, m0.g_2.d(radius, radius, 0.0f, 0.0f, 12), 28)
        composer.C()
        return shaped
    }
}
