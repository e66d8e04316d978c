/*
 * Contract for a counter that can be advanced, reset and read.
 */
package analytics;

public interface KinesisIndexStore {

    void increment();

    void clear();

    int getIndex();

}
