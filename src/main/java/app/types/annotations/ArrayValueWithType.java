/*
 * Array annotation constant that keeps an explicit element type and gives the superclass a
 * PlaylistIdFunction built from kind 0 and that type.
 */
package app.types.annotations;

import java.util.List;

import pr.g0_2;

public final class ArrayValueWithType extends AnnotationDescriptor {

    public final g0_2 type;

    public ArrayValueWithType(List<? extends ConstantValue<?>> value, g0_2 type) {
        super(value, new PlaylistIdFunction(0, type));
        this.type = type;
    }
}
