package app.playlist.details

import io.reactivex.rxjava3.functions.Consumer

/** Error side of the favourites reload: the error is dropped and the shown playlist stays. */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
