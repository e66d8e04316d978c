/*
 * Requests a review for the activity in a coroutine cancelled when the view model clears.
 */
package app.navigation3

import android.app.Activity

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

fun MainActivityViewModel.triggerReviewPrompt(activity: Activity) {
    viewModelScope.launch {
        reviewDataSource.requestReview(activity)
    }
}
