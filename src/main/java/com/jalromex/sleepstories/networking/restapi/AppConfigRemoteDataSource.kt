package com.jalromex.sleepstories.networking.restapi

import on.v_2

/**
 * Config calls go through AccountApi too, passing platformVersion through unchanged.
 */
class AppConfigRemoteDataSource(private val api: AccountApi) : AppConfigDataSource {
    override fun getAppConfig(platformVersion: String): v_2<AppConfigResponse> {
        return api.getAppConfig(platformVersion)
    }
    override fun getAppConfigAuth(platformVersion: String): v_2<AppConfigResponse> {
        return api.getAppConfigAuth(platformVersion)
    }
}
