/*
 * Binding for a settings row with one bound variable, label. Whenever the label changes or a full
 * refresh is marked, c() passes it with the arrow ImageView to VisibilityBindingAdapters.setImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import ui.components.VisibilityBindingAdapters;
import androidx.databinding.DataBindingComponent;

public final class SettingsLabelArrowRowBinding extends SettingsLabelBindingBase {

    /**
     * Bit 0x1 marks a new label and 0x2 a full refresh. Every bit stays set until the
     * constructor's h() call leaves 0x2.
     */
    public long dirtyFlags = -1L;

    public SettingsLabelArrowRowBinding(
            DataBindingComponent bindingComponent,
            View[] root) {

        super(bindingComponent, root[0],
                (ImageView) k5.e_2.k(bindingComponent, root, 1, null)[0]);
        this.arrowIcon.setTag(null);
        o(root);
        h();
    }
    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;

        // Example: after setLabel alone, 0x1 & 0x3 is nonzero, so setImage runs with the new
        // label.
        if ((dirtyFlags & 0x3L) != 0) {
            VisibilityBindingAdapters.setImage(this.arrowIcon, label);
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
            dirtyFlags = 0x2L;
        }
        l();
    }
    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        b();
        l();
    }

}
