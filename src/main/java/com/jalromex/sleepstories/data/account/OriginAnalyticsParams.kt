/*
 * Parcelable holder for optional analytics context (action, prior action, origin, sub-origin and
 * tag), so it can be passed in Intents or Bundles; every field defaults to null.
 */
package com.jalromex.sleepstories.data.account

import android.os.Parcelable
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.Tag
import kotlinx.parcelize.Parcelize

@Parcelize
data class OriginAnalyticsParams(
    var action: Action? = null,
    var priorAction: Action? = null,
    var origin: Origin? = null,
    var originSubMenu: Origin? = null,
    var tag: Tag? = null
) : Parcelable
