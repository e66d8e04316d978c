/*
 * Common base for analytics policies: subclasses read the shared context, load status and
 * repository when applyPolicy() runs.
 */
package com.jalromex.sleepstories.data.gdpr

import app.analytics.AnalyticsLoadStatus
import android.content.Context
import com.jalromex.sleepstories.data.general.AppInfoRepository

abstract class AnalyticsPolicy(
    var context: Context,
    var analyticsLoadStatus: AnalyticsLoadStatus,
    var appInfoRepository: AppInfoRepository
) {
    val tag = "AnalyticsPolicy"
    abstract fun applyPolicy()
}
