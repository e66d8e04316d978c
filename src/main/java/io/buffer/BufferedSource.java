/*
 * Declares a buffered byte source that also serves as a RawSource and a NIO ReadableByteChannel,
 * exposing its Buffer plus typed reads, byte-string searches, peeking and option selection. The
 * fixed-size reads declare EOFException, and so does require, while request answers the same
 * byte-count question with a boolean.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends RawSource, ReadableByteChannel {
    Buffer buffer();

    void copyTo(Buffer sink, long byteCount) throws EOFException;

    boolean exhausted();

    long indexOfByteString(OfflineCache bytes);

    /**
     * The start index comes before the bytes to find, so the search can begin past bytes already
     * examined.
     */
    long indexOfByteStringFrom(long fromIndex, OfflineCache bytes);

    long indexOfBytes(OfflineCache targetBytes);

    InputStream inputStream();

    PeekSource peek();

    boolean rangeEquals(long offset, OfflineCache bytes);

    long readAll(BufferedSink sink);

    byte readByte() throws EOFException;

    OfflineCache readByteString(long byteCount) throws EOFException;

    byte[] readByteArray() throws EOFException;

    OfflineCache readByteStringAll();

    long readDecimalLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    long readHexLong() throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    int select(LoadRetryCallback options);

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    void skip(long byteCount);

    /**
     * Takes a byte count rather than a character count and, like the other sized reads, declares
     * EOFException.
     */
    String readUtf8Bounded(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;
}
