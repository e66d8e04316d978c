/*
 * Wraps an OkHttp Callback so each asynchronous call's outcome is recorded in a
 * NetworkRequestMetricBuilder before the wrapped callback runs. On failure it fills in the URL,
 * the method and the start time given at construction, reports through NetworkErrorLogger, and
 * then forwards the IOException. On success it reads the timer and passes the response, the
 * metrics and both times to FirebasePerfOkHttpClient.a before forwarding the response.
 */
package network.metrics;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.l;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import perf.NetworkRequestMetricBuilder;
import transport.TransportManager;

public final class InstrumentedCallback implements Callback {
    public final Callback callback;
    public final NetworkRequestMetricBuilder metrics;
    public final long startTime;
    public final l timer;

    public InstrumentedCallback(Callback callback, TransportManager transportManager, l timer, long startTime) {
        this.callback = callback;
        // Each wrapped callback gets its own new metric builder, so one call's metrics never land
        // in another's.
        this.metrics = new NetworkRequestMetricBuilder(transportManager);
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        Request request = call.request();
        // Request, URL and method are each null-checked, so a partial request still reaches the
        // failure path; missing parts are just left unset.
        if (request != null) {
            HttpUrl url = request.url();
            if (url != null) {
                this.metrics.setUrl(url.url().toString());
            }
            if (request.method() != null) {
                this.metrics.setHttpMethod(request.method());
            }
        }
        this.metrics.setRequestStartTime(this.startTime);
        NetworkErrorLogger.log(this.timer, this.metrics, this.metrics);
        this.callback.onFailure(call, e);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        long responseTime = this.timer.a();
        FirebasePerfOkHttpClient.a(response, this.metrics, this.startTime, responseTime);
        this.callback.onResponse(call, response);
    }
}
