/*
 * Wraps an AppInfoDataSource and forwards most reads and writes unchanged, adding setters that
 * write fixed states for the duplicated-subscription dialog. It also holds state kept only in
 * memory: whether the app was started via a deep link, whether audio is playing and whether the
 * app is in the foreground. The last two feed processFirstSession, which marks the stored first
 * session as ended when both are false. The device id is read from the data source when the
 * repository is built, and the shared-preference source creates and saves one on that first read
 * if none exists.
 */
package com.jalromex.sleepstories.data.general

import android.util.Size
import timber.log.Timber
import java.time.LocalDate

class AppInfoRepository(private val dataSource: AppInfoDataSource) {

    /**
     * Built from the two stored dimensions, which the shared-preference source reads as 0 until
     * setScreenSize runs, giving Size(0, 0).
     */
    val screenSize: Size
        get() = Size(dataSource.screenWidth, dataSource.screenHeight)

    val screenDpi: Int
        get() = dataSource.screenDpi

    val firstLaunchDate: LocalDate
        get() = dataSource.firstAppOpenDate

    val isTabletDevice: Boolean
        get() = dataSource.isTabletDevice

    val isSubscriptionChecked: Boolean
        get() = dataSource.isSubscriptionChecked

    fun setSubscriptionChecked(isChecked: Boolean) =
        dataSource.setSubscriptionChecked(isChecked)

    fun setScreenSize(size: Size) = dataSource.setScreenSize(size)

    fun setScreenDpi(dpi: Int) = dataSource.setScreenDpi(dpi)

    /**
     * Read once at construction, so later reads of deviceId return this cached value without going
     * back to the data source.
     */
    private var inMemoryDeviceId: String? = dataSource.deviceId
    val deviceId: String
        get() = inMemoryDeviceId ?: dataSource.deviceId

    val isFirstAppSession: Boolean
        get() = dataSource.isFirstAppSession

    /**
     * Kept only in memory, so it resets to false each time a new repository is created.
     */
    private var startedViaDeepLink: Boolean = false

    val isStartedViaDeepLink: Boolean
        get() = startedViaDeepLink

    private var audioPlaying: Boolean = false
    private var appInForeground: Boolean = false

    val isAudioPlaying: Boolean
        get() = audioPlaying
    val isAppInForeground: Boolean
        get() = appInForeground

    fun startFirstAppSession() = dataSource.firstAppSessionStarted()

    fun setStartedViaDeepLink(isStartedViaDeepLink: Boolean) {
        startedViaDeepLink = isStartedViaDeepLink
    }

    /**
     * processFirstSession gets the new audio value and the current foreground value before the
     * field changes. So stopping audio while the app is in the background ends the first session.
     */
    fun setIsAudioPlaying(isAudioPlaying: Boolean) {
        processFirstSession(appInForeground, isAudioPlaying)
        audioPlaying = isAudioPlaying
    }

    /**
     * Mirrors setIsAudioPlaying: the new foreground value is checked against the current audio
     * value before it is stored.
     */
    fun setAppInForeground(isAppInForeground: Boolean) {
        processFirstSession(isAppInForeground, audioPlaying)
        appInForeground = isAppInForeground
    }

    /**
     * Runs on every setter call, not only on changes, so each call where both flags are false
     * writes the ended flag again. Example: appInForeground is false and setIsAudioPlaying(false)
     * is called, so firstAppSessionEnded runs.
     */
    private fun processFirstSession(isAppInForeground: Boolean, isAudioPlaying: Boolean) {
        if (!isAppInForeground && !isAudioPlaying) {
            Timber.tag("AppInfoRepository")
            Timber.d("First app session ended")
            dataSource.firstAppSessionEnded()
        }
    }

    // Dialog state: 0 = not shown yet, 1 = should show, 2 = shown
    val duplicatedSubscriptionDialogState: Int
        get() = dataSource.duplicatedSubscriptionDialogState

