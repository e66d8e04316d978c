package encoding;

/**
 * A subtype of {@link Encoder} that encodes values into a {@link ValueEncoderContext}.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
