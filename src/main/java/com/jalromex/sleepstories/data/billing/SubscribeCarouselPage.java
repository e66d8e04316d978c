/*
 * A subscribe-screen carousel page read from JSON: an image URL taken from logo_url, a title and a
 * paragraph.
 */
package com.jalromex.sleepstories.data.billing;

import com.squareup.moshi.Json;

public class SubscribeCarouselPage {
    @Json(name = "logo_url")
    public String imageUrl;

    @Json(name = "title")
    public String title;

    @Json(name = "paragraph")
    public String paragraph;
}
