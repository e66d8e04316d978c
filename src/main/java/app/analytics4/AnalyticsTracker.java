/*
 * Defines the analytics calls the app makes, each as a default method with an empty body, so an
 * implementation overrides only the calls it handles and silently ignores the rest. The one
 * default with a body, setPlatform, turns the platform into a property write through setProperty.
 */
package app.analytics4;

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;

import java.time.LocalDate;

/**
 * Nothing here checks arguments, so null strings and null Boolean values reach implementations
 * unchanged.
 */
public interface AnalyticsTracker {
    default void logEvent(String event) {

    }

    default void setProperty(String key, String value) {

    }

    default void setScreenName(String screenName) {

    }

    default void setOptOut(Boolean optout) {

    }

    default void reset() {


    }

    default void setUserId(String userId) {


    }

    default void setAnalyticsEnabled(Boolean enabled) {
    }


    default void logBedtimeReminder(BedtimeReminder trackerModel) {

    }

    default void setSessionCount(Integer count) {
    }

    default void setMarketingOptIn(Boolean optIn) {

    }



    default void setPersonalizedAds(Boolean enable) {
    }

    default void setDate(LocalDate installDate) {
    }

    default void flush() {

    }

    default void setCrashReportingEnabled(Boolean enabled) {

    }

    default void clearUser() {

    }

    default void start() {

    }

    default void setNotificationsEnabled(Boolean enabled) {

    }

    /**
     * The store platform the app runs on, kept as the user property "platform".
     */
    default void setPlatform(String platform) {
        // Going through setProperty means an implementation that overrides only setProperty still
        // records the platform, while one that overrides setPlatform itself bypasses this write.
        setProperty("platform", platform);
    }

    default void setUserGroup(String group) {
    }

    default void onLogin() {
    }

    default void setUsername(String username) {
    }

    default void setLoggedIn(Boolean loggedIn) {
    }

    default void setTwilightUpdateOptIn(Boolean optIn) {
    }

    default void setPartnerUpdateOptIn(Boolean optIn) {
    }

    default void setSubscriptionExpired(Boolean expired) {
    }

    default void setPromoCode(String code, String endDate) {
    }

    default void trackOrder(String orderId) {
    }
}
