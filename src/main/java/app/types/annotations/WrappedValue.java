/*
 * Abstract ConstantValue subtype that forwards its value to the superclass constructor and adds
 * nothing else.
 */
package app.types.annotations;

public abstract class WrappedValue extends ConstantValue {
    public WrappedValue(Object value) {
        super(value);
    }
}
