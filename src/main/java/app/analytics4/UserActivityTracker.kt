/*
 * Records user activity as user properties on the BaseAnalyticsTracker. start, flush and onLogin
 * each stamp the current zoned time, formatted with the shared dateFormatter, under a different
 * property key, and setUserGroup does nothing. clearUser touches the completed-story counter only
 * when the account is both not logged in and without a valid subscription. In that case it
 * increments the counter before reading it, so the stored property holds the new total.
 */
package app.analytics4

import app.analytics3.logEvent

import app.analytics3.BaseAnalyticsTracker
import com.jalromex.sleepstories.data.StoryCompletedCounterRepository
import com.jalromex.sleepstories.data.account.AccountDataSource
import com.jalromex.sleepstories.data.model.isAccountSubscriptionValid
import com.jalromex.sleepstories.data.model.isLoggedIn
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class UserActivityTracker(
    val counterRepository: StoryCompletedCounterRepository,
    val accountDataSource: AccountDataSource,
    val preferences: BaseAnalyticsTracker,
) : AnalyticsTracker {
    /**
     * The ZZ field prints the zone offset as digits, such as +0000, after a 24-hour time.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss ZZ")

    override fun setUserGroup(userGroup: String) {
    }

    override fun start() {
        val value = ZonedDateTime.now().format(dateFormatter)
        preferences.setUserProperty("last_played_activity_date", value)
    }

    override fun flush() {
        val value = ZonedDateTime.now().format(dateFormatter)
        preferences.setUserProperty("last_played_story_date_v2", value)
    }

    override fun onLogin() {
        val value = ZonedDateTime.now().format(dateFormatter)
        preferences.setUserProperty("last_login_date_v2", value)
    }

    override fun clearUser() {
        // The account is fetched once for each check; the branch runs only when both properties
        // are false.
        when {
            (!accountDataSource.getAccount().isLoggedIn
                && !accountDataSource.getAccount().isAccountSubscriptionValid) -> {
                counterRepository.incrementNumberOfCompletedStories()
                // The count is read after the increment, so a previous total of 4 is stored as
                // "5".
                val completedSongCount = counterRepository.getCompletedStoriesCount().toString()
                preferences.setUserProperty("mobile_number_of_completed_songs", completedSongCount)
            }
        }
    }
}
