/*
 * Implements the behaviour analytics interface on top of AdjustEventLogger, but only one event is
 * forwarded to Adjust: visitSubscriptionFrom logs the upsell-viewed token through
 * logEventIfAllowed and ignores its source, sku and object arguments. Every other method has an
 * empty body, so those behaviour calls produce no Adjust event. Whether the single event is sent
 * is decided inside logEventIfAllowed in the parent class.
 */
package com.jalromex.sleepstories.analytics.behaviour;

import android.app.Application;

import com.jalromex.sleepstories.analytics.AdjustEventLogger;

public class AdjustBehaviourAnalytics extends AdjustEventLogger implements BehaviourAnalyticsInterface {

    private static final String EVENT_UPSELL_VIEWED_TOKEN = "jlwwl2";

    /**
     * Hands the application to AdjustEventLogger; this class keeps no state of its own beyond the
     * token constant.
     */
    public AdjustBehaviourAnalytics(Application application) {
        super(application);
    }

    @Override
    public void optedInAnalytics(boolean optedInForAnalytics) {

    }

    @Override
    public void viewScreen(String screenName) {

    }

    @Override
    public void onboardingShowScreen(String screenName) {

    }

    @Override
    public void onboardingDismiss() {

    }

    public void viewStory(String storyId, boolean playNow) {

    }

    @Override
    public void visitSubscriptionFrom(String source, String sku, String object) {
        super.logEventIfAllowed(EVENT_UPSELL_VIEWED_TOKEN);
    }

    @Override
    public void parentalGateSubmit(boolean success, String grownUpWords, String typedWords) {

    }

    @Override
    public void parentalGateDismiss() {

    }

    @Override
    public void swipeHomeScene(String player) {

    }

    public void expandPlayerInPlaylist(String storyId) {

    }

    @Override
    public void downloadStory(String storyId) {

    }

    @Override
    public void deleteDownloadedData() {

    }

    public void tapDailyDiaryBook(int daysOfDiary, boolean isUnread) {

    }

    public void viewDailyDiary(int daysOfDiary, boolean isUnread) {

    }

    public void dismissDailyDiary(int daysOfDiary, boolean isUnread) {

    }

}
