// Adapter: u1.j_2 stands for androidx.compose.ui.Modifier; `u1.j_2.a_2.a` is the Modifier
// companion (the empty Modifier) and `o` is its renamed `then`.
package u1

import androidx.compose.ui.Modifier

typealias j_2 = Modifier

val Modifier.Companion.a_2: Modifier.Companion get() = this

val Modifier.Companion.a: Modifier get() = this

/** then(other) */
fun Modifier.o(other: Modifier): Modifier = then(other)
