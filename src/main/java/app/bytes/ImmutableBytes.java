/*
 * Copies a byte array so that later writes to the source array do not reach it. Equality, hashing
 * and the string form are all based on the contents.
 */
package app.bytes;

import app.encoding.ByteEncoder;

import java.util.Arrays;

/** An immutable copy of a byte[] */
public final class ImmutableBytes {

    public static ImmutableBytes of(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ImmutableBytes(data, data.length);
    }

    public final byte[] bytes;

    /**
     * Copies the first length bytes. A length greater than data.length makes arraycopy throw
     * IndexOutOfBoundsException, and a negative length fails when the array is allocated.
     */
    public ImmutableBytes(byte[] data, int length) {
        this.bytes = new byte[length];
        System.arraycopy(data, 0, this.bytes, 0, length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ImmutableBytes)) {
            return false;
        }
        return Arrays.equals(((ImmutableBytes) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + ByteEncoder.encode(bytes) + ")";
    }
}
