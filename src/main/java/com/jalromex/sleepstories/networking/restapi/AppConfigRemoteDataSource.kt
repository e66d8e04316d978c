/*
 * Implements AppConfigDataSource by passing the platform version straight to the matching
 * AccountApi call, with no caching, retry or mapping added here.
 */
package com.jalromex.sleepstories.networking.restapi

import io.reactivex.rxjava3.core.Single

class AppConfigRemoteDataSource(private val api: AccountApi) : AppConfigDataSource {
    override fun getAppConfig(platformVersion: String): Single<AppConfigResponse> {
        return api.getAppConfig(platformVersion)
    }
    override fun getAppConfigAuth(platformVersion: String): Single<AppConfigResponse> {
        return api.getAppConfigAuth(platformVersion)
    }
}
