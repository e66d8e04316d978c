// Stand-in for the Adjust Android SDK (com.adjust.sdk.AdjustConfig): the registry does not serve it; only the members the app calls.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setSendInBackground(boolean sendInBackground) {
    }

    public void setCoppaCompliantEnabled(boolean enabled) {
    }

    public void setPlayStoreKidsAppEnabled(boolean enabled) {
    }

    public void setFbAppId(String fbAppId) {
    }
}
