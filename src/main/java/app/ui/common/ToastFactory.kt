/*
 * Builds toasts with a custom layout: makeToast asks the overridable createToastView for a view,
 * then wraps it in a Toast with the given duration. The static showText helper sends short toasts
 * through ToastFactory2 instead.
 */
package app.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.jalromex.sleepstories.R

open class ToastFactory {

    @SuppressLint("InflateParams")
    open fun createToastView(inflater: LayoutInflater, text: String): View? =
        inflater.inflate(R.layout.custom_toast, null)?.apply {
            // The text view is looked up by an id from the com.singular.sdk R class; if the
            // inflated layout has no such view, the text is left unset.
            findViewById<TextView>(com.singular.sdk.R.id.text)?.text = text
        }

    /**
     * The duration Int is passed through unchecked, so callers must supply a valid Toast length
     * constant.
     */
    @SuppressLint("WrongConstant")
    fun makeToast(text: String, context: Context, duration: Int): Toast {
        val toastView = createToastView(LayoutInflater.from(context)!!, text)
        return Toast(context).apply {
            this.duration = duration
            // The view may be null if inflation returned null; it is assigned as is.
            this.view = toastView
        }
    }

    companion object {
        /** Shows a short default toast with the text (ToastFactory2.show). */
        @JvmStatic
        fun showText(context: Context, text: String) = ToastFactory2.show(context, text, Toast.LENGTH_SHORT)
    }

}
