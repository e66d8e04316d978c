package analytics;

/**
 * Holds the current Kinesis record index.
 */
public final class IndexHolder {

    /**
     * Starts at 1, matching the stored default when no saved index exists.
     */
    public int index = 1;

}
