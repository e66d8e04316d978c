/*
 * Shows the Play in-app review flow: it first requests a ReviewInfo, then launches the flow on the
 * given activity with that ReviewInfo, suspending until each task completes.
 */
package com.jalromex.sleepstories.data.review

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class GoogleReviewDataSource(val reviewManager: ReviewManager) : ReviewDataSource {

    override suspend fun requestReview(activity: Activity) {
        try {
            val reviewInfo = reviewManager.requestReviewFlow().await()
            reviewManager.launchReviewFlow(activity, reviewInfo).await()
        } catch (e: Exception) {
            Timber.tag(tag).e(e, "Failed to request review flow")
        }
    }

    val tag = "GoogleReviewDataSource"
}
