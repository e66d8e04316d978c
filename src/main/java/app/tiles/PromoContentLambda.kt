/*
 * A two-argument function object whose behaviour depends on the constructor that built it: each
 * constructor stores its arguments in first and second and sets kind, and invoke casts them back
 * according to that tag.
 */
package app.tiles

import androidx.compose.runtime.Composer
import d1.i_2
import androidx.compose.runtime.RecomposeScopeImplKt
import kotlin.jvm.internal.Ref

// Holds one of two callbacks, chosen by the constructor used
public class PromoContentLambda : (Any?, Any?) -> Any? {
    /**
     * The list constructor sets 0 and the drag constructor sets 1; any value other than 0 takes
     * the drag branch.
     */
    public val kind: Int
    public val first: Any?
    public val second: Any?

    public constructor(dragScope: i_2, lastValue: Ref.FloatRef) {
        kind = 1
        first = dragScope
        second = lastValue
    }

    public constructor(items: List<*>, onItemClick: Function1<*, *>, changed: Int) {
        kind = 0
        first = items
        second = onItemClick
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val items = first as List<*>
                val onItemClick = second as Function1<*, *>
                // p1 must be a Composer or the cast throws; p2 is not read here.
                val composer = p1 as Composer
                ItemList.content(items, onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(1))
            }
            else -> {
                val dragScope = first as i_2
                val lastValue = second as Ref.FloatRef
                // Both arguments must be Float; the first is also stored in lastValue, so the
                // holder of that ref can read the latest value.
                val value = p1 as Float
                dragScope.a(value, p2 as Float)
                lastValue.element = value
            }
        }
        // Both branches return Unit.
        return Unit
    }
}
