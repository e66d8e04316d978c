/*
 * Reports a handful of events to a BaseAnalyticsTracker as named events with Bundle parameters.
 * Only six AnalyticsTracker methods are overridden, so every other event is a no-op here. Four
 * events go through logEventIfConsented with the OriginAnalyticsParams and, where given, a story.
 * The first-open and feature-flag events use sendIfFullConsent with only a bundle.
 */
package app.analytics2

import android.os.Bundle
import app.analytics3.BaseAnalyticsTracker
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.Label
import java.util.Locale
import app.analytics3.logEvent
import app.analytics3.logEventIfConsented

class FirebaseAnalyticsTracker(
    val eventLogger: BaseAnalyticsTracker,
) : AnalyticsTracker {

    override fun logFavoriteAdded(
        params: OriginAnalyticsParams?,
        story: Story?,
        groupName: String?
    ) {
        val logger = eventLogger

        val bundle = Bundle()
        // groupName may be null; it is stored under group_name as given.
        bundle.putString("group_name", groupName)
        logger.logEventIfConsented("added_to_favorites_mobile", params, story, bundle)
    }

    override fun logActivityPlayed(
        params: OriginAnalyticsParams?,
        interactive: Interactive,
        entryId: String?,
        activityInstanceId: String
    ) {
        val logger = eventLogger

        val bundle = Bundle()
        bundle.putString("activity_id", interactive.activityId)
        bundle.putString("activity_name", interactive.title)
        bundle.putString("activity_instance_id", activityInstanceId)
        // Lowercasing with the fixed Locale.ENGLISH keeps the value independent of the device
        // language; a constant named FOO_BAR becomes foo_bar.
        bundle.putString("activity_type", interactive.type.name.lowercase(Locale.ENGLISH))
        // group_name here carries entryId, reusing the key that logFavoriteAdded fills with
        // groupName.
        bundle.putString("group_name", entryId)
        // This is true only when the label equals Label.Free; any other label records false.
        bundle.putBoolean("is_free", interactive.label == Label.Free)

        logger.logEventIfConsented("activity_played", params, bundle = bundle)
    }

    override fun logActivityCompleted(
        params: OriginAnalyticsParams?,
        interactive: Interactive,
        entryId: String?,
        playTimeInSeconds: Int,
        activityInstanceId: String
    ) {
        val logger = eventLogger

        val bundle = Bundle()
        bundle.putString("activity_id", interactive.activityId)
        bundle.putString("activity_name", interactive.title)
        bundle.putString("activity_instance_id", activityInstanceId)
        bundle.putString("activity_type", interactive.type.name.lowercase(Locale.ENGLISH))
        bundle.putBoolean("is_free", interactive.label == Label.Free)
        // The value is stored as an Int with no conversion, so its unit is whatever the caller
        // passed.
        bundle.putInt("play_time", playTimeInSeconds)
        bundle.putString("group_name", entryId)

        logger.logEventIfConsented("activity_completed", params, bundle = bundle)
    }

    override fun logFirstAppOpen() {
        val logger = eventLogger

        val bundle = Bundle()
        // An empty bundle is sent here. Note that the arguments are ordered bundle then name, the
        // reverse of logEventIfConsented.
        logger.sendIfFullConsent(bundle, "first_app_open")
    }

    override fun logAddToPlaylist(params: OriginAnalyticsParams?, story: Story?) {
        val logger = eventLogger

        // Unlike logFavoriteAdded, no bundle argument is given, only params and story.
        logger.logEventIfConsented("add_to_playlist_mobile", params, story)
    }

    override fun logFeatureFlag(key: String) {
        val logger = eventLogger

        val bundle = Bundle()
        bundle.putString("feature_flag_id", key)
        logger.sendIfFullConsent(bundle, "feature_flag_activated")
    }
}
