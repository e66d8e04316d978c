/*
 * A Function1 with two modes chosen by kind. kind 0 tests whether a Character is '-'. Any other
 * kind queries the activities that handle the PROCESS_TEXT action for text/plain, and keeps only
 * those the given Context's app may launch.
 */
package timing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProcessTextFilter implements Function1 {
    public final int kind;

    public ProcessTextFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                // Returns a boxed Boolean. A non-Character argument throws ClassCastException.
                return ((Character) object).charValue() == '-';
            default: {
                Context context = (Context) object;
                // Flags 0 applies no extra PackageManager match filtering.
                List<ResolveInfo> list = context.getPackageManager()
                        .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain"), 0);
                // Presized to the query's result count, which is the most it can hold.
                ArrayList<ResolveInfo> filtered = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo info = list.get(i);
                    // Activities of other apps must be exported and their permission granted.
                    if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                        ActivityInfo activityInfo = info.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // checkSelfPermission returns 0, PERMISSION_GRANTED, only when the
                        // permission is held. A null permission means the activity requires none.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    // Activities in the caller's own package reach this line without the exported
                    // and permission checks.
                    filtered.add(info);
                }
                return filtered;
            }
        }
    }
}
