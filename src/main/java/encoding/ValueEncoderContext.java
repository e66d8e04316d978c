package encoding;

import java.io.IOException;

/**
 * A {@link ValueEncoder} adds its value to the {@link ValueEncoderContext}.
 */
public interface ValueEncoderContext {

    /**
     * Add the given string.
     *
     * @param string The string to add.
     */
    ValueEncoderContext add(String string) throws IOException;

    /**
     * Add the given boolean.
     *
     * @param bool The boolean to add.
     */
    ValueEncoderContext addBoolean(boolean bool) throws IOException;

}
