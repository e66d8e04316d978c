package bc

import io.reactivex.rxjava3.functions.Consumer

/** Hands each value an Rx source delivers to a Kotlin callback. */
class h_2(val callback: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        callback(value)
    }
}
