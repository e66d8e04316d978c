/*
 * Declares the app-level settings and flags that persist across runs: push and auth tokens, the
 * active purchase id, screen metrics, the device id, first-launch data, popup and dialog flags,
 * background music, shown-at timestamps and switches for updates and logging. Most entries pair a
 * getter with a setter, and some add a clear method. AppInfoRepository forwards its calls here,
 * and AppInfoSharedPrefDataSource stores them in SharedPreferences.
 */
package com.jalromex.sleepstories.data.general

import android.util.Size
import java.time.LocalDate

interface AppInfoDataSource {
    val optOfOfSale: Boolean
    fun setOptOutOfSale(flag: Boolean)

    fun getFCMToken(): String?
    fun setFCMToken(token: String?)
    fun clearFCMToken()

    val activePurchaseId: String?
    fun setActivePurchaseId(purchaseId: String?)
    fun clearActivePurchaseId()

    val screenDpi: Int
    fun setScreenDpi(dpi: Int)

    val screenWidth: Int
    val screenHeight: Int
    fun setScreenSize(size: Size)

    val authToken: String?
    fun clearAuthToken()
    fun saveAuthToken(token: String?)

    val deviceId: String

    val isTabletDevice: Boolean
    fun setIsTabletDevice(isTablet: Boolean)

    val firstAppOpenDate: LocalDate

    /**
     * These two calls set the value read back through isFirstAppSession; AppInfoRepository calls
     * the end method whenever the app is neither in the foreground nor playing audio.
     */
    fun firstAppSessionStarted()
    fun firstAppSessionEnded()

    val isFirstAppSession: Boolean
    val isFirstAppStart: Boolean

    val duplicatedSubscriptionDialogState: Int
    fun setDuplicatedSubscriptionDialogState(state: Int)

    fun saveCurrentAppBuildNumber()
    /**
     * Compares the stored build number with the current one, so it reads true until
     * saveCurrentAppBuildNumber has run for this build.
     */
    fun wasAppOpenAfterUpdateOrFirstRun(): Boolean

    fun setSubscribeEventAsSent()
    fun wasSubscribeEventSent(): Boolean
    fun clearSubscribeEventSent()

    val isSubscriptionChecked: Boolean
    fun setSubscriptionChecked(isChecked: Boolean)

    fun setWelcomeDemoPopUpShown()
    fun hasSeenWelcomeDemoPopup(): Boolean
    fun clearWelcomeDemoPopUpShown()

    fun setEndOfDemoPopUpShown()
    fun hasSeenEndOfDemoPopup(): Boolean
    fun clearEndOfDemoPopUpShown()

    fun setPushNotifRequestShown()
    fun wasPushNotifRequestShown(): Boolean

    val isBackgroundMusicOn: Boolean
    fun setBackgroundMusicOn(flag: Boolean)

    fun setCastWarningAsSeen()

    fun setHasSeenSongPlayerBubble()
    fun setHasSeenSongListBubble()

    val hasInteractedWithFilters: Boolean
    fun setHasInteractedWithFilters()

    val lastShownGalneZaMillis: Long?
    fun clearGalneZaShown()
    fun setGalneZaShown()

    /**
     * Null means no timestamp has been recorded; the setters record the current time in epoch
     * milliseconds.
     */
    val lastSeenSubscribeDailyMillis: Long?
    fun clearSubscribeDailyShown()
    fun setSubscribeDailyShown()

    fun clearShouldLogFirstAppOpen()

    fun setShouldTriggerForceUpdate(flag: Boolean)
    fun shouldTriggerForceUpdate(): Boolean

    fun setLogExtraPurchaseEvents(shouldLog: Boolean)
    fun shouldLogExtraPurchaseEvents(): Boolean

    fun shouldLogFirstAppStart(): Boolean
}
