/*
 * Base binding for a list row made of three text views inside a ConstraintLayout. It only stores
 * the views handed to its constructor. Subclasses such as ContentTypeItemBinding supply those
 * views and track pending updates.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class ContentTypeBindingBase extends k5.e_2 {

    public final TextView contentTypeView;

    public final ConstraintLayout rootLayout;

    public final TextView timeView;

    public final TextView titleView;

    public ContentTypeBindingBase(DataBindingComponent bindingComponent,
            View root,
            TextView contentTypeView,
            ConstraintLayout rootLayout,
            TextView titleView,
            TextView timeView) {
        super(bindingComponent, root, 0);
        this.contentTypeView = contentTypeView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.timeView = timeView;
    }

}
