package io.buffer;

public final class Base64 {
    public static final byte[] alphabet;

    static {
        // reading the field makes sure OfflineCache is initialised first
        OfflineCache empty = OfflineCache.EMPTY;
        // The 64 characters in value order, so index 0 holds 'A' and index 26 holds 'a'.
        alphabet = OfflineCache.Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        OfflineCache.Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
