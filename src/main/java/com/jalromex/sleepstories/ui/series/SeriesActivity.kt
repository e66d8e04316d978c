package com.jalromex.sleepstories.ui.series

import android.os.Bundle
import androidx.activity.compose.setContent
import ui.base.PortraitActivity

class SeriesActivity : PortraitActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The whole screen is Compose content that receives this activity.
    setContent {
      SeriesScreen(this)
    }
  }
}
