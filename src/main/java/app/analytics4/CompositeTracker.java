/*
 * Fans each analytics call out to a list of trackers, calling the same method with the same
 * arguments on each one in list order. It holds no state beyond that list, and an empty list makes
 * every call a no-op. Because it overrides every method of the interface, including setPlatform,
 * none of the interface's default bodies run on the composite itself.
 */
package app.analytics4;

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;

import java.time.LocalDate;
import java.util.List;

public final class CompositeTracker implements AnalyticsTracker {
    /**
     * The list passed to the constructor, kept as is rather than copied, so changes its owner
     * makes to it later change which trackers receive calls.
     */
    public final List<AnalyticsTracker> trackers;

    public CompositeTracker(List<? extends AnalyticsTracker> trackers) {

        // The unchecked cast only widens the element type for storage; a null list is accepted
        // here and fails with NullPointerException at the first forwarded call.
        this.trackers = (List<AnalyticsTracker>) trackers;
    }

    @Override
    public final void logEvent(String event) {
        // If one tracker throws, forEach stops and the trackers after it in the list do not
        // receive the call.
        trackers.forEach(analyticsTracker -> analyticsTracker.logEvent(event));
    }

    @Override
    public final void setProperty(String name, String value) {
        // Each tracker gets the raw name and value; no filtering or renaming happens here.
        trackers.forEach(analyticsTracker -> analyticsTracker.setProperty(name, value));
    }

    @Override
    public final void setScreenName(String screenName) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setScreenName(screenName));
    }

    @Override
    public final void setOptOut(Boolean optout) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setOptOut(optout));
    }

    @Override
    public final void reset() {
        // reset, flush, clearUser and start carry no arguments and are simply repeated on each
        // tracker in order.
        trackers.forEach(analyticsTracker -> analyticsTracker.reset());
    }

    @Override
    public final void setUserId(String userId) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setUserId(userId));
    }

    @Override
    public final void setAnalyticsEnabled(Boolean enabled) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setAnalyticsEnabled(enabled));
    }

    @Override
    public final void logBedtimeReminder(BedtimeReminder trackerModel) {
        trackers.forEach(analyticsTracker -> analyticsTracker.logBedtimeReminder(trackerModel));
    }

    @Override
    public final void setSessionCount(Integer count) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setSessionCount(count));
    }

    @Override
    public final void setMarketingOptIn(Boolean optIn) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setMarketingOptIn(optIn));
    }

    @Override
    public final void setPersonalizedAds(Boolean enable) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setPersonalizedAds(enable));
    }

    @Override
    public final void setDate(LocalDate installDate) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setDate(installDate));
    }

    @Override
    public final void flush() {
        trackers.forEach(analyticsTracker -> analyticsTracker.flush());
    }

    @Override
    public final void setCrashReportingEnabled(Boolean enabled) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setCrashReportingEnabled(enabled));
    }

    @Override
    public final void clearUser() {
        trackers.forEach(analyticsTracker -> analyticsTracker.clearUser());
    }

    @Override
    public final void start() {
        trackers.forEach(analyticsTracker -> analyticsTracker.start());
    }

    @Override
    public final void setNotificationsEnabled(Boolean allow) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setNotificationsEnabled(allow));
    }

    @Override
    public final void setPlatform(String platform) {
        // Each child runs its own setPlatform, so a child that keeps the interface default turns
        // it into setProperty("platform", platform) on itself, not on this composite.
        trackers.forEach(analyticsTracker -> analyticsTracker.setPlatform(platform));
    }

    @Override
    public final void setUserGroup(String experimentGroup){
        trackers.forEach(analyticsTracker -> analyticsTracker.setUserGroup(experimentGroup));
    }

    @Override
    public final void onLogin() {
        trackers.forEach(analyticsTracker -> analyticsTracker.onLogin());
    }

    @Override
    public final void setUsername(String username) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setUsername(username));
    }

    @Override
    public final void setLoggedIn(Boolean loggedIn) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setLoggedIn(loggedIn));
    }

    @Override
    public final void setTwilightUpdateOptIn(Boolean optIn) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setTwilightUpdateOptIn(optIn));
    }

    @Override
    public final void setPartnerUpdateOptIn(Boolean optIn) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setPartnerUpdateOptIn(optIn));
    }

    @Override
    public final void setSubscriptionExpired(Boolean expired) {
        trackers.forEach(analyticsTracker -> analyticsTracker.setSubscriptionExpired(expired));
    }

    @Override
    public final void setPromoCode(String code, String endDate) {
        // Both promo values are passed on as the same pair of strings, with no parsing of the end
        // date.
        trackers.forEach(analyticsTracker -> analyticsTracker.setPromoCode(code, endDate));
    }

    @Override
    public final void trackOrder(String orderId) {
        trackers.forEach(analyticsTracker -> analyticsTracker.trackOrder(orderId));
    }
}
