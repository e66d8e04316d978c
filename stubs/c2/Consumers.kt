// Stand for the shrinker-made io.reactivex.rxjava3.functions.Consumer classes (RxJava 3) that hand
// each value to a Kotlin function: ConsumerAdapter, ConsumerWrapper and ErrorConsumerWrapper.
package c2

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter(private val function: (Any?) -> Any?) : Consumer<Any> {
    override fun accept(value: Any) {
        function(value)
    }
}

class ConsumerWrapper(private val function: (Nothing) -> Any?) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (function as (Any?) -> Any?)(value)
    }
}

class ErrorConsumerWrapper(private val function: (Nothing) -> Any?) : Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(error: Throwable) {
        (function as (Any?) -> Any?)(error)
    }
}
