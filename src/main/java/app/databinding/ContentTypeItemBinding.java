/*
 * Concrete binding for the content-type row. Its static table links three view ids to array slots,
 * and the constructor takes the views from those slots and from slot 0. The row binds no
 * variables, so the overrides only set, test and clear a pending-update flag, apart from h() also
 * calling l().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalromex.sleepstories.R;
import androidx.databinding.DataBindingComponent;

public final class ContentTypeItemBinding extends ContentTypeBindingBase {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.content_type, 1);
        sViewIds.put(com.singular.sdk.R.id.title, 2);
        sViewIds.put(com.singular.sdk.R.id.time, 3);
    }

    /**
     * Every bit starts set. The h() call at the end of construction replaces it with 0x1, and c()
     * clears it to 0, after which g() reports nothing pending.
     */
    public long dirtyFlags = -1L;

    public ContentTypeItemBinding(
            DataBindingComponent bindingComponent,
            View[] root) {
        this(bindingComponent, root, k5.e_2.k(bindingComponent, root, 4, sViewIds));
    }

    // The layout's views are mapped once and picked from the array by index.
    private ContentTypeItemBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {

        super(bindingComponent, root[0],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        o(root);
        h();
    }
    @Override
    public final void c() {
        // The row has no variables to push into its views, so a pass here only clears the flags.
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
            dirtyFlags = 0x1L;
        }
        l();
    }
}
