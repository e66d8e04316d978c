/*
 * A Function1 with two behaviours chosen by kind. kind 0 tests whether a Character is an ASCII
 * digit. Any other kind sets PropertyValue.preset on the PropertyReceiver under PropertyKeys.key
 * and returns Unit.
 */
package timing;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import reflect.Property;

import semantics.PropertyDelegates;
import semantics.PropertyKey;
import semantics.PropertyKeys;
import semantics.PropertyReceiver;
import semantics.PropertyValue;

public final class DispatchFunction implements Function1 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean z = true;
        switch (kind) {
            case 0: {
                // True for the digits '0'..'9'
                char charValue = (Character) obj;
                // ':' is the character right after '9', so '5' gives true while '/' and ':' give
                // false. The result comes back boxed as a Boolean.
                return '0' > charValue || charValue >= ':' ? false : z;
            }
            default: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                PropertyValue value = PropertyValue.preset;
                Property<Object>[] properties = PropertyDelegates.properties;
                PropertyKey key = PropertyKeys.key;
                Property<Object> property = PropertyDelegates.properties[1];
                receiver.set(key, value);
                return Unit.INSTANCE;
            }
        }
    }
}
