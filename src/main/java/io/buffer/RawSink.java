/*
 * Declares a closeable, flushable byte sink that takes byteCount bytes from a Buffer and exposes a
 * Timeout.
 */
package io.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface RawSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
