/*
 * Abstract binding that exposes a single FrameLayout from its layout. SimpleFrameBinding supplies
 * the rebind methods, which update no views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

public abstract class ContentFrameBinding extends k5.e_2 {
    public final FrameLayout frame;

    public ContentFrameBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout) {
        super(dataBindingComponent, view, 0);
        this.frame = frameLayout;
    }
}
