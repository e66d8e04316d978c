package app.interactive

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams

/**
 * What each game activity's companion object is: it builds the intent that starts the game, with
 * the extras the games read ("activity_key", "groupName", "extra_screen_origin").
 */
open class InteractiveActivityLauncher(private val activityClass: Class<out Activity>) {

    fun launch(context: Context, activityId: String, groupName: String?, originParams: OriginAnalyticsParams): Intent =
        Intent(context, activityClass)
            .putExtra("activity_key", activityId)
            .putExtra("groupName", groupName)
            .putExtra("extra_screen_origin", originParams)
}
