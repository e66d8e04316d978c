/*
 * Fans each analytics call out to a list of trackers so that one reference can report to several
 * backends. Every method of AnalyticsTracker is overridden, and each override calls the same
 * method with the same arguments on every tracker in list order, without filtering or transforming
 * anything. The composite stores nothing but the list, so any state such as origin or user
 * properties lives in the individual trackers. An empty list turns every call into a no-op.
 * Because forEach does not catch, an exception thrown by one tracker stops delivery to the
 * trackers after it and propagates to the caller.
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
 * The constructor stores the list reference without copying it, so each call reaches whatever the
 * list holds at that moment. A composite can itself be an element of another composite's list,
 * nesting the fan-out.
 */
class CompositeAnalyticsTracker(
    val trackers: List<AnalyticsTracker>
) : AnalyticsTracker {
    /**
     * List order is delivery order: a tracker earlier in trackers receives each event before the
     * later ones.
     */
    override fun logScreen(screenView: String) {
        trackers.forEach { it.logScreen(screenView) }
    }

    override fun logSessionStart() {
        trackers.forEach { it.logSessionStart() }
    }

    override fun logPlaylistOpened(params: OriginAnalyticsParams?, playlist: BasePlaylist?) {
        trackers.forEach { it.logPlaylistOpened(params, playlist) }
    }

    override fun logLogin() {
        trackers.forEach { it.logLogin() }
    }

    override fun logLogout() {
        trackers.forEach { it.logLogout() }
    }

    /**
     * Each tracker receives the property on its own, and the composite keeps no copy, so a tracker
     * that appears in the list afterwards never sees earlier settings.
     */
    override fun setUserProperty(propertyName: String?, value: Boolean) {
        trackers.forEach { it.setUserProperty(propertyName, value) }
    }

    override fun logOnboardingStart() {
        trackers.forEach { it.logOnboardingStart() }
    }

    override fun logOnboardingEnd() {
        trackers.forEach { it.logOnboardingEnd() }
    }

    override fun logPaywallShown() {
        trackers.forEach { it.logPaywallShown() }
    }

    override fun setMarketingConsent(status: Boolean?) {
        trackers.forEach { it.setMarketingConsent(status) }
    }

    override fun logQuizAnswer(
        params: OriginAnalyticsParams?,
        selectedAnswer: String,
        details: String
    ) {
        trackers.forEach { it.logQuizAnswer(params, selectedAnswer, details) }
    }

    override fun logFavoriteAdded(
        params: OriginAnalyticsParams?,
        story: Story?,
        groupName: String?
    ) {
        trackers.forEach { it.logFavoriteAdded(params, story, groupName) }
    }

    /**
     * errorPlace is forwarded as received, so the "Games" value filled in by
     * AnalyticsTracker.logGameError, or the null its mask selects, reaches every tracker
     * unchanged.
     */
    override fun logError(
        params: OriginAnalyticsParams?,
        errorType: ErrorType,
        errorResourceType: ErrorResourceType,
        errorPlace: String?,
        errorPlaceType: String?,
        errorResourceValue: String?,
        errorResourceTag: String?
    ) {
        trackers.forEach {
            it.logError(
                params,
                errorType,
                errorResourceType,
                errorPlace,
                errorPlaceType,
                errorResourceValue,
                errorResourceTag
            )
        }
    }

    override fun logActivityPlayed(
        params: OriginAnalyticsParams?,
        interactive: Interactive,
        entryId: String?,
        activityInstanceId: String
    ) {
        trackers.forEach { it.logActivityPlayed(params, interactive, entryId, activityInstanceId) }
    }

    /**
     * playTimeInSeconds is forwarded untouched; FirebaseAnalyticsTracker stores it under play_time
     * as is, so any unit conversion must happen before this call.
     */
    override fun logActivityCompleted(
        params: OriginAnalyticsParams?,
        interactive: Interactive,
        entryId: String?,
        playTimeInSeconds: Int,
        activityInstanceId: String
    ) {
        trackers.forEach {
            it.logActivityCompleted(
                params,
                interactive,
                entryId,
                playTimeInSeconds,
                activityInstanceId
            )
        }
    }

    override fun logPlaybackStarted() {
        trackers.forEach { it.logPlaybackStarted() }
    }

    override fun logPlaybackPaused() {
        trackers.forEach { it.logPlaybackPaused() }
    }

    override fun logPlaybackStopped() {
        trackers.forEach { it.logPlaybackStopped() }
    }

    override fun logStoryStarted(params: OriginAnalyticsParams?, story: Story?) {
        trackers.forEach { it.logStoryStarted(params, story) }
    }

    /**
     * trackOrderNumber and story are nullable and are passed on as null when absent; each tracker
     * decides how to record a missing value.
     */
    override fun logPlaylistStarted(
        params: OriginAnalyticsParams?,
        playlistName: String,
        playlistId: String,
        entryName: String?,
        isFromEntry: Boolean,
        isAutoPlay: Boolean,
        trackOrderNumber: Int?,
        story: Story?
    ) {
        trackers.forEach {
            it.logPlaylistStarted(
                params,
                playlistName,
                playlistId,
                entryName,
                isFromEntry,
                isAutoPlay,
                trackOrderNumber,
                story
            )
        }
    }

    override fun logFirstAppOpen() {
        trackers.forEach { it.logFirstAppOpen() }
    }

    override fun logScreenOpened(screenView: String) {
        trackers.forEach { it.logScreenOpened(screenView) }
    }

    override fun logAppOpened() {
        trackers.forEach { it.logAppOpened() }
    }

    override fun logPurchase(details: String?) {
        trackers.forEach { it.logPurchase(details) }
    }

    override fun logScreenClosed(screenView: String) {
        trackers.forEach { it.logScreenClosed(screenView) }
    }

    override fun logStoryCompleted(story: Story?) {
        trackers.forEach { it.logStoryCompleted(story) }
    }

    override fun logSearch(params: OriginAnalyticsParams?, searchTerm: String?) {
        trackers.forEach { it.logSearch(params, searchTerm) }
    }

    override fun logAppPromo(appPromo: String, appText: String, appDownloaded: String) {
        trackers.forEach { it.logAppPromo(appPromo, appText, appDownloaded) }
    }

    override fun logSubscriptionStart() {
        trackers.forEach { it.logSubscriptionStart() }
    }

    override fun logChoice(params: OriginAnalyticsParams?, selectedAnswer: String) {
        trackers.forEach { it.logChoice(params, selectedAnswer) }
    }

    override fun logTrialStart() {
        trackers.forEach { it.logTrialStart() }
    }

    override fun logStoryDownload(params: OriginAnalyticsParams?, story: Story?) {
        trackers.forEach { it.logStoryDownload(params, story) }
    }

    /**
     * Any origin set here is held, if at all, by each tracker. The composite does not remember it,
     * so logAction below does not fill in a missing origin.
     */
    override fun setOrigin(origin: Origin?) {
        trackers.forEach { it.setOrigin(origin) }
    }

    /**
     * Null arguments produced by AnalyticsTracker.logActionWithDefaults reach every tracker as
     * null.
     */
    override fun logAction(
        origin: Origin?,
        action: Action?,
        tag: Tag?,
        originCustomType: String?,
        originCustomLabel: String?
    ) {
        trackers.forEach { it.logAction(origin, action, tag, originCustomType, originCustomLabel) }
    }

    override fun logNotificationOpened() {
        trackers.forEach { it.logNotificationOpened() }
    }

    override fun logAddToPlaylist(params: OriginAnalyticsParams?, story: Story?) {
        trackers.forEach { it.logAddToPlaylist(params, story) }
    }

    override fun logScreenShown(screenView: String) {
        trackers.forEach { it.logScreenShown(screenView) }
    }

    /**
     * The parameter is named isEnabled, while the interface declares enabled. Kotlin resolves
     * named arguments by the static type, so calls through an AnalyticsTracker reference must
     * write enabled and calls through a CompositeAnalyticsTracker reference must write isEnabled.
     */
    override fun setNotificationsEnabled(isEnabled: Boolean) {
        trackers.forEach { it.setNotificationsEnabled(isEnabled) }
    }

    override fun logSleepTimerSet() {
        trackers.forEach { it.logSleepTimerSet() }
    }

    override fun logSleepTimerCancelled() {
        trackers.forEach { it.logSleepTimerCancelled() }
    }

    override fun setUserFlag(flagName: String?, value: Boolean?) {
        trackers.forEach { it.setUserFlag(flagName, value) }
    }

    /**
     * This method has the same naming split as setNotificationsEnabled: isFavorite here, isSaved
     * in the interface, with the value forwarded unchanged.
     */
    override fun logFavoriteToggled(params: OriginAnalyticsParams?, isFavorite: Boolean) {
        trackers.forEach { it.logFavoriteToggled(params, isFavorite) }
    }

    override fun logSearchQuery(query: String?) {
        trackers.forEach { it.logSearchQuery(query) }
    }

    override fun logDeepLink(url: String?) {
        trackers.forEach { it.logDeepLink(url) }
    }

    override fun logAppPromoShown(appPromo: String, appText: String) {
        trackers.forEach { it.logAppPromoShown(appPromo, appText) }
    }

    override fun logFeatureFlag(key: String) {
        trackers.forEach { it.logFeatureFlag(key) }
    }

    override fun logRatingPrompt() {
        trackers.forEach { it.logRatingPrompt() }
    }

    /**
     * shareMethod here stands for the interface's type parameter; only the name differs, and the
     * value is forwarded as is.
     */
    override fun logShareStarted(shareMethod: String?) {
        trackers.forEach { it.logShareStarted(shareMethod) }
    }

    override fun logDownloadStarted() {
        trackers.forEach { it.logDownloadStarted() }
    }

    override fun logCollectionOpened(
        params: OriginAnalyticsParams?,
        collectionId: String
    ) {
        trackers.forEach { it.logCollectionOpened(params, collectionId) }
    }

    override fun logAppBackgrounded() {
        trackers.forEach { it.logAppBackgrounded() }
    }

    override fun logOriginVisited(origin: Origin?) {
        trackers.forEach { it.logOriginVisited(origin) }
    }

    override fun logAppForegrounded() {
        trackers.forEach { it.logAppForegrounded() }
    }

    override fun logActivityExited(
        params: OriginAnalyticsParams?,
        interactive: Interactive,
        entryId: String?,
        activityExitType: InteractiveExitType,
        value: Int,
        activityInstanceId: String
    ) {
        trackers.forEach {
            it.logActivityExited(params, interactive, entryId, activityExitType, value, activityInstanceId)
        }
    }

    override fun logScreenLeft(screenView: String) {
        trackers.forEach { it.logScreenLeft(screenView) }
    }

    override fun logBedtimeReminderShown() {
        trackers.forEach { it.logBedtimeReminderShown() }
    }

    override fun logMenuNavigation(screenView: String) {
        trackers.forEach { it.logMenuNavigation(screenView) }
    }

    /**
     * onSessionStarted and logSessionStart are distinct methods, and each is forwarded only to its
     * own counterpart, so a tracker overriding one never receives calls made to the other.
     */
    override fun onSessionStarted() {
        trackers.forEach { it.onSessionStarted() }
    }

    override fun onSessionEnded() {
        trackers.forEach { it.onSessionEnded() }
    }

    override fun trackParentalGateFailure() {
        trackers.forEach { it.trackParentalGateFailure() }
    }

    /**
     * origin here is a plain String, not the Origin type used by setOrigin and logAction, and is
     * forwarded as given.
     */
    override fun modalDismissedNavigation(origin: String) {
        trackers.forEach { it.modalDismissedNavigation(origin) }
    }

}
