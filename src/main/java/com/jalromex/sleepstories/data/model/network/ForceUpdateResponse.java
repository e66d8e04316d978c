/*
 * Moshi-bound JSON reply carrying a force-update flag and a filters update time in milliseconds.
 */
package com.jalromex.sleepstories.data.model.network;

import com.squareup.moshi.Json;

public class ForceUpdateResponse {

    @Json(name = "forceUpdate")
    public boolean forceUpdate;

    @Json(name = "lastUpdatedFiltersMillis")
    public long lastUpdatedFiltersMillis;

}
