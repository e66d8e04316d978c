package ui.components

/**
 * State of a load: the data, a message and the error it ended with. The subclass tells which state
 * it is in: Success, ContentError or Loading, each with its own kinds (Authorized and
 * ContentSuccess succeed, Error fails, Initial and Result are not loaded yet).
 */
sealed class Resource<T>(
    @JvmField val data: T? = null,
    @JvmField val message: String? = null,
    @JvmField val error: Throwable? = null,
) {
    val throwable: Throwable? get() = error
    val exception: Throwable? get() = error
    val cause: Throwable? get() = error
    /** Some callers read the data under the name value. */
    val value: T? get() = data

    open class Success<T>(data: T?, message: String? = null, error: Throwable? = null) :
        Resource<T>(data, message, error)

    open class Loading<T>(data: T? = null, message: String? = null, error: Throwable? = null) :
        Resource<T>(data, message, error)

    /** The error may come under the name error, cause, exception or throwable. */
    open class ContentError<T> @JvmOverloads constructor(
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

    class ContentSuccess<T>(data: T?, message: String? = null, error: Throwable? = null) :
        Success<T>(data, message, error)

    class Authorized<T>(data: T?, message: String? = null, error: Throwable? = null) :
        Success<T>(data, message, error)

    class Error<T>(message: String, data: T? = null, error: Throwable? = null) :
        ContentError<T>(message, data, error) {
        constructor(error: Throwable) : this(error.message ?: "", null, error)
        constructor(data: T?, message: String, error: Throwable?) : this(message, data, error)
    }

    class Initial<T>(data: T? = null, message: String? = null, error: Throwable? = null) :
        Loading<T>(data, message, error)

    class Result<T>(data: T? = null, message: String? = null, error: Throwable? = null) :
        Loading<T>(data, message, error)
}
