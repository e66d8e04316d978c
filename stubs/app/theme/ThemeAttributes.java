package app.theme;

import android.content.Context;
import com.google.android.material.resources.MaterialAttributes;

/** Adapter: stands for MDC's com.google.android.material.resources.MaterialAttributes. */
public final class ThemeAttributes {
    private ThemeAttributes() {}

    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
