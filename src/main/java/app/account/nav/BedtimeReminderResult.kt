package app.account.nav

/**
 * State of a request that returns no data (bedtime reminder, settings update, device removal):
 * loading, done, or failed with an error.
 */
data class BedtimeReminderResult(
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val error: Throwable?,
) {
    companion object {
        @JvmStatic
        fun error(error: Throwable?): BedtimeReminderResult = BedtimeReminderResult(false, false, error)

        @JvmStatic
        fun fromError(error: Throwable?): BedtimeReminderResult = BedtimeReminderResult(false, false, error)
    }
}
