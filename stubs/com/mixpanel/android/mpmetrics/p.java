// Stands for Mixpanel's MixpanelAPI (the registry does not serve Mixpanel) under the obfuscated name the older
// code imports: getInstance(context, token); C() = getPeople; W = track; U = timeEvent; l(alias, distinctId) =
// alias; l() = flush; it is the MixpanelAPI that b.e.a.b.E names in other older code. It keeps the events, timers and people properties in memory; nothing leaves the machine.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p extends b.e.a.b.E {

    private static final Map<String, p> instances = new HashMap<>();

    private final List<String> pendingEvents = new ArrayList<>();
    private final Map<String, Long> eventTimers = new HashMap<>();
    private String distinctId = java.util.UUID.randomUUID().toString();
    private String alias;

    public static synchronized p getInstance(Context context, String token) {
        p instance = instances.get(token);
        if (instance == null) {
            instance = new p();
            instances.put(token, instance);
        }
        return instance;
    }

    @Override
    protected b.e.a.b.E.People createPeople() {
        return new People();
    }

    public People C() {
        return (People) i();
    }

    public synchronized void W(String eventName, JSONObject properties) {
        Long started = eventTimers.remove(eventName);
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("properties", properties == null ? new JSONObject() : properties);
            if (started != null) {
                event.put("$duration", (System.currentTimeMillis() - started) / 1000.0);
            }
        } catch (org.json.JSONException ignored) {
        }
        pendingEvents.add(event.toString());
    }

    public synchronized void U(String eventName) {
        eventTimers.put(eventName, System.currentTimeMillis());
    }

    public synchronized void l(String alias, String distinctId) {
        this.alias = alias;
        if (distinctId != null) {
            this.distinctId = distinctId;
        }
    }

    /** Flush: the queued events are handed over (nowhere, here) and the queue is emptied. */
    public synchronized void l() {
        pendingEvents.clear();
    }

    public String getDistinctId() {
        return alias != null ? alias : distinctId;
    }

    /** Mixpanel's People: l(name, by) = increment, b(name, value) = set. */
    public static class People extends b.e.a.b.E.People {
        private final Map<String, Object> properties = new HashMap<>();

        public synchronized void l(String name, double increment) {
            Object current = properties.get(name);
            double value = current instanceof Number ? ((Number) current).doubleValue() : 0d;
            properties.put(name, value + increment);
        }

        public synchronized void b(String name, Object value) {
            properties.put(name, value);
        }

        public synchronized Object get(String name) {
            return properties.get(name);
        }
    }
}
