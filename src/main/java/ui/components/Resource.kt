package ui.components

/**
 * State of a load: the data, a message and the error it ended with. The subclass tells which state
 * it is in.
 */
sealed class Resource<T>(
    @JvmField val data: T? = null,
    @JvmField val message: String? = null,
    @JvmField val error: Throwable? = null,
) {
    val throwable: Throwable? get() = error
    val exception: Throwable? get() = error
    val cause: Throwable? get() = error

    class Initial<T>(data: T? = null, message: String? = null, error: Throwable? = null) :
        Resource<T>(data, message, error)

    class Loading<T>(data: T? = null, message: String? = null, error: Throwable? = null) :
        Resource<T>(data, message, error)

    class Success<T>(data: T?, message: String? = null, error: Throwable? = null) :
        Resource<T>(data, message, error)

    class ContentSuccess<T>(data: T?, message: String? = null, error: Throwable? = null) :
        Resource<T>(data, message, error)

    class Authorized<T>(data: T?, message: String? = null, error: Throwable? = null) :
        Resource<T>(data, message, error)

    class Result<T>(data: T? = null, message: String? = null, error: Throwable? = null) :
        Resource<T>(data, message, error)

    class Error<T>(message: String, data: T? = null, error: Throwable? = null) :
        Resource<T>(data, message, error) {
        constructor(error: Throwable) : this(error.message ?: "", null, error)
        constructor(data: T?, message: String, error: Throwable?) : this(message, data, error)
    }

    /** The error may come under the name error, cause, exception or throwable. */
    class ContentError<T> @JvmOverloads constructor(
        message: String = "",
        data: T? = null,
        error: Throwable? = null,
        cause: Throwable? = null,
        exception: Throwable? = null,
        throwable: Throwable? = null,
        userMessage: String? = null,
    ) : Resource<T>(data, userMessage ?: message, error ?: cause ?: exception ?: throwable) {
        constructor(error: Throwable) : this(error.message ?: "", null, error)
        constructor(data: T?, message: String, error: Throwable?) : this(message, data, error)
    }
}
