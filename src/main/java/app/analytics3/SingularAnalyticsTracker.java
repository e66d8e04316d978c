/*
 * Sends events to Singular. sendEvent turns the Bundle into a JSONObject and reports it either as
 * custom revenue, for the subscribe event with a currency, or as a plain JSON event. jsonToMap
 * recursively converts that JSON into a HashMap for the revenue call.
 */
package app.analytics3;

import android.os.Bundle;

import com.singular.sdk.Events;
import com.singular.sdk.Singular;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Tracks events in Singular */
public final class SingularAnalyticsTracker extends BaseAnalyticsTracker {

    /**
     * Nested JSONObjects become nested HashMaps, while arrays and other values are stored as they
     * are. A null json gives an empty map, and any exception propagates unchecked.
     */
    public static HashMap jsonToMap(JSONObject json) {
        HashMap retMap = new HashMap();
        try {
            if (json != null) {
                Iterator<String> keysItr = json.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = json.get(key);
                    if (value instanceof JSONObject) {
                        value = jsonToMap((JSONObject) value);
                    }
                    retMap.put(
                            key,
                            value
                    );
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return retMap;
    }

    @Override
    public final void sendEvent(Bundle bundl, String eventName) {
        if (bundl == null) {
            bundl = new Bundle();
        }
        Bundle bundle = bundl;
        // If a put fails, the whole payload becomes null, and jsonToMap then returns an empty map.
        JSONObject json = null;
        try {
            json = new JSONObject();
            for (String k : bundle.keySet()) {
                if (bundle.get(k) != null) {
                    json.put(k, JSONObject.wrap(bundle.get(k)));
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            json = null;
        }
        String currency = bundle != null ? bundle.getString("currency") : null;
        // getDouble returns 0.0 when product_price is absent, and that value is boxed into
        // purchaseAmount.
        Double purchaseAmount = bundle != null ? bundle.getDouble("product_price") : null;
        // Revenue is reported only for the subscribe event name with a currency present, and the
        // JSON fields go along as a map. Any other event, and subscribe without a currency, goes
        // through eventJSON.
        if (eventName.equals(Events.sngSubscribe.toString()) && currency != null && purchaseAmount != null) {
            Singular.customRevenue(eventName, currency, purchaseAmount, null, jsonToMap(json));
        } else {
            Singular.eventJSON(eventName, json);
        }
    }

    @Override
    public final void flush() {}

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
