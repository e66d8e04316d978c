package toast

import android.content.Context
import app.ui.common.ToastFactory2

/** Kind of toast: DEFAULT or UNAVAILABLE (the coming-soon style). */
typealias ToastType = app.ui.common.Availability

/** Shows text as a toast of the given duration and kind. */
fun showToast(context: Context, text: String?, duration: Int = -1, type: ToastType = ToastType.DEFAULT) {
    ToastFactory2.create(type).makeToast(text ?: "", context, duration).show()
}

/** Shows string resource resId as a toast. */
fun showToastRes(context: Context, resId: Int) {
    ToastFactory2.showResourceText(context, resId)
}
