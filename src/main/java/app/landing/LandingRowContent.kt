/*
 * Acts either as a lazy-list content block or as a combined callback, depending on which
 * constructor built it. kind records that choice, and payload holds either the row or the second
 * callback.
 */
package app.landing

import com.jalromex.sleepstories.domain.LandingPageActivityRow

class LandingRowContent : (Any?) -> Unit {
    val kind: Int

    val action: (Any?) -> Unit

    val payload: Any?

    constructor(payload: LandingPageActivityRow, action: (Any?) -> Unit) {
        this.kind = 0
        this.payload = payload
        this.action = action
    }

    constructor(action: (Any?) -> Unit, payload: (Any?) -> Unit) {
        this.kind = 1
        this.action = action
        this.payload = payload
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val landingPageActivityRow = payload as LandingPageActivityRow
                val lazyListScope = p1 as g0.f0_2
                val size = landingPageActivityRow.interactives.size
                val itemContent = InteractiveItemsContent(landingPageActivityRow, action)
                val content = n1.i_2(1954294863, true, itemContent)
                // Registers one entry per interactive in the row, and each entry is rendered by
                // InteractiveItemsContent with the same action.
                lazyListScope.a(size, null, g0.e0_2.a, content)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function1 = payload as (Any?) -> Unit
                // action runs before payload, and both receive the same argument.
                action.invoke(p1)
                function1.invoke(p1)
            }
        }
    }
}
