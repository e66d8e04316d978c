package com.jalromex.sleepstories.data.content

import android.content.Intent
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.search.SearchFragment
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity
import k3.a_2
import k3.b_2
import k3.d0_2
import k3.e0_2
import k3.f0_2
import k3.g_2
import k3.h_2
import k3.i_2
import k3.j_2
import k3.k_2
import k3.m_2
import k3.t_2
import app.navigation3.MainActivityRouter
import subscription.ScreenType

/**
 * Kind 0 forwards a story error, 1 finishes the search screen's activity, 2 formats one edit
 * command for a log line, and any other value opens the subscription screen.
 */
class ContentLambdaRouter(@JvmField val kind: Int, @JvmField val target: Any?) :
  Function1<Any?, Any?> {

  // The processor is not kept; only the failed command is needed for the log line.
  constructor(failedCommand: j_2, processor: k_2) : this(2, failedCommand)

  override fun invoke(arg: Any?): Any? {
    return when (kind) {
      0 -> ContentCombinedRepository.emitStoryError(target as on.w_2, arg as Throwable)

      1 -> {
        val fragment = target as SearchFragment
        fragment.activity?.finish()
        Unit
      }

      2 -> {
        val failedCommand = target as j_2
        val command = arg as j_2
        // Identity, not equality, marks the failed command. The blank prefix has the same width so
        // the lines stay aligned.
        val builder = StringBuilder(if (failedCommand === command) " > " else "   ")
        // Text commands log only the text length, never the text itself.
        val description = when (command) {
          is b_2 ->
            "CommitTextCommand(text.length=" + command.a.b.length + ", newCursorPosition=" + command.b + ')'
          is e0_2 ->
            "SetComposingTextCommand(text.length=" + command.a.b.length + ", newCursorPosition=" + command.b + ')'
          is d0_2 -> command.toString()
          is h_2 -> command.toString()
          is i_2 -> command.toString()
          is f0_2 -> command.toString()
          is m_2 -> "FinishComposingTextCommand()"
          is a_2 -> "BackspaceCommand()"
          is t_2 -> "MoveCursorCommand(amount=0)"
          is g_2 -> "DeleteAllCommand()"
          else -> {
            // simpleName is null for anonymous classes, hence the fallback label.
            val name = command::class.simpleName
            "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
          }
        }
        builder.append(description).toString()
      }

      else -> {
        val router = target as MainActivityRouter
        val screenOverride = arg as String?
        val intent = Intent(router.activity, SubscribeActivity::class.java)
        intent.putExtra("program_name_ref",
            AccountAnalyticsParams(Action.APP_LAUNCH, origin = Origin.SubscriptionScreen))
        intent.putExtra("screen_type", ScreenType.DAILY)
        // When no override is given, the extra is left out rather than stored as null.
        if (screenOverride != null) {
          intent.putExtra("screen_override", screenOverride)
        }
        intent.addFlags(67108864)
        router.activity.startActivity(intent)
        Unit
      }
    }
  }
}
