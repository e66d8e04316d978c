// Stands for kotlinx.coroutines.CancellationException(message, cause) (kotlinx-coroutines-core),
// the factory function, under the invented name errors.CancellationException.
package errors

fun CancellationException(message: String?, cause: Throwable?): kotlin.coroutines.cancellation.CancellationException =
    kotlinx.coroutines.CancellationException(message, cause)
