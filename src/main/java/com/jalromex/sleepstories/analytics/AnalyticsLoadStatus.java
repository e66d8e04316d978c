/*
 * Tracks the load state of four analytics sources and asks the application to resync analytics
 * once all of them have settled. Each update method stores its state and then rechecks every
 * source. A source counts as settled on either FINISHED_SUCCESS or FINISHED_TIMEOUT, so a timeout
 * does not hold back the resync. Because the check runs on every update, any update made after all
 * four have settled triggers another resync.
 */
package com.jalromex.sleepstories.analytics;

import com.jalromex.sleepstories.BaseApplication;

import timber.log.Timber;

public class AnalyticsLoadStatus {

    private static final String TAG = "AnalyticsLoadStatus";

    public enum AnalyticsLoadState {
        NOT_STARTED,
        LOADING,
        FINISHED_SUCCESS,
        FINISHED_TIMEOUT
    }

    private BaseApplication application;
    private AnalyticsLoadState mixpanelStatus = AnalyticsLoadState.NOT_STARTED;
    private AnalyticsLoadState facebookStatus = AnalyticsLoadState.NOT_STARTED;
    private AnalyticsLoadState advertisementIdLoadStatus = AnalyticsLoadState.NOT_STARTED;
    private AnalyticsLoadState adjustStatus = AnalyticsLoadState.NOT_STARTED;

    public AnalyticsLoadStatus(BaseApplication application) {
        this.application = application;
    }

    private boolean isAdjustInitialised() {
        // NOT_STARTED and LOADING count as unsettled; the other three helpers apply the same rule
        // to their own field.
        return AnalyticsLoadState.FINISHED_SUCCESS.equals(adjustStatus) || AnalyticsLoadState.FINISHED_TIMEOUT.equals(adjustStatus);
    }

    private boolean isAdvertisementIdInitialised() {
        return AnalyticsLoadState.FINISHED_SUCCESS.equals(advertisementIdLoadStatus) || AnalyticsLoadState.FINISHED_TIMEOUT.equals(advertisementIdLoadStatus);
    }

    private boolean isFacebookInitialised() {
        return AnalyticsLoadState.FINISHED_SUCCESS.equals(facebookStatus) || AnalyticsLoadState.FINISHED_TIMEOUT.equals(facebookStatus);
    }

    private boolean isMixpanelInitialised() {
        return AnalyticsLoadState.FINISHED_SUCCESS.equals(mixpanelStatus) || AnalyticsLoadState.FINISHED_TIMEOUT.equals(mixpanelStatus);
    }

    /**
     * Example: Facebook SUCCESS, Mixpanel TIMEOUT, advertising id SUCCESS and Adjust LOADING gives
     * false; moving Adjust to SUCCESS makes it true and calls resyncAnalytics.
     */
    private void shouldTriggerResync() {
        if (isInitialised()) {
            application.resyncAnalytics();
        }
    }

    public boolean isInitialised() {
        boolean result = isFacebookInitialised() && isMixpanelInitialised() && isAdvertisementIdInitialised() && isAdjustInitialised();
        Timber.tag(TAG).d("Check if analytics fully initialised: %s", result);
        return result;
    }

    public void updateAdjustLoadState(AnalyticsLoadState adjustStatus) {
        this.adjustStatus = adjustStatus;
        shouldTriggerResync();
    }

    public void updateAdvertisementIdLoadState(AnalyticsLoadState loadStatus) {
        this.advertisementIdLoadStatus = loadStatus;
        shouldTriggerResync();
    }

    public void updateFacebookLoadState(AnalyticsLoadState facebookStatus) {
        this.facebookStatus = facebookStatus;
        shouldTriggerResync();
    }

    public void updateMixpanelLoadState(AnalyticsLoadState mixpanelStatus) {
        this.mixpanelStatus = mixpanelStatus;
        shouldTriggerResync();
    }
}
