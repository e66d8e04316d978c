/*
 * Concrete frame binding with no bound values. h() sets one dirty bit and requests a rebind, g()
 * reports it, and c() only clears it, so a rebind changes no views. mDirtyFlags starts at 0
 * because the constructor does not call h().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

public final class SimpleFrameBinding extends ContentFrameBinding {
    public long mDirtyFlags;

    public SimpleFrameBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout) {
        super(dataBindingComponent, view, frameLayout);
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
