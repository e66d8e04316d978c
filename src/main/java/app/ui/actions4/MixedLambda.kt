/*
 * Plays three roles, keyed by i. With 0 it emits a GlobalLoader in Compose. With 1 it builds an
 * ArchiveExtractor from a Koin Scope. Any other i acts as a composable that emits no content.
 */
package app.ui.actions4

import f1.B
import f1.a
import f1.v
import xt.a

import app.assets.ArchiveExtractor
import app.assets.ContentStore
import app.ui.components.GlobalLoader
import bs.k_2
import f1.q_2
import kotlin.Unit
import org.koin.core.scope.Scope

class MixedLambda(val i: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (i) {
            0 -> {
                val composer = first as q_2
                val changed = second as Int
                if (composer.B(changed and 1, (changed and 3) != 2)) {
                    GlobalLoader(null, 0L, composer, 0, 3)
                } else {
                    composer.v()
                }
                return Unit
            }
            1 -> {
                val scope = first as Scope
                // This is the only branch that returns a new object instead of Unit. The
                // ArchiveExtractor is built from k_2.a(scope) and the ContentStore found in the
                // scope.
                return ArchiveExtractor(k_2.a(scope), scope.a(ContentStore::class, null, null) as ContentStore)
            }
        }
        val composer = first as q_2
        val changed = second as Int
        if (!composer.B(changed and 1, (changed and 3) != 2)) {
            composer.v()
        }
        return Unit
    }
}
