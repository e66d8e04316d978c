// Adapter: g0.e0_2 stands for the default contentType of LazyListScope.items (`{ null }`), which
// its callers pass as `e0_2.a`.
package g0

object e0_2 {
    @JvmField
    val a: (Int) -> Any? = { null }
}
