/*
 * Builds the toast view for the UNAVAILABLE case by inflating a dedicated layout without a parent
 * and writing the message into its text view; if the view or the text view is missing, the view is
 * returned as inflated.
 */
package app.ui.common;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalromex.sleepstories.R;

public final class UnavailableToast extends ToastFactory {
    @SuppressLint("InflateParams")
    @Override
    public View createToastView(LayoutInflater layoutInflater, String text) {
        View toastView = layoutInflater.inflate(R.layout.view_unavailable_toast, null);
        TextView textView = toastView != null
                ? (TextView) toastView.findViewById(com.singular.sdk.R.id.text) : null;
        if (textView != null) {
            textView.setText(text);
        }
        return toastView;
    }
}
