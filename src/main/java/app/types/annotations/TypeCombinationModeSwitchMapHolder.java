/*
 * Builds, once at class load, the array that a switch over TypeCombinationMode indexes by ordinal.
 * COMMON_SUPER_TYPE maps to label 1 and INTERSECTION_TYPE to label 2, and slots that are never
 * assigned stay 0.
 */
package app.types.annotations;

public final class TypeCombinationModeSwitchMapHolder {
    // Maps TypeCombinationMode ordinals to switch case labels.
    public static final int[] $SwitchMap$app$types$annotations$TypeCombinationMode;

    static {
        int[] labels = new int[TypeCombinationMode.values().length];
        try {
            labels[TypeCombinationMode.COMMON_SUPER_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labels[TypeCombinationMode.INTERSECTION_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$types$annotations$TypeCombinationMode = labels;
    }
}
