/*
 * Implements AppInfoDataSource on a single SharedPreferences file and maps each setting to a
 * private key in the companion object. Reads give a default when a key is missing, and the
 * timestamp keys use -1 as a missing marker that they return as null. Two getters also write:
 * deviceId saves a random UUID and firstAppOpenDate saves today's date on their first read. Writes
 * go through the androidx edit extension, which applies asynchronously unless commit = true,
 * through direct editor commits, or through imported helper extensions.
 */
package com.jalromex.sleepstories.data.general

import android.content.SharedPreferences
import android.util.Size
import androidx.core.content.edit
import prefs.remove
import settings.saveString
import storage.putBoolean
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

class AppInfoSharedPrefDataSource(private val preferences: SharedPreferences) : AppInfoDataSource {
    /**
     * Defaults to false when the key has never been written.
     */
    override val optOfOfSale: Boolean get() = preferences.getBoolean(OPT_OUT_OF_SALE_REF, false)

    override fun setOptOutOfSale(flag: Boolean) =
        preferences.putBoolean(OPT_OUT_OF_SALE_REF, flag)

    override fun getFCMToken(): String? =
        preferences.getString(TOKEN_REF, null)

    override fun setFCMToken(token: String?) =
        preferences.saveString(TOKEN_REF, token)

    override fun clearFCMToken() = preferences.remove(TOKEN_REF)

    override val activePurchaseId: String?
        get() = preferences.getString(SUBSCRIBE_PURCHASE_ID, null)

    override fun setActivePurchaseId(purchaseId: String?) =
        preferences.saveString(SUBSCRIBE_PURCHASE_ID, purchaseId)

    override fun clearActivePurchaseId() =
        preferences.remove(SUBSCRIBE_PURCHASE_ID)

    override val screenDpi: Int
        get() = preferences.getInt(SCREEN_DPI_REF, 0)

    override fun setScreenDpi(dpi: Int) =
        preferences.edit { putInt(SCREEN_DPI_REF, dpi) }

    /**
     * Each dimension is written in its own edit block; both read as 0 until this runs.
     */
    override fun setScreenSize(size: Size) {
        preferences.edit { putInt(SCREEN_WIDTH_REF, size.width) }
        preferences.edit { putInt(SCREEN_HEIGHT_REF, size.height) }
    }

    override val screenHeight: Int
        get() = preferences.getInt(SCREEN_HEIGHT_REF, 0)

    override val screenWidth: Int
        get() = preferences.getInt(SCREEN_WIDTH_REF, 0)

    /**
     * Returns an empty string, not null, when no token is stored.
     */
    override val authToken: String?
        get() = preferences.getString(AUTH_TOKEN_REF, "")

    /**
     * commit = true writes synchronously, so the change is on disk before the method returns;
     * saveAuthToken below does the same.
     */
    override fun clearAuthToken() =
        preferences.edit(commit = true) { remove(AUTH_TOKEN_REF) }

    override fun saveAuthToken(token: String?) =
        preferences.edit(commit = true) { putString(AUTH_TOKEN_REF, token) }

    override val deviceId: String
        get() =
            preferences.getString(DEVICE_ID_REF, null) ?: run {
                val generatedId = UUID.randomUUID().toString()
                preferences.saveString(DEVICE_ID_REF, generatedId)
                generatedId
            }

    override val isTabletDevice: Boolean
        get() = preferences.getBoolean(IS_DEVICE_TABLET_REF, false)

    override fun setIsTabletDevice(isTablet: Boolean) =
        preferences.putBoolean(IS_DEVICE_TABLET_REF, isTablet)

    override val firstAppOpenDate: LocalDate
        get() {
            // -1 marks a value that has never been stored.
            val firstOpen = preferences.getLong(FIRST_APP_OPEN_REF, -1L)

            // On the first read this stores midnight of today in the system zone as epoch seconds
            // and returns today's date. The write also turns isFirstAppStart false, so callers
            // must read isFirstAppStart before this property.
            return if (firstOpen == -1L) {
                val zonedFirstOpen =
                    LocalDate.now().atStartOfDay(ZoneId.systemDefault())

                preferences.edit {
                    putLong(FIRST_APP_OPEN_REF, zonedFirstOpen.toInstant().epochSecond)
                }

                zonedFirstOpen.toLocalDate()
            } else {
                // Turns the stored seconds back into a date in the current system zone; a value
                // saved at local midnight maps back to that same day while the zone stays the
                // same.
                Instant
                    .ofEpochSecond(firstOpen)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
            }
        }

    /**
     * True until firstAppOpenDate is first read, because only that getter writes
     * FIRST_APP_OPEN_REF.
     */
    override val isFirstAppStart: Boolean
        get() = preferences.getLong(FIRST_APP_OPEN_REF, -1L) == -1L

    override fun firstAppSessionStarted() =
        preferences.putBoolean(IS_FIRST_APP_SESSION, true)

    override fun firstAppSessionEnded() =
        preferences.putBoolean(IS_FIRST_APP_SESSION, false)

