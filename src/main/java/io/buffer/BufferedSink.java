/*
 * Declares a buffered byte sink that also serves as a RawSink and a NIO WritableByteChannel,
 * exposing its Buffer. Each write method except writeAll returns the sink itself, so calls can be
 * chained; writeAll returns a long instead.
 */
package io.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends RawSink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emit();

    @Override
    void flush();

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(RawSource source);

    BufferedSink writeByte(int b);

    BufferedSink writeByteString(OfflineCache byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexInt(int value);

    BufferedSink writeHexLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);
}
