/*
 * Converts raw Java values into constant-value objects. Each boxed primitive and String maps to
 * its own wrapper. Each primitive array becomes a list that is turned into an array constant. Null
 * becomes a CacheSourceEmitter holding null, and any other type yields null. The two methods call
 * each other, so array elements are converted one at a time.
 */
package app.types.annotations;

import java.util.ArrayList;
import java.util.List;

public final class ConstantValueFactory {

    /**
     * Each element goes through createConstantValue, and elements that come back null are dropped
     * silently, so unsupported entries shrink the array instead of causing a failure. With a type,
     * the result carries a type derived from it for elementKind. Without one, elementKind alone is
     * wrapped in an OfflineCache.
     */
    public static AnnotationDescriptor createArrayValue(List elements, vp.c0_2 type, sp.l elementKind) {
        Iterable values = to.u_2.v0(elements);
        ArrayList arrayList = new ArrayList();
        for (Object element : values) {
            // Elements are converted with a null expected type, so a nested array always builds
            // the untyped OfflineCache form.
            ConstantValue constantValue = createConstantValue(element, null);
            if (constantValue != null) {
                arrayList.add(constantValue);
            }
        }
        if (type != null) {
            return new ArrayValueWithType(arrayList, type.g().q(elementKind));
        }
        return new AnnotationDescriptor(arrayList, new OfflineCache(elementKind));
    }

    public static ConstantValue createConstantValue(Object value, vp.c0_2 expectedType) {
        // Each branch matches only the exact boxed runtime class and then unboxes through Number.
        // For example, an Integer 7 becomes IntValue(7) and never reaches the Long branch.
        if (value instanceof Byte) {
            return new ByteValue(((Number) value).byteValue());
        }
        if (value instanceof Short) {
            return new CacheErrorConsumer(((Number) value).shortValue());
        }
        if (value instanceof Integer) {
            return new IntValue(((Number) value).intValue());
        }
        if (value instanceof Long) {
            return new TileGroupMapFunction(((Number) value).longValue());
        }
        if (value instanceof Character) {
            return new CharValue(((Character) value).charValue());
        }
        if (value instanceof Float) {
            return new FreeTrialPopupState(((Number) value).floatValue());
        }
        if (value instanceof Double) {
            return new SubscribeUiState(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new BooleanValue(((Boolean) value).booleanValue());
        }
        if (value instanceof String) {
            return new PlaylistIdMapper((String) value);
        }
        List boxed;
        // Byte, short and char arrays are boxed by hand in three cases. An empty array uses
        // to.w_2.a, a single element goes through q6.d_2.i, and longer arrays are copied into a
        // presized ArrayList; for example, {1, 2} becomes [Byte 1, Byte 2].
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (bytes.length != 0) {
                int length;
                int i = 0;
                if (bytes.length != 1) {
                    ArrayList arrayList = new ArrayList(bytes.length);
                    length = bytes.length;
                    while (i < length) {
                        arrayList.add(Byte.valueOf(bytes[i]));
                        i++;
                    }
                    boxed = arrayList;
                } else {
                    boxed = q6.d_2.i(Byte.valueOf(bytes[0]));
                }
            } else {
                boxed = to.w_2.a;
            }
            return createArrayValue(boxed, expectedType, sp.l.BYTE);
        } else if (value instanceof short[]) {
            short[] shorts = (short[]) value;
            if (shorts.length != 0) {
                int length;
                int i = 0;
                if (shorts.length != 1) {
                    ArrayList arrayList = new ArrayList(shorts.length);
                    length = shorts.length;
                    while (i < length) {
                        arrayList.add(Short.valueOf(shorts[i]));
                        i++;
                    }
                    boxed = arrayList;
                } else {
                    boxed = q6.d_2.i(Short.valueOf(shorts[0]));
                }
            } else {
                boxed = to.w_2.a;
            }
            return createArrayValue(boxed, expectedType, sp.l.SHORT);
        } else if (value instanceof int[]) {
            // Int, long, float, double and boolean arrays are turned into lists by to.n_2 helpers
            // instead of by hand.
            return createArrayValue(to.n_2.S((int[]) value), expectedType, sp.l.INT);
        } else {
            if (value instanceof long[]) {
                return createArrayValue(to.n_2.T((long[]) value), expectedType, sp.l.LONG);
            }
            if (value instanceof char[]) {
                char[] chars = (char[]) value;
                if (chars.length != 0) {
                    int length;
                    int i = 0;
                    if (chars.length != 1) {
                        ArrayList arrayList = new ArrayList(chars.length);
                        length = chars.length;
                        while (i < length) {
                            arrayList.add(Character.valueOf(chars[i]));
                            i++;
                        }
                        boxed = arrayList;
                    } else {
                        boxed = q6.d_2.i(Character.valueOf(chars[0]));
                    }
                } else {
                    boxed = to.w_2.a;
                }
                return createArrayValue(boxed, expectedType, sp.l.CHAR);
            } else if (value instanceof float[]) {
                return createArrayValue(to.n_2.R((float[]) value), expectedType, sp.l.FLOAT);
            } else if (value instanceof double[]) {
                return createArrayValue(to.n_2.Q((double[]) value), expectedType, sp.l.DOUBLE);
            } else {
                if (value instanceof boolean[]) {
                    return createArrayValue(to.n_2.V((boolean[]) value), expectedType, sp.l.BOOLEAN);
                }
                // Null is tested only after every instanceof check has failed, and it still yields
                // a constant. Only unrecognised non-null types return null, and createArrayValue
                // then drops those.
                if (value == null) {
                    return new CacheSourceEmitter(null);
                }
                return null;
            }
        }
    }
}
