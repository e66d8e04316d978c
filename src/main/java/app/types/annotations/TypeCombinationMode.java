/*
 * Two modes for combining types, with an entries list built from values().
 */
package app.types.annotations;

import k3.h0_2;

public enum TypeCombinationMode {

    COMMON_SUPER_TYPE,
    INTERSECTION_TYPE;
    private static final zo.a_2 $ENTRIES = h0_2.g(values());

}
