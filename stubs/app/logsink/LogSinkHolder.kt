// Adapter: LogSinkHolder stands for io.reactivex.rxjava3.plugins.RxJavaPlugins; `provider` is its
// global error handler (getErrorHandler/setErrorHandler), which receives undeliverable errors.
package app.logsink

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object LogSinkHolder {
    @JvmStatic
    var provider: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
