/*
 * Holds one state published by AboutViewModel. The dev-only texts are null when dev views are
 * hidden, and flags keeps FeatureFlag declaration order.
 */
package app.about

import com.jalromex.sleepstories.data.feature.FeatureFlag
import java.util.LinkedHashMap

data class AboutViewData(
        @JvmField
        val showDevViews: Boolean,
        @JvmField
        val subscriptionText: String?,
        @JvmField
        val analyticsStateText: String?,
        val fcmToken: String?,
        @JvmField
        val showFeatureFlags: Boolean,
        val flags: LinkedHashMap<FeatureFlag, Boolean>
)
