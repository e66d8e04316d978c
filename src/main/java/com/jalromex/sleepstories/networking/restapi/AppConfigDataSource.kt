package com.jalromex.sleepstories.networking.restapi

import on.v_2

/**
 * Both calls take the same platformVersion and return the same response type.
 */
interface AppConfigDataSource {
    fun getAppConfig(platformVersion: String): v_2<AppConfigResponse>

    fun getAppConfigAuth(platformVersion: String): v_2<AppConfigResponse>
}
