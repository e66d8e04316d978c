/*
 * Holds a layout binding whose only captured view is a ComposeView, stored once from the
 * constructor for subclasses and callers to reach.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public abstract class ComposeHostBindingBase extends k5.e_2 {

    public final ComposeView composeContainer;

    public ComposeHostBindingBase(DataBindingComponent bindingComponent,
            View root,
            ComposeView composeContainer) {
        super(bindingComponent, root, 0);
        this.composeContainer = composeContainer;
    }
}
