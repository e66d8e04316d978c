package feedback

import android.content.Context
import app.ui.common.ToastFactory2

/**
 * Shows [text] as the app's toast (written: its callers, the promo screen's handlers, name it and
 * it is found nowhere; -1 is the duration they pass, as ToastFactory2's own callers do).
 */
fun displayText(context: Context, text: String, duration: Int = -1) = ToastFactory2.show(context, text, duration)
