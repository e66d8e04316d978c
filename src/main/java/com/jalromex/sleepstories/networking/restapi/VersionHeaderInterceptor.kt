/*
 * Adds two headers to each request passing through the OkHttp chain. The first is
 * "Client-Version", which joins the lowercased store type name and the leading numeric part of the
 * version name with a hyphen. The second is "app-name", which holds the flavor's value.
 */
package com.jalromex.sleepstories.networking.restapi

import java.util.regex.Pattern
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.config.BuildFlavor
import app.config.StoreType

class VersionHeaderInterceptor constructor(
    private val appVariant: BuildFlavor,
    private val platformVariant: StoreType,
    private val versionName: String
) : Interceptor {

    companion object {
        private val VERSION_NAME_VALIDATION_PATTERN =
            Pattern.compile("^(\\d+\\.)?(\\d+\\.)?(\\d+)")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val platformVariant = this.platformVariant.name.lowercase()
        val matcher = VERSION_NAME_VALIDATION_PATTERN.matcher(versionName)
        // Because of the ^ anchor, find() only matches at the start: "3.2.1-debug" gives "3.2.1",
        // while "v3.2" falls back to "0.0.0".
        val version = if (matcher.find()) {
            matcher.group()
        } else {
            "0.0.0"
        }

        return chain.proceed(
            request.newBuilder()
                .addHeader(
                    "Client-Version",
                    String.format("%s-%s", platformVariant, version)
                )
                .addHeader(
                    "app-name",
                    appVariant.value
                )
                .build()
        )
    }
}
