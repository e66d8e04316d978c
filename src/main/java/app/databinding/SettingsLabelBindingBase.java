/*
 * Base for the arrow-row binding. It stores the arrow ImageView passed in and the label variable,
 * whose abstract setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

public abstract class SettingsLabelBindingBase extends k5.e_2 {

    public final ImageView arrowIcon;

    public SettingsLabelBindingBase(DataBindingComponent bindingComponent,
            View root,
            ImageView arrowIcon) {
        super(bindingComponent, root, 0);
        this.arrowIcon = arrowIcon;
    }

    public String label;

    public abstract void setLabel(String label);

}
