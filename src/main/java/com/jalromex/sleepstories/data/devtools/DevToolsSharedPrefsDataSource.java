/*
 * Persists one developer override setting in SharedPreferences by storing the enum's ordinal under
 * a single key.
 */
package com.jalromex.sleepstories.data.devtools;

import android.content.SharedPreferences;

import com.jalromex.sleepstories.data.model.DevSubscriptionOverrideState;

public class DevToolsSharedPrefsDataSource implements DevToolsDataSource {

    private SharedPreferences preferences;

    private static final String SUB_OVERRIDE_REF = "sub_override";

    public DevToolsSharedPrefsDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public DevSubscriptionOverrideState getSubscriptionOverrideState() {
        // With nothing stored, the default 0 selects the first constant; the stored int is an
        // ordinal, so reordering the enum changes which state it maps to.
        return DevSubscriptionOverrideState.values()[preferences.getInt(SUB_OVERRIDE_REF, 0)];
    }

    @Override
    public void setSubscriptionOverride(DevSubscriptionOverrideState overrideState) {
        preferences.edit().putInt(SUB_OVERRIDE_REF, overrideState.ordinal()).apply();
    }
}
