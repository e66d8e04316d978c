// Adapter: b2.c1_2 stands for androidx.compose.ui.graphics.Color. The decompiled callers pass
// colors as their packed Long values: `c1_2(v)` boxes one, and the companion members below read
// them (b Black, d White, i Transparent, j Unspecified; d/e/g/h the alpha, blue, green and red of
// a packed color, b its copy with another alpha; e/f/g/h read as properties are colours, below).
package b2

import androidx.compose.ui.graphics.Color

typealias c1_2 = Color

fun c1_2(value: Long): Color = Color(value.toULong())

val Color.Companion.b: Long get() = Black.value.toLong()

val Color.Companion.d: Long get() = White.value.toLong()

val Color.Companion.i: Long get() = Transparent.value.toLong()

val Color.Companion.j: Long get() = Unspecified.value.toLong()

// The Companion colours e Red, f Green, g Blue, h Yellow (the order of Color's Companion, between
// White and Transparent), as packed values; the functions of the same letters below read a packed colour.
val Color.Companion.e: Long get() = Red.value.toLong()

val Color.Companion.f: Long get() = Green.value.toLong()

val Color.Companion.g: Long get() = Blue.value.toLong()

val Color.Companion.h: Long get() = Yellow.value.toLong()

/** copy(alpha = alpha) */
fun Color.Companion.b(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()

/** alpha */
fun Color.Companion.d(value: Long): Float = Color(value.toULong()).alpha

/** blue */
fun Color.Companion.e(value: Long): Float = Color(value.toULong()).blue

/** green */
fun Color.Companion.g(value: Long): Float = Color(value.toULong()).green

/** red */
fun Color.Companion.h(value: Long): Float = Color(value.toULong()).red

/** A boxed Color's packed value (its field `a`). */
val Color.a: Long get() = value.toLong()
