package com.jalromex.sleepstories.data.model.network;

import json.JsonName;

import com.jalromex.sleepstories.data.model.ReferralData;

public class ReferralDataResponse {

    /**
     * Mapped from the JSON key "ReferralData", not from the field's name.
     */
    @JsonName(name = "ReferralData")
    public ReferralData referral;


}
