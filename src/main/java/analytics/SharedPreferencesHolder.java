/*
 * Wraps a single SharedPreferences instance so it can be passed around as one object.
 */
package analytics;

import android.content.SharedPreferences;

public final class SharedPreferencesHolder {

    public final SharedPreferences preferences;

    public SharedPreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
