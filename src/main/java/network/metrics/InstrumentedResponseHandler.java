/*
 * Wraps an Apache HttpClient ResponseHandler so that the completion time, the status code, and the
 * payload size and content type read from the headers go into a NetworkRequestMetricBuilder. The
 * builder is built before the delegate handles the response.
 */
package network.metrics;

import com.google.firebase.perf.util.l;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import perf.NetworkRequestMetricBuilder;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final l timer;

    public final NetworkRequestMetricBuilder metrics;

    public InstrumentedResponseHandler(ResponseHandler<? extends T> responseHandler, l timer, NetworkRequestMetricBuilder metrics) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override // org.apache.http.client.ResponseHandler
    public final T handleResponse(HttpResponse httpResponse) throws IOException {
        // The completion time is taken first, before any header parsing, so it marks when the
        // response reached this handler.
        this.metrics.setTimeToResponseCompleted(this.timer.a());
        this.metrics.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = ResponseParser.getContentLength(httpResponse);
        // Length and type are set only when ResponseParser finds them, so a null leaves that
        // metric unset rather than stored as zero or empty.
        if (contentLength != null) {
            this.metrics.setResponsePayloadBytes(contentLength.longValue());
        }
        String contentType = ResponseParser.getContentType(httpResponse);
        if (contentType != null) {
            this.metrics.setResponseContentType(contentType);
        }
        this.metrics.build();
        return this.delegate.handleResponse(httpResponse);
    }
}
