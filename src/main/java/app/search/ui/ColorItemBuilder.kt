/*
 * Ignores the item it receives and wraps q0_2.a of the stored color in c_2.
 */
package app.search.ui

import app.paging.c_2
import app.paging.q0_2
import app.paging.x_2

class ColorItemBuilder(val color: Int) : (x_2) -> Any {

    override operator fun invoke(item: x_2): Any {
        val value = q0_2.a(color)
        return c_2(value)
    }
}
