/*
 * Builds its screen with Compose: setContent calls SeriesContentLambda, constructed with this
 * activity, directly with the current composer and zero.
 */
package com.jalromex.sleepstories.ui.series

import androidx.compose.runtime.currentComposer
import app.ui.SeriesContentLambda
import android.os.Bundle
import androidx.activity.compose.setContent
import ui.base.PortraitActivity

class SeriesActivity : PortraitActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      SeriesContentLambda(this).invoke(currentComposer, 0)
    }
  }
}
