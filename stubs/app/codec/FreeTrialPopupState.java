// Stands for a shrinker-outlined java.lang.StringBuilder sequence (the app's Java code names it
// app.codec.FreeTrialPopupState): concat joins two parts, a null part giving "null".
package app.codec;

public final class FreeTrialPopupState {
    private FreeTrialPopupState() {
    }

    public static String concat(String a, String b) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        return builder.toString();
    }
}
