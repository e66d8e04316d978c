/*
 * Wraps an HttpURLConnection, forwarding each call to it while writing request and response
 * details to one NetworkRequestMetricBuilder. The first call to connect or recordRequestMethod
 * stamps the request start, and the first getResponseCode or getResponseMessage stamps the
 * response start; the -1 sentinels keep later calls from overwriting them. Content and stream
 * getters return instrumented stream wrappers built on the same builder and timer. Connection
 * calls that fail inside the try blocks are reported through NetworkErrorLogger and rethrown
 * unchanged.
 */
package network.metrics;

import com.google.firebase.perf.util.l;
import com.google.protobuf.r_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.PerfLogger;
import perf.NetworkRequestMetricBuilder;
import proto.NetworkRequestMetric;

public final class InstrumentedConnection {
    /**
     * Shared static logger, used only when getErrorStream cannot read the response code.
     */
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final HttpURLConnection connection;
    /**
     * A value of -1 means the request start is not stamped yet; connect and recordRequestMethod
     * set it once.
     */
    public long connectStartTime = -1;
    public final NetworkRequestMetricBuilder metrics;
    /**
     * Stays at -1 until getResponseCode or getResponseMessage first records the response start
     * time.
     */
    public long responseStartTime = -1;
    public final l timer;

    public InstrumentedConnection(HttpURLConnection connection, l timer, NetworkRequestMetricBuilder metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is recorded at construction, so the metrics carry it even if no later call
        // succeeds.
        metrics.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        // For example, a first connect sets this field and the builder's request start from the
        // timer; a second connect skips this block and only forwards connect.
        if (this.connectStartTime == -1) {
            l timer = this.timer;
            timer.c();
            long startTime = timer.a;
            this.connectStartTime = startTime;
            this.metrics.setRequestStartTime(startTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            // The failure is reported before the rethrow, so the caller still gets the original
            // exception.
            NetworkErrorLogger.log(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    public final Object getContent() throws IOException {
        l timer = this.timer;
        recordRequestMethod();
        this.metrics.setHttpResponseCode(this.connection.getResponseCode());
        try {
            Object content = this.connection.getContent();
            // An InputStream result is handed to InstrumentedInputStream with the same builder and
            // timer, which leaves completion to that wrapper. Any other content object finishes
            // the metric here with the header length and the current timer reading.
            if (content instanceof InputStream) {
                NetworkRequestMetricBuilder builder = this.metrics;
                builder.setResponseContentType(this.connection.getContentType());
                return new InstrumentedInputStream((InputStream) content, builder, timer);
            }
            NetworkRequestMetricBuilder builder = this.metrics;
            builder.setResponseContentType(this.connection.getContentType());
            // Per HttpURLConnection this is -1 when the length is unknown, and that -1 is stored
            // unchanged.
            builder.setResponsePayloadBytes(this.connection.getContentLength());
            builder.setTimeToResponseCompleted(timer.a());
            builder.build();
            return content;
        } catch (IOException e) {
            NetworkErrorLogger.log(timer, this.metrics, this.metrics);
            throw e;
        }
    }

    /**
     * Follows the same flow as getContent, but asks the connection for content matching the given
     * classes in order.
     */
    public final Object getContentWithTypes(Class[] classes) throws IOException {
        l timer = this.timer;
        recordRequestMethod();
        this.metrics.setHttpResponseCode(this.connection.getResponseCode());
        try {
            Object content = this.connection.getContent(classes);
            if (content instanceof InputStream) {
                NetworkRequestMetricBuilder builder = this.metrics;
                builder.setResponseContentType(this.connection.getContentType());
                return new InstrumentedInputStream((InputStream) content, builder, timer);
            }
            NetworkRequestMetricBuilder builder = this.metrics;
            builder.setResponseContentType(this.connection.getContentType());
            builder.setResponsePayloadBytes(this.connection.getContentLength());
            builder.setTimeToResponseCompleted(timer.a());
            builder.build();
            return content;
        } catch (IOException e) {
            NetworkErrorLogger.log(timer, this.metrics, this.metrics);
            throw e;
        }
    }

    /**
     * Unlike the other getters, a failed response-code read here is only logged, so the error
     * stream is still returned; a null stream comes back unwrapped.
     */
    public final InputStream getErrorStream() {
        HttpURLConnection connection = this.connection;
        NetworkRequestMetricBuilder builder = this.metrics;
        recordRequestMethod();
        try {
            builder.setHttpResponseCode(connection.getResponseCode());
        } catch (IOException unused) {
            logger.log("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = connection.getErrorStream();
        return errorStream != null ? new InstrumentedInputStream(errorStream, builder, this.timer) : errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        l timer = this.timer;
        recordRequestMethod();
        // The response code and content type are recorded before the stream is opened, and a null
        // stream passes through unwrapped.
        this.metrics.setHttpResponseCode(this.connection.getResponseCode());
        this.metrics.setResponseContentType(this.connection.getContentType());
        try {
            InputStream inputStream = this.connection.getInputStream();
            return inputStream != null ? new InstrumentedInputStream(inputStream, this.metrics, timer) : inputStream;
        } catch (IOException e) {
            NetworkErrorLogger.log(timer, this.metrics, this.metrics);
            throw e;
        }
    }

    /**
     * Does not call recordRequestMethod, so opening the output stream leaves the method and start
     * time to later calls.
     */
    public final OutputStream getOutputStream() throws IOException {
        l timer = this.timer;
        NetworkRequestMetricBuilder builder = this.metrics;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            return outputStream != null ? new InstrumentedOutputStream(outputStream, builder, timer) : outputStream;
        } catch (IOException e) {
            NetworkErrorLogger.log(timer, builder, builder);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        // Only the first response-code or response-message call stamps the response start, so
        // repeated reads keep the earliest time.
        if (this.responseStartTime == -1) {
            l timer = this.timer;
            long startTime = timer.a();
            this.responseStartTime = startTime;
            r_2.a_2 builder = this.metrics.builder;
            builder.m();
            NetworkRequestMetric.setResponseStartTime((NetworkRequestMetric) builder.b, startTime);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            this.metrics.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            NetworkErrorLogger.log(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    /**
     * Records the response code as well as returning the message, and shares the response start
     * stamp with getResponseCode.
     */
    public final String getResponseMessage() throws IOException {
        HttpURLConnection connection = this.connection;
        recordRequestMethod();
        if (this.responseStartTime == -1) {
            l timer = this.timer;
            long startTime = timer.a();
            this.responseStartTime = startTime;
            r_2.a_2 builder = this.metrics.builder;
            builder.m();
            NetworkRequestMetric.setResponseStartTime((NetworkRequestMetric) builder.b, startTime);
        }
        try {
            String responseMessage = connection.getResponseMessage();
            this.metrics.setHttpResponseCode(connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            NetworkErrorLogger.log(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    /**
     * Stamps the request start on first use, then records the method. If the connection reports
     * none, it falls back to POST when output is enabled and GET otherwise; for example, a null
     * method with doOutput true records POST.
     */
    public final void recordRequestMethod() {
        if (this.connectStartTime == -1) {
            l timer = this.timer;
            timer.c();
            long startTime = timer.a;
            this.connectStartTime = startTime;
            this.metrics.setRequestStartTime(startTime);
        }
        HttpURLConnection connection = this.connection;
        String requestMethod = connection.getRequestMethod();
        if (requestMethod != null) {
            this.metrics.setHttpMethod(requestMethod);
        } else if (connection.getDoOutput()) {
            this.metrics.setHttpMethod("POST");
        } else {
            this.metrics.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
