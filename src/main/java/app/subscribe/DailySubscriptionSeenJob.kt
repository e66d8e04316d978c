/*
 * Reports the daily subscription as seen, through the view model's account repository.
 */
package app.subscribe

class DailySubscriptionSeenJob (
    private val viewModel: SubscribeViewModel,
) {
    suspend fun run() {
        viewModel.accountRepository.dailySubscriptionSeen()
    }
}
