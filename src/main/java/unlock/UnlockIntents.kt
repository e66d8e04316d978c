package unlock

import android.content.Context
import android.content.Intent
import app.subscription.ScreenType
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity

object UnlockIntents {

    /**
     * The subscribe screen for unlocking a story, carrying the story and where the request came
     * from (the preview player when no origin is known), as the player's unlock action builds it.
     */
    fun createUnlockIntent(
        context: Context,
        origin: Origin?,
        originSubMenu: Origin?,
        storyId: String?,
        storyName: String?,
        contentType: String?,
        groupName: String?,
        action: Action,
    ): Intent {
        val intent = Intent(context, SubscribeActivity::class.java)
        intent.putExtra(
            "program_name_ref",
            AccountAnalyticsParams(
                action = action,
                origin = origin ?: Origin.PreviewPlayer,
                originSubMenu = originSubMenu,
                storyId = storyId,
                storyName = storyName,
                storyType = contentType,
                groupName = groupName
            )
        )
        intent.putExtra("screen_type", ScreenType.STANDARD)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }
}
