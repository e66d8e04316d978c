// Stands for kotlinx.serialization.internal.EnumsKt (kotlinx-serialization-core) under the obfuscated name i0_2:
// c = createSimpleEnumSerializer(serialName, values).
package es;

public final class i0_2 {
    private i0_2() {
    }

    public static <T extends Enum<T>> kotlinx.serialization.KSerializer<T> c(String serialName, T[] values) {
        return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
