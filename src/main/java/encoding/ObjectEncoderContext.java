package encoding;

import java.io.IOException;

/**
 * An object encoded in an {@link ObjectEncoder} registers its child values into its
 * {@link ObjectEncoderContext}.
 */
public interface ObjectEncoderContext {

    /**
     * Register an {@link Object} field
     *
     * @param field The field description to use.
     * @param obj   The object to be added.
     */
    ObjectEncoderContext addObject(FieldDescriptor field, Object obj) throws IOException;

    /**
     * Register a double field.
     *
     * @param field The field description to use.
     * @param value The double to be added.
     */
    ObjectEncoderContext addDouble(FieldDescriptor field, double value) throws IOException;

    /**
     * Register a boolean field.
     *
     * @param field The field description to use.
     * @param value The boolean to be added.
     */
    ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

    /**
     * Register a int field.
     *
     * @param field The field description to use.
     * @param value The int to be added.
     */
    ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    /**
     * Register a long field.
     *
     * @param field The field description to use.
     * @param value The long to be added.
     */
    ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

}
