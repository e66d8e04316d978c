/*
 * Serves as a Compose content lambda taking a Composer and a changed mask, with kind choosing the
 * body. Kind 0 calls LoaderComposables.GlobalLoader; any other value builds a node from the
 * padding modifier and the RowKt.a result and runs c_2.a inside it. Both bodies first pass two
 * bits of changed to composer.B, and they call composer.v() instead when B returns false.
 */
package app.ui2

import app.ui.components.LoaderComposables
import layout.Arrangement
import layout.PaddingKt
import layout.RowKt
import f1.ComposablesKt
import androidx.compose.runtime.Composer
import f1.Updater
import r3.c_2
import u1.Alignment
import u1.ComposedModifierKt
import androidx.compose.ui.Modifier
import u2.ComposeUiNode
import z0.a2_2
import z0.e_2

class ComposeContentLambda(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when(kind) {
            0 -> {
                // For example, changed = 2 passes 0 and false, while changed = 3 passes 1 and
                // true.
                if (composer.B(changed and 1, (changed and 0b11) != 0b10)) {
                    LoaderComposables.GlobalLoader(null, 0L, composer, 0, 3)
                } else {
                    composer.v();
                }
            }
            else -> {
                val spacing = a2_2.a;
                if (composer.B(changed and 1, (changed and 0b11) != 0b10)) {
                    // Horizontally padded row hosting the shared content
                    val screenPadding = a2_2.c;
                    val modifier = PaddingKt.j(Modifier, screenPadding, 0F, screenPadding, 0F, 10);
                    val rowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.k, composer, 48);
                    // The hash read here is compared with composer.g() further down to decide
                    // whether e_2.a runs.
                    val compositeKeyHash = composer.F();
                    val localMap = composer.y();
                    val composed = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.b_4
                    if (composer.u() == null) {
                        ComposablesKt.b()
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.D(constructor)
                    } else {
                        composer.A()
                    }
                    // The RowKt.a result, the local map and the composed modifier are stored in
                    // that order under the f_4, e_4 and d_4 keys, with the hash step between the
                    // last two.
                    Updater.c(composer, ComposeUiNode.f_4, rowMeasurePolicy)
                    Updater.c(composer, ComposeUiNode.e_4, localMap)
                    val setCompositeKeyHash = ComposeUiNode.g
                    if (composer.m() || composer.g() != compositeKeyHash) {
                        e_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.c(composer, ComposeUiNode.d_4, composed)
                    // c_2.a runs after M with its fixed key and C, and J closes the sequence.
                    composer.M(177573899)
                    composer.C();
                    c_2.a.invoke(composer, 0);
                    composer.J();
                } else {
                    composer.v();
                }
            }
        }
        return Unit

    }
}
