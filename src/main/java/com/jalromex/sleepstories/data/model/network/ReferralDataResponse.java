/*
 * Moshi binds the JSON key ReferralData to the referral field of this response.
 */
package com.jalromex.sleepstories.data.model.network;

import com.squareup.moshi.Json;

import com.jalromex.sleepstories.data.model.ReferralData;

public class ReferralDataResponse {

    @Json(name = "ReferralData")
    public ReferralData referral;


}
