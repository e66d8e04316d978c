package com.jalromex.sleepstories.j;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an event's parameter bundle into the JSON properties the Mixpanel logger sends: every key
 * with its value as JSON wraps it (a nested bundle becomes a nested object).
 */
public final class d_2 {

    private d_2() {
    }

    public static JSONObject a(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            json.put(key, value instanceof Bundle ? a((Bundle) value) : JSONObject.wrap(value));
        }
        return json;
    }
}
