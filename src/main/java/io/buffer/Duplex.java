/*
 * Pairs a RawSink with a RawSource behind one cancellable object.
 */
package io.buffer;

public interface Duplex {
    void cancel();

    RawSink getSink();

    RawSource getSource();
}
