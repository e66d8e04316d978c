/*
 * Abstraction for asking the user for an app review from an activity.
 */
package com.jalromex.sleepstories.data.review

import android.app.Activity

interface ReviewDataSource {
    suspend fun requestReview(activity: Activity)
}
