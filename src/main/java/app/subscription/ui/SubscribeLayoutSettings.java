/*
 * Value type bundling six size values for the subscription layout, with two presets, Default and
 * Compact. Equality compares each field through Dimensions.areEqual, hashing folds the fields with
 * multiplier 31, and toString prints every field through Dimensions.format.
 */
package app.subscription.ui;

import f1.k2_2;

import v.w1_2;
import unit.Dimensions;

public final class SubscribeLayoutSettings {
    public static final SubscribeLayoutSettings Default;
    public static final SubscribeLayoutSettings Compact;
    public final float subscriptionPlanHeight;
    public final float cardGroupSize;
    public final float cardSize;
    public final float cardSpacing;
    public final float cardButtonTopPadding;
    public final float switchHeight;

    static {
        // Default uses this same value 4 for both cardSpacing and cardButtonTopPadding.
        float f = 4;
        Default = new SubscribeLayoutSettings(57, 712, 340, f, f, 40);
        // Compact is larger than Default in every field, for example cardSize 400 against 340 and
        // switchHeight 48 against 40.
        Compact = new SubscribeLayoutSettings(73, 832, 400, 6, 16, 48);
    }

    public SubscribeLayoutSettings(float f, float f2, float f3, float f4, float f5, float f6) {
        this.subscriptionPlanHeight = f;
        this.cardGroupSize = f2;
        this.cardSize = f3;
        this.cardSpacing = f4;
        this.cardButtonTopPadding = f5;
        this.switchHeight = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; null or any other type returns false.
        if (this != obj) {
            if (obj instanceof SubscribeLayoutSettings) {
                SubscribeLayoutSettings subscribeLayoutSettings = (SubscribeLayoutSettings) obj;
                // All six fields must match, in the order they are declared, for two instances to
                // be equal.
                if (Dimensions.areEqual(this.subscriptionPlanHeight, subscribeLayoutSettings.subscriptionPlanHeight)
                        && Dimensions.areEqual(this.cardGroupSize, subscribeLayoutSettings.cardGroupSize)
                        && Dimensions.areEqual(this.cardSize, subscribeLayoutSettings.cardSize)
                        && Dimensions.areEqual(this.cardSpacing, subscribeLayoutSettings.cardSpacing)
                        && Dimensions.areEqual(this.cardButtonTopPadding, subscribeLayoutSettings.cardButtonTopPadding)
                        && Dimensions.areEqual(this.switchHeight, subscribeLayoutSettings.switchHeight)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subscriptionPlanHeight seeds the hash times 31, each middle field is passed to w1_2.a
        // with the running value and 31, and switchHeight's hash is added last without another
        // multiply.
        int i = Float.hashCode(this.subscriptionPlanHeight) * 31;
        int a = w1_2.a(this.cardGroupSize, i, 31);
        int a1 = w1_2.a(this.cardSize, a, 31);
        int a2 = w1_2.a(this.cardSpacing, a1, 31);
        int a3 = w1_2.a(this.cardButtonTopPadding, a2, 31);
        return Float.hashCode(this.switchHeight) + a3;
    }

    @Override
    public final String toString() {
        String s = Dimensions.format(this.subscriptionPlanHeight);
        String s1 = Dimensions.format(this.cardGroupSize);
        String s2 = Dimensions.format(this.cardSize);
        String s3 = Dimensions.format(this.cardSpacing);
        String s4 = Dimensions.format(this.cardButtonTopPadding);
        String s5 = Dimensions.format(this.switchHeight);
        // The text is built in three chained steps that share one StringBuilder, so the pieces
        // must be appended in this order, ending as
        // SubscribeLayoutSettings(subscriptionPlanHeight=..., ..., switchHeight=...).
        StringBuilder builder = b7.c0_2.b("SubscribeLayoutSettings(subscriptionPlanHeight=", s, ", cardGroupSize=", s1,
                ", cardSize=");
        k2_2.c(builder, s2, ", cardSpacing=", s3, ", cardButtonTopPadding=");
        return sh.m_2.b(builder, s4, ", switchHeight=", s5, ")");
    }
}
