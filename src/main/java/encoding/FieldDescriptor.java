package encoding;

import java.util.Collections;
import java.util.Map;

/**
 * A field definition in an {@link ObjectEncoder}: a name plus optional properties keyed by type.
 */
public final class FieldDescriptor {

    /**
     * Used by equals and hashCode below, so a null name or properties map throws
     * NullPointerException there.
     */
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    // Convenience factory method to create a property-free field descriptor.
    public static FieldDescriptor of(String name) {
        // The empty map compares equal to any other empty map, so this equals a descriptor built
        // with its own empty properties.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fd = (FieldDescriptor) obj;
        return name.equals(fd.name) && properties.equals(fd.properties);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; keep both in step.
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only property values, not their keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

}