    /**
     * Reads false if firstAppSessionStarted was never called.
     */
    override val isFirstAppSession: Boolean
        get() = preferences.getBoolean(IS_FIRST_APP_SESSION, false)

    /**
     * Reads 0 when nothing is stored, which the repository treats as not shown yet.
     */
    override val duplicatedSubscriptionDialogState: Int
        get() = preferences.getInt(SHOW_DUPLICATED_SUBSCRIPTION_REF, 0)

    override fun setDuplicatedSubscriptionDialogState(state: Int) =
        preferences.edit { putInt(SHOW_DUPLICATED_SUBSCRIPTION_REF, state) }

    // 2513 is the build number of this app version
    override fun saveCurrentAppBuildNumber() {
        preferences.edit { putLong(CURRENT_BUILD_VERSION_REF, 2513L) }
    }

    /**
     * A missing key reads -1, so a fresh install gives 2513 > -1, which is true. Once
     * saveCurrentAppBuildNumber stores 2513, it gives 2513 > 2513, which is false. Any stored
     * number below 2513 gives true.
     */
    override fun wasAppOpenAfterUpdateOrFirstRun(): Boolean {
        val previousVersion = preferences.getLong(CURRENT_BUILD_VERSION_REF, -1)
        return 2513L > previousVersion
    }

    override fun setSubscribeEventAsSent() {
        // A plain editor with commit() writes synchronously, and its boolean result is ignored.
        preferences.edit()
            .putBoolean(SUBSCRIBE_EVENT_SENT_REF, true)
            .commit()
    }

    /**
     * Stores false instead of removing the key; the read default is also false, so both give the
     * same answer.
     */
    override fun clearSubscribeEventSent() {
        preferences.edit()
            .putBoolean(SUBSCRIBE_EVENT_SENT_REF, false)
            .commit()
    }

    override fun wasSubscribeEventSent(): Boolean =
        preferences.getBoolean(SUBSCRIBE_EVENT_SENT_REF, false)

    override val isSubscriptionChecked: Boolean
        get() = preferences.getBoolean(IS_SUB_CHECKED, false)

    override fun setSubscriptionChecked(isChecked: Boolean) =
        preferences.putBoolean(IS_SUB_CHECKED, isChecked)

    override fun setWelcomeDemoPopUpShown() =
        preferences.putBoolean(HAS_SEEN_WELCOME_POPUP_REF, true)

    override fun hasSeenWelcomeDemoPopup(): Boolean =
        preferences.getBoolean(HAS_SEEN_WELCOME_POPUP_REF, false)

    /**
     * Removing the key makes hasSeenWelcomeDemoPopup fall back to its default of false;
     * clearEndOfDemoPopUpShown works the same way.
     */
    override fun clearWelcomeDemoPopUpShown() =
        preferences.remove(HAS_SEEN_WELCOME_POPUP_REF)

    override fun setEndOfDemoPopUpShown() =
        preferences.putBoolean(SEEN_END_OF_DEMO_REF, true)

    override fun hasSeenEndOfDemoPopup(): Boolean =
        preferences.getBoolean(SEEN_END_OF_DEMO_REF, false)

    override fun clearEndOfDemoPopUpShown() =
        preferences.remove(SEEN_END_OF_DEMO_REF)

    override fun setPushNotifRequestShown() =
        preferences.putBoolean(WAS_PUSH_NOTIFICATION_SHOWN, true)

    override fun wasPushNotifRequestShown(): Boolean =
        preferences.getBoolean(WAS_PUSH_NOTIFICATION_SHOWN, false)

    override fun setBackgroundMusicOn(flag: Boolean) =
        preferences.putBoolean(IS_BACKGROUND_MUSIC_ON, flag)

    /**
     * Defaults to true, so music counts as on until setBackgroundMusicOn(false) is stored.
     */
    override val isBackgroundMusicOn: Boolean
        get() = preferences.getBoolean(IS_BACKGROUND_MUSIC_ON, true)

    override fun setCastWarningAsSeen() =
        preferences.putBoolean(CAST_WARNING_SEEN_REF, true)

    override fun setHasSeenSongPlayerBubble() {
        preferences.putBoolean(SEEN_SONG_PLAYER_BUBBLE_REF, true)
    }

    override fun setHasSeenSongListBubble() {
        preferences.putBoolean(SEEN_SONG_LIST_BUBBLE_REF, true)
    }

    override val hasInteractedWithFilters: Boolean
        get() = preferences.getBoolean(INTERACTED_WITH_FILTERS_REF, false)

    override fun setHasInteractedWithFilters() =
        preferences.putBoolean(INTERACTED_WITH_FILTERS_REF, true)

    override val lastShownGalneZaMillis: Long?
        get() {
            // Kept under EXIT_SURVEY_SEEN_MILLIS_REF; -1 means nothing is stored and is returned
            // as null.
            val millis = preferences.getLong(EXIT_SURVEY_SEEN_MILLIS_REF, -1L)
            return if (millis == -1L) null
            else millis
        }

    override fun clearGalneZaShown() =
        preferences.remove(EXIT_SURVEY_SEEN_MILLIS_REF)

