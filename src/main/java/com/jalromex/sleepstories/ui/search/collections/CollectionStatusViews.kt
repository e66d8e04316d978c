package com.jalromex.sleepstories.ui.search.collections

import android.view.View
import app.databinding.SearchBaseBinding

// Views of fragment_collection under the names the collection screen uses.

/** The coloured strip under the curve (below_curve_background). */
val SearchBaseBinding.bottomDivider: View
    get() = belowCurveBackground

/** The coloured strip above it (top_curve_background). */
val SearchBaseBinding.divider: View
    get() = topCurveBackground

// The loading spinner and retry control, found by their tags (the generated base binding holds no
// fields for them).

val SearchBaseBinding.progressBar: View
    get() = root.findViewWithTag("progress_bar")

val SearchBaseBinding.errorRetry: View
    get() = root.findViewWithTag("error_retry")
