// Stand-in for androidx.databinding (databinding-adapters, adapters.TextViewBindingAdapter): the registry does not serve it; only the members the app calls.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows the same characters, so an unchanged value is not set again. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (TextUtils.equals(current, text) || (TextUtils.isEmpty(current) && TextUtils.isEmpty(text))) {
            return;
        }
        view.setText(text);
    }
}
