/*
 * Sends events to Iterable as JSON track requests. sendEvent adds the current profile ID and a
 * platform tag to the Bundle and converts each non-null entry to JSON. It then posts that JSON,
 * together with the user fields, to events/track. User properties go out through updateUser. Both
 * paths send nothing when iterable.a() returns false.
 */
package app.analytics3;

import android.os.Bundle;

import com.iterable.iterableapi.IterableApi;
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource;

import org.json.JSONException;
import org.json.JSONObject;

import com.iterable.iterableapi.IterableApiClient;
import app.util.Diagnostics;

/** Tracks events in Iterable */
public final class IterableAnalyticsTracker extends BaseAnalyticsTracker {

    public final IterableApi iterable;
    public final CurrentProfileIdInMemoryDataSource currentProfileIdSource;

    public IterableAnalyticsTracker(
            IterableApi iterable,
            CurrentProfileIdInMemoryDataSource currentProfileIdSource
            ) {
        this.iterable = iterable;
        this.currentProfileIdSource = currentProfileIdSource;
    }

    @Override
    public final void sendEvent(Bundle bundl, String eventName) {
        // A null bundle is replaced so the extra keys can always be added; a bundle that is passed
        // in is changed in place.
        if (bundl == null) {
            bundl = new Bundle();
        }
        String profileId = currentProfileIdSource.getCurrentProfileId();
        // With no current profile, the profile_id key is left out rather than sent empty.
        if(profileId != null) {
            bundl.putString("profile_id", profileId);
        }
        bundl.putString("client_platform", "android");

        Bundle bundle = bundl;
        JSONObject json = null;
        try {
            json = new JSONObject();
            // JSONObject.wrap converts nested collections, arrays and maps into JSON types. If any
            // put throws, for example on a NaN double, dataFields becomes null instead of a
            // partial object.
            for (String k : bundle.keySet()) {
                if (bundle.get(k) != null) {
                    json.put(k, JSONObject.wrap(bundle.get(k)));
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            json = null;
        }
        Diagnostics.logCall();
        if (iterable.a()) {
            IterableApiClient client = iterable.i;
            JSONObject request = new JSONObject();
            try {
                // User fields are written before the event fields. A JSONException is printed and
                // stops the request before it is posted.
                client.addUserFields(request);
                request.put("eventName", eventName);
                request.put("dataFields", json);
                client.sendPostRequest("events/track", request);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void flush() {}

    @Override
    public final void setUserProperty(String name, String value) {
        try {
            JSONObject json = new JSONObject();
            json.put(name, value);
            // The JSON is built before this check, so an error from put is raised even when
            // nothing would be sent.
            if (!iterable.a()) {
                return;
            }
            iterable.i.updateUser(json);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
