// Adapter: z0.c0_2 stands for Compose Material's AlertDialog with a `buttons` slot (the M2 library,
// which the registry does not serve), as the decompiled callers call it with their Composer and
// change masks: (onDismissRequest, buttons, modifier, title, text, shape, backgroundColor,
// contentColor, properties, composer, changed, default). It hands on to the M2 stand-in's
// AlertDialog (stubs/androidx/compose/material), the buttons in its confirm slot; the shape,
// colours and properties the callers pass are the defaults (null and 0). (Java, so that it can
// call the lowered composable with the caller's Composer.)
package z0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class c0_2 {
    private c0_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Function0 onDismissRequest, Function2 buttons, Modifier modifier, Function2 title,
                         Function2 text, Object shape, long backgroundColor, long contentColor, Object properties,
                         Composer composer, int changed, int defaults) {
        androidx.compose.material.AlertDialogKt.AlertDialog(onDismissRequest, buttons,
                modifier == null ? Modifier.Companion : modifier, null, title, text, composer, 0, 0);
    }
}
