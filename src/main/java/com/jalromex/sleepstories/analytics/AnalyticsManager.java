/*
 * Sends each analytics event to several per-service implementations. Events fall into five
 * categories: user properties, behaviour, purchase, playback and account. The constructor builds
 * one list of delegates per category from the given Application. Each category has one facade
 * object, an anonymous implementation of that category's interface, which loops over its list and
 * repeats the call with the same arguments. Callers get the facades from the getters and never see
 * the individual delegates; delegates run in list order, and an exception from one stops the rest
 * for that event.
 */
package com.jalromex.sleepstories.analytics;

import android.app.Application;

import com.jalromex.sleepstories.analytics.account.AccountAnalyticsInterface;
import com.jalromex.sleepstories.analytics.account.FacebookAccountAnalytics;
import com.jalromex.sleepstories.analytics.account.MixpanelAccountAnalytics;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.analytics.behaviour.FacebookBehaviourAnalytics;
import com.jalromex.sleepstories.analytics.behaviour.FirebaseBehaviourAnalytics;
import com.jalromex.sleepstories.analytics.behaviour.MixpanelBehaviourAnalytics;
import com.jalromex.sleepstories.analytics.playback.AdjustPlaybackAnalytics;
import com.jalromex.sleepstories.analytics.playback.FacebookPlaybackAnalytics;
import com.jalromex.sleepstories.analytics.playback.FirebasePlaybackAnalytics;
import com.jalromex.sleepstories.analytics.playback.MixpanelPlaybackAnalytics;
import com.jalromex.sleepstories.analytics.playback.PlaybackAnalyticsInterface;
import com.jalromex.sleepstories.analytics.purchase.AdjustPurchaseAnalytics;
import com.jalromex.sleepstories.analytics.purchase.FacebookPurchaseAnalytics;
import com.jalromex.sleepstories.analytics.purchase.FirebasePurchaseAnalytics;
import com.jalromex.sleepstories.analytics.purchase.MixpanelPurchaseAnalytics;
import com.jalromex.sleepstories.analytics.purchase.PurchaseAnalyticsInterface;
import com.jalromex.sleepstories.analytics.user.FacebookUserAnalytics;
import com.jalromex.sleepstories.analytics.user.FirebaseUserAnalytics;
import com.jalromex.sleepstories.analytics.user.MixpanelUserAnalytics;
import com.jalromex.sleepstories.analytics.user.UserAnalyticsInterface;
import com.jalromex.sleepstories.data.account.Tooltip;
import com.jalromex.sleepstories.data.analytics.PlaybackOriginAnalyticsType;
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;
import com.jalromex.sleepstories.data.model.SubscriptionPurchase;
import com.jalromex.sleepstories.data.model.story.Story;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Holds no event data of its own beyond the five delegate lists. Every event is forwarded directly
 * on the caller's thread, so one call here costs the sum of the calls made to its delegates.
 */
public class AnalyticsManager {

    /**
     * User-property delegates, filled in the constructor in the order FacebookUserAnalytics,
     * MixpanelUserAnalytics, FirebaseUserAnalytics. Nothing in this class adds to or removes from
     * the list afterwards, so the receivers are fixed for the life of the manager.
     */
    private List<UserAnalyticsInterface> userAnalyticsServices;
    /**
     * Behaviour delegates, dispatched in the order FacebookBehaviourAnalytics,
     * FirebaseBehaviourAnalytics, MixpanelBehaviourAnalytics. The Mixpanel class comes last here
     * but second in the user list, so cross-list ordering cannot be assumed.
     */
    private List<BehaviourAnalyticsInterface> behaviourAnalyticsServices;
    /**
     * Purchase delegates: four entries, called Facebook, Adjust, Firebase, Mixpanel. This list and
     * the playback list are the only ones that include an Adjust class.
     */
    private List<PurchaseAnalyticsInterface> purchaseAnalyticsServices;
    /**
     * Playback delegates, in the same four-entry order as the purchase list.
     */
    private List<PlaybackAnalyticsInterface> playbackAnalyticsServices;
    /**
     * Account delegates: only FacebookAccountAnalytics and MixpanelAccountAnalytics. Account
     * events therefore reach two services, while purchase and playback events reach four.
     */
    private List<AccountAnalyticsInterface> accountAnalyticsServices;