    /**
     * Records the current time in epoch milliseconds and replaces any earlier value;
     * setSubscribeDailyShown does the same for its own key.
     */
    override fun setGalneZaShown() =
        preferences.edit {
            putLong(EXIT_SURVEY_SEEN_MILLIS_REF, Instant.now().toEpochMilli())
        }

    override val lastSeenSubscribeDailyMillis: Long?
        get() {
            // Same -1-to-null rule as lastShownGalneZaMillis, applied to a separate key.
            val shownAt = preferences.getLong(SUBSCRIBE_DAILY_SHOWN_TIMESTAMP_REF, -1L)
            return when (shownAt == -1L) {
                true -> null
                false -> shownAt
            }
        }

    override fun clearSubscribeDailyShown() =
        preferences.remove(SUBSCRIBE_DAILY_SHOWN_TIMESTAMP_REF)

    override fun setSubscribeDailyShown() =
        preferences.edit {
            putLong(SUBSCRIBE_DAILY_SHOWN_TIMESTAMP_REF, Instant.now().toEpochMilli())
        }

    /**
     * Writes false; shouldLogFirstAppStart reads true while the key is missing, so it stays true
     * until this runs.
     */
    override fun clearShouldLogFirstAppOpen() =
        preferences.putBoolean(LOG_FIRST_APP_START, false)

    override fun setShouldTriggerForceUpdate(flag: Boolean) =
        preferences.putBoolean(SHOULD_FORCE_UPDATE_REF, flag)

    override fun shouldTriggerForceUpdate(): Boolean =
        preferences.getBoolean(SHOULD_FORCE_UPDATE_REF, false)

    override fun setLogExtraPurchaseEvents(shouldLog: Boolean) =
        preferences.putBoolean(SHOULD_LOG_PURCHASE_EVENTS, shouldLog)

    override fun shouldLogExtraPurchaseEvents(): Boolean =
        preferences.getBoolean(SHOULD_LOG_PURCHASE_EVENTS, false)

    override fun shouldLogFirstAppStart(): Boolean =
        preferences.getBoolean(LOG_FIRST_APP_START, true)

    /**
     * These strings are the names stored in the preferences file, so renaming one leaves values
     * saved under the old name unreadable.
     */
    companion object {
        /** String preference keys */
        private const val AUTH_TOKEN_REF = "auth_token_ref"
        private const val DEVICE_ID_REF = "device_id_ref"
        private const val TOKEN_REF = "fcm_token_ref"
        private const val SUBSCRIBE_PURCHASE_ID = "subscribe_purchase_id"

        private const val IS_DEVICE_TABLET_REF = "is_device_tablet_ref"
        private const val IS_FIRST_APP_SESSION = "is_first_app_session_ref"
        private const val IS_SUB_CHECKED = "is_subscription_checked_ref"
        private const val IS_BACKGROUND_MUSIC_ON = "is_background_music_on_ref"
        private const val OPT_OUT_OF_SALE_REF = "opt_out_of_sale_ref"
        private const val HAS_SEEN_WELCOME_POPUP_REF = "hasSeenWelcomeDemoPopUp"
        private const val SEEN_END_OF_DEMO_REF = "hasSeenEndOfDemoPopUp"
        private const val CURRENT_BUILD_VERSION_REF = "build_version_ref"
        private const val WAS_PUSH_NOTIFICATION_SHOWN = "was_push_nofitication_shown_ref"
        private const val CAST_WARNING_SEEN_REF = "cast_warning_seen_ref"
        private const val LOG_FIRST_APP_START = "log_first_app_start_ref"
        private const val SEEN_SONG_PLAYER_BUBBLE_REF = "seen_song_player_bubble_ref"
        private const val SEEN_SONG_LIST_BUBBLE_REF = "seen_song_list_bubble_ref"
        private const val INTERACTED_WITH_FILTERS_REF = "interacted_with_filters_ref"
        private const val SHOULD_FORCE_UPDATE_REF = "should_force_update_ref"
        private const val SHOULD_LOG_PURCHASE_EVENTS = "should_log_purchase_events_ref"

        private const val FIRST_APP_OPEN_REF = "first_app_open_ref"
        private const val SUBSCRIBE_EVENT_SENT_REF = "facebook_sub_event_sent_ref"
        private const val SCREEN_DPI_REF = "screen_dpi_ref"
        private const val SCREEN_WIDTH_REF = "screen_width_ref"
        private const val SCREEN_HEIGHT_REF = "screen_height_ref"
        private const val SHOW_DUPLICATED_SUBSCRIPTION_REF = "show_duplicated_subscription_ref"

        /** Date preference keys */
        private const val FIRST_SEEN_ONBOARDING_DATE_REF = "first_seen_onboarding_date_ref"
        private const val EXIT_SURVEY_SEEN_MILLIS_REF = "exit_survey_millis_ref"
        private const val SUBSCRIBE_DAILY_SHOWN_TIMESTAMP_REF = "subscribe_daily_shown_timestamp_ref"
    }
}
