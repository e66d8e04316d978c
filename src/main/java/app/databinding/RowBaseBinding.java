package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.DevToolsViewModel;
import androidx.databinding.DataBindingComponent;

/**
 * Base for the dev-tools screen. It has action-button, label and view model variables and two included row
 * bindings.
 */
public abstract class RowBaseBinding extends k5.e_2 {

    public boolean mViewHasActionButton;
    public String mLabel;
    public DevToolsViewModel mDetailAppCardViewModelDevToolsQ;
    public final ImageView iconView;
    public final ConstraintLayout backgroundMusicRow;
    /**
     * The button and label rows are included bindings, held so that the subclass can drive their
     * passes.
     */
    public final ToggleRowBinding trailingView;
    public final ButtonTextBinding2 actionView;

    public RowBaseBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, ConstraintLayout backgroundMusicRow, ToggleRowBinding trailingView, ButtonTextBinding2 actionView) {
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.backgroundMusicRow = backgroundMusicRow;
        this.trailingView = trailingView;
        this.actionView = actionView;
    }

    public abstract void setViewHasActionButton(boolean hasActionButton);

    public abstract void reset();

    public abstract void setLabel(String label);

    public abstract void setDevToolsViewModel(DevToolsViewModel devToolsViewModel);
}
