// Stand-in for Firebase Performance Monitoring's OkHttp wrapper
// (com.google.firebase.perf.network.FirebasePerfOkHttpClient): the registry does not serve it; only
// the members the app calls. It runs the call; no network metric is recorded or sent.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
