/*
 * Both methods fetch an AppConfigResponse for a platform version string, returned as an Rx Single.
 */
package com.jalromex.sleepstories.networking.restapi

import io.reactivex.rxjava3.core.Single

interface AppConfigDataSource {
    fun getAppConfig(platformVersion: String): Single<AppConfigResponse>

    fun getAppConfigAuth(platformVersion: String): Single<AppConfigResponse>
}
