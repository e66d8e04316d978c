/*
 * Maps each error kind to its string resource id for display.
 */
package app.profiles

import androidx.annotation.StringRes
import com.jalromex.sleepstories.R

enum class ErrorMessage(@StringRes val resource: Int) {
  GENERAL_ERROR(R.string.general_error),
  SAVING_ERROR(R.string.saving_failed),
}
