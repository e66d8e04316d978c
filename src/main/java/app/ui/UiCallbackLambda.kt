/*
 * Runs one of two callbacks chosen by kind. Kind 0 stores the received LayoutCoordinates in a
 * MutableState target. Every other kind treats target as MainActivity and shows a
 * series_coming_soon toast of type UNAVAILABLE, formatted with p1 as the series name.
 */
package app.ui

import android.content.Context

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.main.MainActivity

import toast.ToastType
import toast.showToast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class UiCallbackLambda(private val kind: Int, private val target: kotlin.Any) : kotlin.Function1<kotlin.Any, kotlin.Unit> {
  override fun invoke(p1: kotlin.Any) {
    when (this.kind) {
      0 -> (this.target as MutableState<LayoutCoordinates>).value =
          p1 as LayoutCoordinates
      else -> {
        val context: Context = this.target as MainActivity
        val seriesName = p1 as String
        showToast(context, context.getString(R.string.series_coming_soon, seriesName), type = ToastType.UNAVAILABLE)
      }
    }
  }
}
