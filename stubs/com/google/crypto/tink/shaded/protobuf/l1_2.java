// Adapter: com.google.crypto.tink.shaded.protobuf.l1_2 stands for
// androidx.appcompat.content.res.AppCompatResources (as the generated bindings call it): `b` is getDrawable.
package com.google.crypto.tink.shaded.protobuf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

public final class l1_2 {
    private l1_2() {}

    public static Drawable b(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
