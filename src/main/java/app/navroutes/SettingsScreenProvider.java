package app.navroutes;

import com.jalromex.sleepstories.data.SettingsScreen;

public final class SettingsScreenProvider implements fp.a_2 {
    /**
     * Passes SettingsScreen's fully qualified name and all its values to es.i0_2.c. The string
     * must match the class's actual name and package.
     */
    @Override
    public final Object invoke() {
        return es.i0_2.c("com.jalromex.sleepstories.data.SettingsScreen", SettingsScreen.values());
    }
}
