/*
 * Provides the shared event pipeline for analytics backends. logEvent and logEventIfConsented
 * merge the caller's parameters with origin and story fields into one Bundle and pass it to the
 * subclass's sendEvent. The consented path sends only when the policy manager reports full
 * consent. The static Defaults helpers use a bit mask to null out optional arguments before
 * calling those methods. Subclasses must supply sendEvent and flush, while order events and user
 * properties default to doing nothing.
 */
package app.analytics3;

import android.os.Bundle;

import com.jalromex.sleepstories.analytics.Action;
import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.analytics.Tag;
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.model.story.Story;

import java.time.Duration;
import java.time.Instant;

/**
 * Base class to be extended by all Analytics Tracking classes Contains utility methods to be
 * used by all those classes
 */
public abstract class BaseAnalyticsTracker {

    /**
     * A null story yields an empty Bundle. Rental days remaining is added only when the rental end
     * time is positive. It counts whole days from now to that end, truncated toward zero, so an
     * end 36 hours ahead gives 1, one 12 hours past gives 0 and one 36 hours past gives -1.
     */
    public static Bundle buildStoryBundle(Story story) {
        Bundle bundle = new Bundle();
        if (story != null) {
            Integer rentalDaysRemaining = null;
            if (story.getRentalEndTimeMillis() > 0) {
                Duration duration = Duration.between(
                        Instant.now(),
                        Instant.ofEpochMilli(story.getRentalEndTimeMillis())
                );
                rentalDaysRemaining = (int) duration.toDays();
            }

            bundle.putString("song_id", story.getId());
            bundle.putString("song_name", story.getName());
            bundle.putString("song_type", story.getContentType());
            bundle.putBoolean("is_free", story.isFree());
            bundle.putBoolean("is_preview", story.isLocked());
            bundle.putString("narrator", story.getNarrator());
            // Integer division truncates the length, so 90500 becomes 90.
            bundle.putLong("total_track_duration", story.getLength() / 1000);
            // A story counts as a rental whenever it links to a rental playlist, whether or not it
            // is currently rented.
            bundle.putBoolean("is_rental", story.getLinkedRentalPlaylistId() != null);
            bundle.putBoolean("is_rented", story.isRented());
            if (rentalDaysRemaining != null) {
                bundle.putInt("rental_days_remaining", rentalDaysRemaining);
            }
        }
        return bundle;
    }

    /**
     * Each of the four origin fields is added under its own key, as its getValue string, only when
     * it is non-null. A null params object yields an empty Bundle.
     */
    public static Bundle buildOriginBundle(OriginAnalyticsParams originParams) {
        Bundle bundle = new Bundle();
        if (originParams != null) {
            Origin origin = originParams.getOrigin();
            if (origin != null) {
                bundle.putString("from_menu", origin.getValue());
            }
        }
        if (originParams != null) {
            Origin originSubMenu = originParams.getOriginSubMenu();
            if (originSubMenu != null) {
                bundle.putString("from_sub_menu", originSubMenu.getValue());
            }
        }
        if (originParams != null) {
            Action action = originParams.getAction();
            if (action != null) {
                bundle.putString("from_action", action.getValue());
            }
        }
        if (originParams != null) {
            Tag tag = originParams.getTag();
            if (tag != null) {
                bundle.putString("tag", tag.getValue());
            }
        }
        return bundle;
    }

    /**
     * Bit 2 clears originParams, bit 4 the story and bit 8 the bundle, so a mask of 12 logs with
     * origin data only. Bit 1 is not read, and eventName is always passed.
     */
    public static void logEventDefaults(
            BaseAnalyticsTracker baseAnalyticsTracker,
            /* Mandatory Param */ String eventName,
            /* Optional params */ OriginAnalyticsParams originParams,
            /* Optional */ Story story,
            /* Optional */ Bundle bundle,
            int defaultsMask) {
        // A set bit in the mask replaces the matching argument with null.
        baseAnalyticsTracker.logEvent(
                eventName,
                (defaultsMask & 2) != 0 ? null : originParams,
                (defaultsMask & 4) != 0 ? null : story,
                (defaultsMask & 8) != 0 ? null : bundle
        );
    }

    /**
     * Read by sendIfFullConsent; while it is null, consented events are never sent.
     */
    public PolicyRegulationManager policyManager;

    /**
     * Only bits 4 and 8 are read here, and originParams is always passed through, so a mask of 2
     * changes nothing.
     */
    public static void logConsentedEventDefaults(
            BaseAnalyticsTracker baseAnalyticsTracker,
            /* Mandatory Param */ String eventName,
            OriginAnalyticsParams originParams,
            /* Optional */ Story story,
            /* Optional */ Bundle bundle,
            int defaultsMask) {
        // A set bit in the mask replaces the matching argument with null.
        baseAnalyticsTracker.logEventIfConsented(
                eventName,
                originParams,
                (defaultsMask & 4) != 0 ? null : story,
                (defaultsMask & 8) != 0 ? null : bundle
        );
    }

    public abstract void sendEvent(Bundle bundle, String eventName);

    public void sendOrderEvent(String eventName, String orderId) {
        // no-op
    }

    public abstract void flush();

    public void setUserProperty(String name, String value) {
        // no-op
    }

    /**
     * A null bundle is replaced with a new one; otherwise the caller's Bundle itself is changed.
     * Origin fields are copied in first and story fields second, so on a shared key the story
     * value wins, and both override caller entries with the same name.
     */
    public final void logEvent(
            /* mandatory parameters */ String eventName,
            /* Optional parameters */ OriginAnalyticsParams originParams,
            Story story,
            /* Optional parameters */ Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(buildOriginBundle(originParams));
        bundle.putAll(buildStoryBundle(story));
        sendEvent(bundle, eventName);
    }

    /**
     * Sends only when the configuration is exactly FULL. With no policy manager the configuration
     * stays null, so the event is dropped, as it is for every other configuration value.
     */
    public final void sendIfFullConsent(Bundle bundle, String eventName) {
        PolicyRegulationManager.AnalyticsConfiguration
                analyticsConfiguration = null;
        if (policyManager != null) {
            analyticsConfiguration = policyManager.getConfigurationBasedOnGDPRDialogState();
        }
        if (analyticsConfiguration == PolicyRegulationManager.AnalyticsConfiguration.FULL) {
            sendEvent(bundle, eventName);
        }
    }

    /**
     * The caller's bundle is filled in exactly as in logEvent, even when consent then blocks
     * sending.
     */
    public final void logEventIfConsented(
            /* mandatory parameters */ String eventName,
            /* Optional parameters */ OriginAnalyticsParams originParams,
            Story story,
            /* Optional parameters */ Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(buildOriginBundle(originParams));
        bundle.putAll(buildStoryBundle(story));
        sendIfFullConsent(bundle, eventName);
    }

}
