/*
 * Defines the analytics events and user settings the app can report, with an empty default body
 * for every method, so an implementation overrides only the events it records and all others do
 * nothing. The companion holds two static helpers. Each takes a tracker and a bit mask, uses the
 * mask to decide which nullable arguments become null or get a fixed value, and then delegates to
 * logAction or logError on that tracker.
 */
package app.analytics2

import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.ErrorResourceType
import com.jalromex.sleepstories.analytics.ErrorType
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.Tag
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.analytics.InteractiveExitType
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.playlists.BasePlaylist

/**
 * Because each body is empty, a method added here does nothing in every implementer, including a
 * forwarding composite, until that implementer overrides it.
 */
interface AnalyticsTracker {
    fun logScreen(screenView: String) {
    }

    fun logSessionStart() {
    }

    fun logPlaylistOpened(params: OriginAnalyticsParams?, playlist: BasePlaylist?) {
    }

    fun logLogin() {
    }

    fun logLogout() {
    }

    /**
     * value is a non-null Boolean here, whereas setUserFlag takes a nullable one, so only
     * setUserFlag implementers must handle a null value.
     */
    fun setUserProperty(propertyName: String?, value: Boolean) {
    }

    fun logOnboardingStart() {
    }

    fun logOnboardingEnd() {
    }

    fun logPaywallShown() {
    }

    fun setMarketingConsent(status: Boolean?) {
    }

    fun logQuizAnswer(params: OriginAnalyticsParams?, selectedAnswer: String, details: String) {
    }

    fun logFavoriteAdded(params: OriginAnalyticsParams?, story: Story?, groupName: String?) {
    }

    /**
     * errorPlace and the other trailing strings may be null; logGameError in the companion fills
     * errorPlace with "Games" unless its mask asks for null.
     */
    fun logError(
        params: OriginAnalyticsParams?,
        errorType: ErrorType,
        errorResourceType: ErrorResourceType,
        errorPlace: String?,
        errorPlaceType: String?,
        errorResourceValue: String?,
        errorResourceTag: String?
    ) {
    }

    fun logActivityPlayed(
        params: OriginAnalyticsParams?,
        interactive: Interactive,
        entryId: String?,
        activityInstanceId: String
    ) {
    }

    fun logActivityCompleted(
        params: OriginAnalyticsParams?,
        interactive: Interactive,
        entryId: String?,
        playTimeInSeconds: Int,
        activityInstanceId: String
    ) {
    }

    fun logPlaybackStarted() {
    }

    fun logPlaybackPaused() {
    }

    fun logPlaybackStopped() {
    }

    fun logStoryStarted(params: OriginAnalyticsParams?, story: Story?) {
    }

    fun logPlaylistStarted(
        params: OriginAnalyticsParams?,
        playlistName: String,
        playlistId: String,
        entryName: String?,
        isFromEntry: Boolean,
        isAutoPlay: Boolean,
        trackOrderNumber: Int?,
        story: Story?
    ) {
    }

    fun logFirstAppOpen() {
    }

    fun logScreenOpened(screenView: String) {
    }

    fun logAppOpened() {
    }

    fun logPurchase(details: String?) {
    }

    fun logScreenClosed(screenView: String) {
    }

    fun logStoryCompleted(story: Story?) {
    }

    fun logSearch(params: OriginAnalyticsParams?, searchTerm: String?) {
    }

    fun logAppPromo(appPromo: String, appText: String, appDownloaded: String) {
    }

    fun logSubscriptionStart() {
    }

    fun logChoice(params: OriginAnalyticsParams?, selectedAnswer: String) {
    }

    fun logTrialStart() {
    }

    fun logStoryDownload(params: OriginAnalyticsParams?, story: Story?) {
    }

    fun setOrigin(origin: Origin?) {
    }

    /**
     * Every argument is nullable, which logActionWithDefaults relies on when it replaces action,
     * tag and the two custom strings with null.
     */
    fun logAction(
        origin: Origin?,
        action: Action?,
        tag: Tag?,
        originCustomType: String?,
        originCustomLabel: String?
    ) {
    }

    fun logNotificationOpened() {
    }

    fun logAddToPlaylist(params: OriginAnalyticsParams?, story: Story?) {
    }

    fun logScreenShown(screenView: String) {
    }

    fun setNotificationsEnabled(enabled: Boolean) {
    }

    fun logSleepTimerSet() {
    }

    fun logSleepTimerCancelled() {
    }

    fun setUserFlag(flagName: String?, value: Boolean?) {
    }

    fun logFavoriteToggled(params: OriginAnalyticsParams?, isSaved: Boolean) {
    }

    fun logSearchQuery(query: String?) {
    }

    fun logDeepLink(url: String?) {
    }

    fun logAppPromoShown(appPromo: String, appText: String) {
    }

    fun logFeatureFlag(key: String) {
    }

    fun logRatingPrompt() {
    }

    fun logShareStarted(type: String?) {
    }

    fun logDownloadStarted() {
    }

    fun logCollectionOpened(params: OriginAnalyticsParams?, collectionId: String) {
    }

    fun logAppBackgrounded() {
    }

    fun logOriginVisited(origin: Origin?) {
    }

    fun logAppForegrounded() {
    }

    fun logActivityExited(
        params: OriginAnalyticsParams?,
        interactive: Interactive,
        entryId: String?,
        activityExitType: InteractiveExitType,
        value: Int,
        activityInstanceId: String
    ) {
    }

    fun logScreenLeft(screenView: String) {
    }

    fun logBedtimeReminderShown() {
    }

    fun logMenuNavigation(screenView: String) {
    }

    fun onSessionStarted() {
    }

    fun onSessionEnded() {
    }

    fun trackParentalGateFailure() {
    }

    fun modalDismissedNavigation(origin: String) {
    }

    companion object {
        // Each set bit of defaultsMask replaces the matching argument with null.
        @JvmStatic
        fun logActionWithDefaults(
            tracker: AnalyticsTracker,
            origin: Origin?,
            action: Action?,
            tag: Tag?,
            originCustomType: String?,
            originCustomLabel: String?,
            defaultsMask: Int
        ) {
            // origin is always passed through, and bit 1 is never examined. Example: mask 6 sets
            // bits 2 and 4, so action and tag arrive as null while originCustomType and
            // originCustomLabel pass through unchanged; mask 0 forwards all five arguments as
            // given.
            tracker.logAction(
                origin,
                if (defaultsMask and 2 != 0) null else action,
                if (defaultsMask and 4 != 0) null else tag,
                if (defaultsMask and 8 != 0) null else originCustomType,
                if (defaultsMask and 0x10 != 0) null else originCustomLabel
            )
        }

        // Bit 8 of defaultsMask leaves the error place null instead of "Games",
        // bit 0x10 leaves the error place type null.
        @JvmStatic
        fun logGameError(
            tracker: AnalyticsTracker,
            params: OriginAnalyticsParams?,
            errorType: ErrorType,
            errorResourceType: ErrorResourceType,
            errorPlaceType: String?,
            errorResourceValue: String?,
            errorResourceTag: String?,
            defaultsMask: Int
        ) {
            // Only bits 8 and 0x10 are read; params, both error types, the resource value and the
            // resource tag are always forwarded unchanged. Example: mask 0 reports errorPlace
            // "Games" with the given errorPlaceType, while mask 0x18 reports both as null.
            tracker.logError(
                params,
                errorType,
                errorResourceType,
                if (defaultsMask and 8 != 0) null else "Games",
                if (defaultsMask and 0x10 != 0) null else errorPlaceType,
                errorResourceValue,
                errorResourceTag
            )
        }
    }
}
