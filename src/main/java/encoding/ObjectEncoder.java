package encoding;

/**
 * A subtype of {@link Encoder} that encodes values into an {@link ObjectEncoderContext}.
 */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
