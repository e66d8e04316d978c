// Stands for a shrinker-made io.reactivex.rxjava3.functions.Consumer (RxJava 3) that hands each value
// to a Kotlin function; kind is the merged class's branch number (only one is built here).
package d

import io.reactivex.rxjava3.functions.Consumer

class DispatchingConsumer(val kind: Int, private val function: (Nothing) -> Any?) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (function as (Any?) -> Any?)(value)
    }
}
