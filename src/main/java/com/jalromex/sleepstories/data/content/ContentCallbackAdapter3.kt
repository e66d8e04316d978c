package com.jalromex.sleepstories.data.content

import app.about.AboutViewModel
import com.jalromex.sleepstories.ui.search.SearchFragment
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import q6.q_2
import io.reactivex.rxjava3.functions.Action

/**
 * One object serves three callback interfaces, each casting target to its own type, so only the
 * method matching target's type can run.
 */
class ContentCallbackAdapter3(@JvmField val target: Any?) :
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
    Action,
    q_2.a_2<Any?> {
  override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
    // Nothing is done with the result.
    target as SearchFragment
  }

  override fun invoke(listener: Any) {
    val parameters = target as PlaybackParameters
    (listener as androidx.media3.common.Player.Listener).onPlaybackParametersChanged(parameters)
  }

  override fun run() {
    (target as AboutViewModel).logoTapCount = 0
  }
}