    /**
     * Facade returned by getUserAnalytics. A field initializer creates it, and that runs before
     * the constructor body assigns userAnalyticsServices. Each method reads the field only when
     * invoked, so the facade must not be called before construction finishes, or the loop would
     * meet a null list. Every method passes its arguments unchanged to the three user delegates.
     */
    private UserAnalyticsInterface userAnalytics = new UserAnalyticsInterface() {
        @Override
        public void incrementNumberOfCompletedSongs() {
            // No count is kept here; each delegate gets one call per invocation. For example,
            // calling this twice produces six delegate calls, two per service.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.incrementNumberOfCompletedSongs();
            }
        }

        @Override
        public void optOutOfSale(boolean optedOut) {
            // Forwards the flag as a user property only. It does not also fire the behaviour event
            // optOufOfSaleAnalytics; a caller who wants both must invoke that one separately on
            // the behaviour facade.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.optOutOfSale(optedOut);
            }
        }

        @Override
        public void setAppStore(String appStore) {
            // The store string passes through untouched, with no null or empty check here, so each
            // delegate sees exactly what the caller gave.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setAppStore(appStore);
            }
        }

        @Override
        public void setBedtimeReminder(BedtimeReminder bedtimeReminder) {
            // The same BedtimeReminder reference goes to each delegate in turn. The manager makes
            // no copy of it.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setBedtimeReminder(bedtimeReminder);
            }
        }

        @Override
        public void setEmail(String email) {
            // The email reaches every user delegate in the list. Removing an entry from the
            // constructor is what stops a service from receiving these properties.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setEmail(email);
            }
        }

        @Override
        public void setFirstAppOpenDate(LocalDate date) {
            // Takes the org.threeten.bp LocalDate imported above rather than java.time's, and
            // delegates receive it unconverted.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setFirstAppOpenDate(date);
            }
        }

        @Override
        public void setIsLoggedIn(boolean isLoggedIn) {
            // A plain flag pass-through. Logging in or out through the account facade does not
            // update this property, so callers set it themselves.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setIsLoggedIn(isLoggedIn);
            }
        }

        @Override
        public void setMarketingOptIn(boolean marketingOptIn) {
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setMarketingOptIn(marketingOptIn);
            }
        }

        @Override
        public void setMindfulnessProgressIndex(int index) {
            // The int index is forwarded without a range check, so negative or large values reach
            // the delegates as given.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setMindfulnessProgressIndex(index);
            }
        }

        @Override
        public void setName(String name) {
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setName(name);
            }
        }

        @Override
        public void setNotificationsState(boolean enabled) {
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setNotificationsState(enabled);
            }
        }

        @Override
        public void setProductEmailsOptIn(boolean productEmailsOptIn) {
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setProductEmailsOptIn(productEmailsOptIn);
            }
        }

        @Override
        public void setPromoCodeAndExpirationDate(String promoCode, String expirationDate) {
            // Both values are Strings, including the expiration date, unlike setFirstAppOpenDate,
            // which takes a LocalDate. The date format is whatever the caller produces, since
            // nothing here parses it.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setPromoCodeAndExpirationDate(promoCode, expirationDate);
            }
        }

        @Override
        public void setPurchaseId(String purchaseId) {
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setPurchaseId(purchaseId);
            }
        }

        @Override
        public void setSubscriptionExpiredStatus(boolean hasSubscriptionExpired) {
            // Forwards the expired flag as a user property. No purchase event is fired alongside
            // it; the purchase facade has its own calls for that.
            for (UserAnalyticsInterface analytics : userAnalyticsServices) {
                analytics.setSubscriptionExpiredStatus(hasSubscriptionExpired);
            }
        }
    };

    /**
     * Facade returned by getBehaviourAnalytics, carrying the largest set of events. Each override
     * walks behaviourAnalyticsServices in order and forwards every argument. A new abstract method
     * in BehaviourAnalyticsInterface needs a matching loop here, or this anonymous class stops
     * compiling, unless the new method has a default body.
     */
    private BehaviourAnalyticsInterface behaviourAnalytics = new BehaviourAnalyticsInterface() {

        @Override
        public void backgroundMusicToggle(boolean enabled) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.backgroundMusicToggle(enabled);
            }
        }

        @Override
        public void bedtimeReminderChanged(boolean isEnabled, String selectedTime) {
            // selectedTime arrives as a String, not as a BedtimeReminder. Compare
            // setBedtimeReminder on the user facade, which carries the whole object; the two are
            // separate calls and neither triggers the other.
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.bedtimeReminderChanged(isEnabled, selectedTime);
            }
        }

        @Override
        public void bedtimeReminderNotificationTapped() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.bedtimeReminderNotificationTapped();
            }
        }

        @Override
        public void bedtimeReminderShown() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.bedtimeReminderShown();
            }
        }

        @Override
        public void breathingIntroSkipped() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.breathingIntroSkipped();
            }
        }

        @Override
        public void closePlayer(String from) {
            // from is a free String label that passes straight through. It is not mapped to the
            // Screen type that viewScreen and expandMiniPlayer use.
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.closePlayer(from);
            }
        }

        @Override
        public void closeStoriesScreen() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.closeStoriesScreen();
            }
        }

        @Override
        public void deleteDownloadedData() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.deleteDownloadedData();
            }
        }

        @Override
        public void dismissMiniPlayer(String from) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.dismissMiniPlayer(from);
            }
        }

        @Override
        public void dismissMissOutDialog(String from, String reason) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.dismissMissOutDialog(from, reason);
            }
        }

        // Forwards the three values together in the declared order. The manager makes no decision
        // based on hasPreviousSubscription; any branching on it lies with each delegate.
        @Override
        public void dismissSubscription(String from, boolean hasPreviousSubscription, String reason) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.dismissSubscription(from, hasPreviousSubscription, reason);
            }
        }

        @Override
        public void dismissTooltip(Tooltip tooltip) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.dismissTooltip(tooltip);
            }
        }

        @Override
        public void downloadStory(String storyId) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.downloadStory(storyId);
            }
        }

        // Mixes a String origin with a Screen value, and both go to all three behaviour delegates
        // unchanged.
        @Override
        public void expandMiniPlayer(String from, Screen onScreen) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.expandMiniPlayer(from, onScreen);
            }
        }

        @Override
        public void faqTapped() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.faqTapped();
            }
        }

        @Override
        public void filterSelected(boolean enabled, String filterName) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.filterSelected(enabled, filterName);
            }
        }

        // Fires a behaviour event only. Recording the date as a user property is the separate
        // setFirstAppOpenDate call on the user facade.
        @Override
        public void firstAppOpen() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.firstAppOpen();
            }
        }

        @Override
        public void hasSeenDuplicatedSubscriptionDialog() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.hasSeenDuplicatedSubscriptionDialog();
            }
        }

        @Override
        public void hasSeenGracePeriodDialog() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.hasSeenGracePeriodDialog();
            }
        }

        @Override
        public void hasSeenSoftDeclineDialog() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.hasSeenSoftDeclineDialog();
            }
        }

        @Override
        public void hasSeenVersionOutOfDateDialog() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.hasSeenVersionOutOfDateDialog();
            }
        }

        @Override
        public void homeTileSelected(String option) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.homeTileSelected(option);
            }
        }

        @Override
        public void introVideoSkipped() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.introVideoSkipped();
            }
        }

        @Override
        public void logAppSessionEnd() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.logAppSessionEnd();
            }
        }

        // Start and end, just above, are independent pass-throughs. The manager does not track
        // whether a session is open, so pairing the two calls is up to the caller.
        @Override
        public void logAppSessionStart() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.logAppSessionStart();
            }
        }

        @Override
        public void onboardingDismiss() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.onboardingDismiss();
            }
        }

        @Override
        public void onboardingShowScreen(String screen) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.onboardingShowScreen(screen);
            }
        }

        // The method name is spelled as it is in BehaviourAnalyticsInterface and must stay matched
        // to it for the override to compile. It is distinct from optOutOfSale on the user facade.
        @Override
        public void optOufOfSaleAnalytics(boolean optedOut) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.optOufOfSaleAnalytics(optedOut);
            }
        }

        @Override
        public void optedInAnalytics(boolean optedIn, String from) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.optedInAnalytics(optedIn, from);
            }
        }

        @Override
        public void parentalGateDismiss() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.parentalGateDismiss();
            }
        }

        // correct, from and reason pass through together. Nothing here changes based on whether
        // the answer was correct.
        @Override
        public void parentalGateSubmit(boolean correct, String from, String reason) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.parentalGateSubmit(correct, from, reason);
            }
        }

        @Override
        public void privacySettingsShown() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.privacySettingsShown();
            }
        }

        // Debug events go to all three behaviour delegates like any other event, with no filtering
        // at this level.
        @Override
        public void sendDebugEvent(String debugEvent) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.sendDebugEvent(debugEvent);
            }
        }

        @Override
        public void sequentialPromoPopupShown(String promoId, String from) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.sequentialPromoPopupShown(promoId, from);
            }
        }

        @Override
        public void sequentialUnavailableTrackTapped(String promoTrackId, String promoId) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.sequentialUnavailableTrackTapped(promoTrackId, promoId);
            }
        }

        @Override
        public void shareApp() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.shareApp();
            }
        }

        @Override
        public void sharePlaylist(String playlistId) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.sharePlaylist(playlistId);
            }
        }

        @Override
        public void shareReferralButtonTapped() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.shareReferralButtonTapped();
            }
        }

        @Override
        public void shareReferralScreen(String from) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.shareReferralScreen(from);
            }
        }

        @Override
        public void shareStory(String storyId) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.shareStory(storyId);
            }
        }

        @Override
        public void startReferralRedeemButtonTapped() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.startReferralRedeemButtonTapped();
            }
        }

        @Override
        public void startReferralRedeemScreenShown() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.startReferralRedeemScreenShown();
            }
        }

        @Override
        public void storyOptionsTapped(String storyId) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.storyOptionsTapped(storyId);
            }
        }

        @Override
        public void subscriptionAlreadyLinkedContactUs() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.subscriptionAlreadyLinkedContactUs();
            }
        }

        @Override
        public void subscriptionAlreadyLinkedDismissed() {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.subscriptionAlreadyLinkedDismissed();
            }
        }

        @Override
        public void subscriptionAlreadyLinkedShown(String from) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.subscriptionAlreadyLinkedShown(from);
            }
        }

        @Override
        public void swipeHomeScene(String scene) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.swipeHomeScene(scene);
            }
        }

        @Override
        public void swipeSubscribeCarousel(String from, String type) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.swipeSubscribeCarousel(from, type);
            }
        }

        @Override
        public void tapTooltip(Tooltip tooltip) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.tapTooltip(tooltip);
            }
        }

        // Five arguments are forwarded in the declared order. Three of them are Strings (storyId,
        // from, section), so swapping them at a call site compiles without complaint and
        // misreports silently.
        @Override
        public void viewPlayer(String storyId, boolean wasAutoplayed, String from, boolean isBreathingExercise, String section) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.viewPlayer(storyId, wasAutoplayed, from, isBreathingExercise, section);
            }
        }

        @Override
        public void viewPlaylist(String playlistId) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.viewPlaylist(playlistId);
            }
        }

        @Override
        public void viewScreen(Screen screen) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.viewScreen(screen);
            }
        }

        // Eight arguments, including price as a String. logInitiatedCheckout on the purchase
        // facade takes a BigDecimal price, so the two events do not share a price type.
        @Override
        public void visitSubscriptionFrom(String from, String campaign, String medium, String term, boolean isTrial, String productId, String currencyCode, String price) {
            for (BehaviourAnalyticsInterface analytics : behaviourAnalyticsServices) {
                analytics.visitSubscriptionFrom(from, campaign, medium, term, isTrial, productId, currencyCode, price);
            }
        }

    };

    /**
     * Facade returned by getPurchaseAnalytics; each event reaches four delegates. For example, one
     * logPurchase call makes four calls: FacebookPurchaseAnalytics first, then
     * AdjustPurchaseAnalytics, FirebasePurchaseAnalytics and MixpanelPurchaseAnalytics. If the
     * Adjust delegate threw, the last two would not run for that purchase and the exception would
     * reach the caller.
     */
    private PurchaseAnalyticsInterface purchaseAnalytics = new PurchaseAnalyticsInterface() {

        @Override
        public void logInitiatedCheckout(String productId, String currencyCode, BigDecimal price,
                String context) {
            // price is a BigDecimal, which is immutable, so all four delegates see the same value
            // whatever each does with it.
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                analytics.logInitiatedCheckout(productId, currencyCode, price, context);
            }
        }

        @Override
        public void logPromoExpired() {
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                analytics.logPromoExpired();
            }
        }

        @Override
        public void logPromoRedeemFailed(String promoCode) {
            // Failure here and success in logPromoRedeemed are separate events. The caller chooses
            // which to fire; the manager does not check the code itself.
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                analytics.logPromoRedeemFailed(promoCode);
            }
        }

        @Override
        public void logPromoRedeemed(String promoCode, String timePeriod) {
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                analytics.logPromoRedeemed(promoCode, timePeriod);
            }
        }

        @Override
        public void logPurchase(SubscriptionPurchase purchase, String context) {
            // The SubscriptionPurchase object and context string are shared by reference among the
            // four delegates; nothing is copied.
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                analytics.logPurchase(purchase, context);
            }
        }

        @Override
        public void logPurchaseCancelled(SubscriptionPurchase purchase) {
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                analytics.logPurchaseCancelled(purchase);
            }
        }

        @Override
        public void logPurchaseInfo(PurchaseLogEvent event, Throwable throwable, String context) {
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                // The Throwable is only handed on. This manager neither throws nor logs it, and a
                // null throwable is forwarded as null.
                analytics.logPurchaseInfo(event, throwable, context);
            }
        }

        @Override
        public void logStartTrial(SubscriptionPurchase purchase, String context) {
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                // Trial starts go through their own method rather than logPurchase. A caller
                // reporting a trial should use this one, since the manager does not inspect the
                // purchase to route it.
                analytics.logStartTrial(purchase, context);
            }
        }

        @Override
        public void logSubscriptionConverted(SubscriptionPurchase purchase,
                AnalyticsPlayform analyticsPlayform) {
            // The AnalyticsPlayform value goes to every purchase delegate. The manager does not
            // use it to choose which delegate to call.
            for (PurchaseAnalyticsInterface analytics : purchaseAnalyticsServices) {
                analytics.logSubscriptionConverted(purchase, analyticsPlayform);
            }
        }

    };

    /**
     * Facade returned by getPlaybackAnalytics, dispatching in the order Facebook, Adjust,
     * Firebase, Mixpanel. Most methods carry a Story plus a PlaybackOriginAnalyticsType, both
     * forwarded without being inspected.
     */
    private PlaybackAnalyticsInterface playbackAnalytics = new PlaybackAnalyticsInterface() {

        @Override
        public void addSongToPlaylist(Story song, int playlistSize) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                // playlistSize is forwarded as given, not computed here. The caller decides
                // whether it counts the list before or after the addition, and
                // removeSongFromPlaylist follows the same rule.
                analytics.addSongToPlaylist(song, playlistSize);
            }
        }

        @Override
        public void addedToFavorites(Story song, String source,
                String audioType, PlaybackOriginAnalyticsType playbackOriginAnalyticsType) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.addedToFavorites(song, source, audioType,
                        playbackOriginAnalyticsType);
            }
        }

        @Override
        public void breathingDuration(Story song, long durationSeconds,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String content) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                // durationSeconds and the content string go through unconverted, and no check
                // rejects zero or negative durations.
                analytics.breathingDuration(song, durationSeconds,
                        playbackOriginAnalyticsType, content);
            }
        }

        @Override
        public void changeRepeatMode(Story song,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                int modeAfterTap) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                // modeAfterTap is passed through without a range check, so every delegate receives
                // the same raw int.
                analytics.changeRepeatMode(song, playbackOriginAnalyticsType, modeAfterTap);
            }
        }

        @Override
        public void chromecastTapped(Story song,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String state) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.chromecastTapped(song, playbackOriginAnalyticsType, state);
            }
        }

        @Override
        public void completeSong(Story song, long audioDurationSeconds,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String audioType, String source, boolean isBackgroundMusic) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                // isBackgroundMusic travels with the completion event. The manager does not skip
                // background tracks, so any such filtering is up to each delegate.
                analytics.completeSong(song, audioDurationSeconds,
                        playbackOriginAnalyticsType, audioType, source, isBackgroundMusic);
            }
        }

        @Override
        public void pauseSong(Story song, long audioDurationSeconds,
                long pauseAtSeconds,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String contentStatus, String stateSinceCrossfade, boolean isBackgroundMusic) {
            // Forwards two long positions, the audio length and the pause point. For example, for
            // a 600-second story paused at 120 seconds, each of the four delegates receives 600
            // and 120 unchanged; no ratio or remainder is computed here.
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.pauseSong(song, audioDurationSeconds, pauseAtSeconds,
                        playbackOriginAnalyticsType, contentStatus, stateSinceCrossfade, isBackgroundMusic);
            }
        }

        @Override
        public void playButtonTapped(Story song, String info,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.playButtonTapped(song, info, playbackOriginAnalyticsType);
            }
        }

        @Override
        public void playSong(Story song,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String audioType, String source, boolean isBackgroundMusic) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.playSong(song, playbackOriginAnalyticsType, audioType, source, isBackgroundMusic);
            }
        }

        @Override
        public void removeSongFromPlaylist(Story song, int playlistSize) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.removeSongFromPlaylist(song, playlistSize);
            }
        }

        @Override
        public void removedFromFavorites(Story song, String source,
                String audioType, PlaybackOriginAnalyticsType playbackOriginAnalyticsType) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.removedFromFavorites(song, source, audioType,
                        playbackOriginAnalyticsType);
            }
        }

        @Override
        public void resumeSong(Story song,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String contentState, String stateSinceCrossfade, boolean isBackgroundMusic) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                // resumeSong carries no position or duration, only the origin, two state strings
                // and the background flag. That makes it shorter than pauseSong's argument list.
                analytics.resumeSong(song, playbackOriginAnalyticsType, contentState, stateSinceCrossfade, isBackgroundMusic);
            }
        }

        @Override
        public void skipBackwards(Story song,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String contentStatus) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.skipBackwards(song, playbackOriginAnalyticsType, contentStatus);
            }
        }

        @Override
        public void skipForward(Story song,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String contentStatus) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                analytics.skipForward(song, playbackOriginAnalyticsType, contentStatus);
            }
        }

        @Override
        public void songSelected(Story song, boolean isPlaylist,
                boolean isPlaylistShuffled, String context,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                // isPlaylist and isPlaylistShuffled are independent booleans forwarded as given.
                // Nothing here stops a shuffled flag from being sent when isPlaylist is false.
                analytics.songSelected(song, isPlaylist, isPlaylistShuffled, context, playbackOriginAnalyticsType);
            }
        }

        @Override
        public void stopSong(Story song, long pauseAtSeconds,
                PlaybackOriginAnalyticsType playbackOriginAnalyticsType,
                String context, String stateSinceCrossfrade, boolean isBackgroundMusic) {
            for (PlaybackAnalyticsInterface analytics : playbackAnalyticsServices) {
                // stopSong takes pauseAtSeconds but no total duration, whereas pauseSong takes
                // both. Its stateSinceCrossfrade parameter holds the position that pauseSong calls
                // stateSinceCrossfade.
                analytics.stopSong(song, pauseAtSeconds, playbackOriginAnalyticsType, context, stateSinceCrossfrade, isBackgroundMusic);
            }
        }

    };

    /**
     * Facade returned by getAccountAnalytics. Every method walks a two-element list, so each
     * account event makes two calls, FacebookAccountAnalytics then MixpanelAccountAnalytics, and
     * none reaches the Firebase or Adjust classes.
     */
    private AccountAnalyticsInterface accountAnalytics = new AccountAnalyticsInterface() {
        @Override
        public void authComplete() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.authComplete();
            }
        }

        @Override
        public void emailNotVerifiedShown() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.emailNotVerifiedShown();
            }
        }

        @Override
        public void enterPromoShown() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.enterPromoShown();
            }
        }

        @Override
        public void forgotPasswordShown() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.forgotPasswordShown();
            }
        }

        @Override
        public void loginDismissed() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.loginDismissed();
            }
        }

        @Override
        public void loginFailed(String info) {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                // info is a String passed as is. No error object is forwarded, unlike
                // logPurchaseInfo, which carries a Throwable.
                analytics.loginFailed(info);
            }
        }

        @Override
        public void loginShown(String info, String method) {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.loginShown(info, method);
            }
        }

        @Override
        public void logout() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                // Fires an account event only. It does not call setIsLoggedIn(false) on the user
                // facade, so callers that want the property updated make both calls.
                analytics.logout();
            }
        }

        @Override
        public void removeDevice() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.removeDevice();
            }
        }

        @Override
        public void resendEmail() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.resendEmail();
            }
        }

        @Override
        public void setNewPasswordShown() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.setNewPasswordShown();
            }
        }

        @Override
        public void signUpComplete() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                // Separate from authComplete above. The manager does not infer one from the other,
                // so a flow that should report both must call both.
                analytics.signUpComplete();
            }
        }

        @Override
        public void signUpDismissed() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.signUpDismissed();
            }
        }

        @Override
        public void signUpFailed(String info) {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.signUpFailed(info);
            }
        }

        @Override
        public void signUpShown(String info) {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.signUpShown(info);
            }
        }

        @Override
        public void thanksForSigningUpShown() {
            for (AccountAnalyticsInterface analytics : accountAnalyticsServices) {
                analytics.thanksForSigningUpShown();
            }
        }
    };


    /**
     * Builds all five lists eagerly, creating sixteen delegates in total (three user, three
     * behaviour, four purchase, four playback, two account), each given the same Application. The
     * add order in each block is the order the facades call them. An exception from any delegate
     * constructor aborts construction of the manager.
     */
    public AnalyticsManager(Application application) {
        // A fresh ArrayList per category. The lists are never exposed, so only this constructor
        // decides their contents.
        userAnalyticsServices = new ArrayList<>();
        userAnalyticsServices.add(new FacebookUserAnalytics(application));
        userAnalyticsServices.add(new MixpanelUserAnalytics(application));
        userAnalyticsServices.add(new FirebaseUserAnalytics(application));

        behaviourAnalyticsServices = new ArrayList<>();
        behaviourAnalyticsServices.add(new FacebookBehaviourAnalytics(application));
        behaviourAnalyticsServices.add(new FirebaseBehaviourAnalytics(application));
        behaviourAnalyticsServices.add(new MixpanelBehaviourAnalytics(application));

        purchaseAnalyticsServices = new ArrayList<>();
        purchaseAnalyticsServices.add(new FacebookPurchaseAnalytics(application));
        // AdjustPurchaseAnalytics sits second, so it runs after the Facebook delegate and before
        // the Firebase and Mixpanel ones for every purchase event.
        purchaseAnalyticsServices.add(new AdjustPurchaseAnalytics(application));
        purchaseAnalyticsServices.add(new FirebasePurchaseAnalytics(application));
        purchaseAnalyticsServices.add(new MixpanelPurchaseAnalytics(application));

        playbackAnalyticsServices = new ArrayList<>();
        playbackAnalyticsServices.add(new FacebookPlaybackAnalytics(application));
        // The playback block mirrors the purchase block's order, so both categories report to the
        // same four services in the same sequence.
        playbackAnalyticsServices.add(new AdjustPlaybackAnalytics(application));
        playbackAnalyticsServices.add(new FirebasePlaybackAnalytics(application));
        playbackAnalyticsServices.add(new MixpanelPlaybackAnalytics(application));

        // Only two account delegates are added. Firebase and Adjust classes receive no account
        // events.
        accountAnalyticsServices = new ArrayList<>();
        accountAnalyticsServices.add(new FacebookAccountAnalytics(application));
        accountAnalyticsServices.add(new MixpanelAccountAnalytics(application));
    }

    /**
     * Returns the same facade instance on every call, so holding on to it works the same as
     * calling the getter each time.
     */
    public AccountAnalyticsInterface getAccountAnalytics() {
        return accountAnalytics;
    }

    /**
     * Returns the behaviour facade, which fans each call out to the three behaviour delegates.
     */
    public BehaviourAnalyticsInterface getBehaviourAnalytics() {
        return behaviourAnalytics;
    }

    /**
     * Returns the playback facade, which fans each call out to the four playback delegates.
     */
    public PlaybackAnalyticsInterface getPlaybackAnalytics() {
        return playbackAnalytics;
    }

    /**
     * Returns the purchase facade, which fans each call out to the four purchase delegates.
     */
    public PurchaseAnalyticsInterface getPurchaseAnalytics() {
        return purchaseAnalytics;
    }

    /**
     * Returns the user-property facade, which fans each call out to the three user delegates.
     */
    public UserAnalyticsInterface getUserAnalytics() {
        return userAnalytics;
    }

}
