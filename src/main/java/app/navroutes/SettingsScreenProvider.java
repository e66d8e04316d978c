/*
 * Passes the SettingsScreen class name and all its constants to es.i0_2.c and returns the result.
 */
package app.navroutes;

import com.jalromex.sleepstories.data.SettingsScreen;
import kotlin.jvm.functions.Function0;

public final class SettingsScreenProvider implements Function0 {
    @Override
    public final Object invoke() {
        return es.i0_2.c("com.jalromex.sleepstories.data.SettingsScreen", SettingsScreen.values());
    }
}