    /**
     * The three setters below write fixed states without reading the current one, so any move is
     * possible, including from 2 back to 1.
     */
    fun setShowDuplicatedSubscriptionDialog() =
        dataSource.setDuplicatedSubscriptionDialogState(1)

    fun setDuplicatedSubDialogShown() =
        dataSource.setDuplicatedSubscriptionDialogState(2)

    fun clearDuplicatedSubscriptionDialogState() =
        dataSource.setDuplicatedSubscriptionDialogState(0)

    /**
     * True only for state 0; a pending state 1 also returns false.
     */
    fun wasDuplicatedSubscriptionDialogNotShownYet() =
        dataSource.duplicatedSubscriptionDialogState == 0

    fun saveCurrentBuildNumber() = dataSource.saveCurrentAppBuildNumber()

    fun wasAppOpenAfterUpdateOrFirstRun(): Boolean =
        dataSource.wasAppOpenAfterUpdateOrFirstRun()

    fun clearShouldLogFirstAppOpen() = dataSource.clearShouldLogFirstAppOpen()

    fun shouldLogFirstAppStart(): Boolean = dataSource.shouldLogFirstAppStart()

    fun setSubscribeEventAsSent() = dataSource.setSubscribeEventAsSent()

    fun clearSubscribeEventSent() = dataSource.clearSubscribeEventSent()

    fun wasSubscribeEventSent(): Boolean = dataSource.wasSubscribeEventSent()

    fun shouldForceUpdate(): Boolean = dataSource.shouldTriggerForceUpdate()

    fun setShouldTriggerForceUpdate(flag: Boolean) = dataSource.setShouldTriggerForceUpdate(flag)

    fun clearAuthToken() = dataSource.clearAuthToken()

    fun getFCMToken(): String? = dataSource.getFCMToken()

    fun setFCMToken(token: String?) = dataSource.setFCMToken(token)

    val activePurchaseId: String? get() = dataSource.activePurchaseId

    fun setActivePurchaseId(purchaseId: String?) = dataSource.setActivePurchaseId(purchaseId)

    val optOufOfSale: Boolean get() = dataSource.optOfOfSale

    fun setOptOutOfSale(optOutOfSale: Boolean) = dataSource.setOptOutOfSale(optOutOfSale)

    fun setWelcomeDemoPopUpShown() = dataSource.setWelcomeDemoPopUpShown()

    fun hasSeenWelcomeDemoPopup(): Boolean = dataSource.hasSeenWelcomeDemoPopup()

    fun clearWelcomeDemoPopUpShown() = dataSource.clearWelcomeDemoPopUpShown()

    fun setEndOfDemoPopUpShown() = dataSource.setEndOfDemoPopUpShown()

    fun hasSeenEndOfDemoPopup(): Boolean = dataSource.hasSeenEndOfDemoPopup()

    fun clearEndOfDemoPopUpShown() = dataSource.clearEndOfDemoPopUpShown()

    fun setPushNotifRequestShown() = dataSource.setPushNotifRequestShown()

    fun wasPushNotifRequestShown(): Boolean = dataSource.wasPushNotifRequestShown()

    fun setIsTabletDevice(isTablet: Boolean) = dataSource.setIsTabletDevice(isTablet)

    fun setBackgroundMusicOn(isBackgroundMusicOn: Boolean) =
        dataSource.setBackgroundMusicOn(isBackgroundMusicOn)

    val isBackgroundMusicOn: Boolean get() = dataSource.isBackgroundMusicOn

    fun setGalneZaShown() = dataSource.setGalneZaShown()

    val lastShownGalneZaMillis: Long?
        get() = dataSource.lastShownGalneZaMillis

    /**
     * Removes the stored timestamp, so lastShownGalneZaMillis reads null again.
     */
    fun clearLastShownGalneZaMillis() = dataSource.clearGalneZaShown()

    val lastShownSubscriptionDailyMillis: Long?
        get() = dataSource.lastSeenSubscribeDailyMillis

    fun setSubscriptionDailyShown() = dataSource.setSubscribeDailyShown()
}
