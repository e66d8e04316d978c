// Stand-in for the Iterable Android SDK (com.iterable.iterableapi.IterableApiClient): the registry does not serve it; only the members the app calls.
// Requests go nowhere: there is no Iterable server to reach here.
package com.iterable.iterableapi;

import org.json.JSONObject;

public class IterableApiClient {
    /** Gives out the API's auth token (authProvider). */
    public final IterableAuthProvider a;
    private final IterableRequestProcessor requestProcessor = new IterableRequestProcessor();

    public IterableApiClient(IterableAuthProvider authProvider) {
        a = authProvider;
    }

    /** getRequestProcessor() */
    public IterableRequestProcessor d() {
        return requestProcessor;
    }

    /** Whether requests are queued while offline (offline processing). */
    private boolean offlineProcessing;
    /** Device details sent along with push registrations. */
    private JSONObject deviceAttributes;

    /** setOfflineProcessingEnabled */
    public void g(boolean enabled) {
        offlineProcessing = enabled;
    }

    /** Keeps the device details for later requests. */
    public void h(JSONObject details) {
        deviceAttributes = details;
    }

    /** Adds the user's e-mail or user id to a request; no user is set here (see IterableApi.a()). */
    public void addUserFields(JSONObject request) {
    }

    /** Sends request to the Iterable API path; dropped here. */
    public void sendPostRequest(String path, JSONObject request) {
    }

    /** Updates the user's data fields; dropped here. */
    public void updateUser(JSONObject dataFields) {
    }
}
