/*
 * Turns a ProfileInfo into a map of string attributes under fixed key names, filled once in the
 * constructor. Each field goes through the addParam overload for its type. Booleans become "true"
 * or "false", and null values are dropped instead of stored.
 */
package com.jalromex.sleepstories.data.account;

import java.util.HashMap;
import java.util.Map;

public class ProfileInfoCognitoParamsAdapter {

    private final Map<String, String> params = new HashMap<>();

    public ProfileInfoCognitoParamsAdapter(ProfileInfo profileInfo) {
        addParam("platform", profileInfo.platform);
        addParam("appVersion", profileInfo.appVersion);
        addParam("analyticsOptIn", profileInfo.analyticsOptIn);
        addParam("twilightUpdateOptIn", profileInfo.twilightUpdateOptIn);
        addParam("partnerUpdateOptIn", profileInfo.partnerUpdateOptIn);
        addParam("country", profileInfo.country);
        addParam("timeZone", profileInfo.timezone);
    }

    private void addParam(String key, boolean value) {
        // For example, false becomes the text "false" before it reaches the String overload.
        String valueString = Boolean.toString(value);
        addParam(key, valueString);
    }

    /**
     * A null Boolean produces no entry.
     */
    private void addParam(String key, Boolean value) {
        if (value != null) {
            addParam(key, value.booleanValue());
        }
    }

    /**
     * Returns the field itself, so every caller shares the one map and can change it.
     */
    public Map<String, String> getParams() {
        return params;
    }

    private void addParam(String key, String value) {
        if (value != null && key != null) {
            //cannot add null values to userAttributes
            params.put(key, value);
        }
    }
}
