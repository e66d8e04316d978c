package app.about

import com.jalromex.sleepstories.data.feature.FeatureFlag
import java.util.LinkedHashMap

/**
 * Outside dev mode all text fields are null and both show flags are false.
 */
data class AboutViewData(
        val showDevViews: Boolean,
        val subscriptionText: String?,
        val analyticsStateText: String?,
        val fcmToken: String?,
        val showFeatureFlags: Boolean,
        val flags: LinkedHashMap<FeatureFlag, Boolean>
)
