package state

/**
 * State of an account request that returns data: loading, done with its data, or failed with an
 * error.
 */
data class Result<T>(
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val data: T?,
    val error: Throwable?,
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Result<T> = Result(false, true, data, null)

        @JvmStatic
        fun <T> error(error: Throwable?): Result<T> = Result(false, false, null, error)
    }
}
