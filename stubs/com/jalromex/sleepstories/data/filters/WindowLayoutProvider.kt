// Adapter: WindowLayoutProvider stands for the Kotlin compiler's SAM wrapper that turns a function
// into an io.reactivex.rxjava3.functions.Consumer (BaseApplication hands the RxJava error handler
// through it).
package com.jalromex.sleepstories.data.filters

import io.reactivex.rxjava3.functions.Consumer

class WindowLayoutProvider(private val function: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        function(t)
    }
}
