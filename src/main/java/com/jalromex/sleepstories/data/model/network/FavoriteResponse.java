/*
 * Moshi-bound JSON body pairing a category id with its list of story ids.
 */
package com.jalromex.sleepstories.data.model.network;

import com.squareup.moshi.Json;

import java.util.List;

public class FavoriteResponse {

    @Json(name = "categoryId")
    public String categoryId;

    @Json(name = "storiesIds")
    public List<String> storiesIds;
}
