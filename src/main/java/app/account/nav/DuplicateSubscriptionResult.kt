package app.account.nav

import com.jalromex.sleepstories.data.model.network.CheckDuplicatedSubscriptionResponse

/**
 * State of the duplicated-subscription check: loading, done with the backend's response, or
 * failed with an error.
 */
data class DuplicateSubscriptionResult(
    val isLoading: Boolean,
    val isSuccessful: Boolean,
    val error: Throwable?,
    val response: CheckDuplicatedSubscriptionResponse?,
)
