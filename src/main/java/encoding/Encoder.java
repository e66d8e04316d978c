package encoding;

import java.io.IOException;

/**
 * Encodes a value of type [TValue] using the given context of type [TContext].
 */
public interface Encoder<TValue, TContext> {

    /**
     * Encode the value [value], possibly using information from the encoder [context].
     */
    void encode(TValue value, TContext context) throws IOException;
}
