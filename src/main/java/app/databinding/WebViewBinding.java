/*
 * Binding for the web view screen that receives its back arrow and WebView ready-made from the
 * caller and passes them to ImageWebViewBinding. It binds no variables, so its overrides only keep
 * a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jalromex.sleepstories.R;
import androidx.databinding.DataBindingComponent;

public final class WebViewBinding extends ImageWebViewBinding {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.web_view, 1);
        sViewIds.put(R.id.top_gradient, 2);
        sViewIds.put(R.id.back_arrow, 3);
    }

    /**
     * Starts at 0 and the constructor does not call h(). Once h() sets it to 1, g() reports
     * pending work until c() clears it.
     */
    public long dirtyFlags;

    public WebViewBinding(
            DataBindingComponent bindingComponent,
            View root,
            ImageView backArrow,
            WebView webView) {

        super(bindingComponent, root,
                backArrow, webView);
    }
    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        l();
    }
}
