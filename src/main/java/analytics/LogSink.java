package analytics;

/**
 * Destination that accepts log records and can flush them.
 */
public interface LogSink {

    void log(String message);

    /**
     * Pushes out records accepted by earlier log calls.
     */
    void flush();

}
