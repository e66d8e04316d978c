package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BindingBase;
import app.binding.BindingComponent;
import app.settings.DevToolsViewModel;

/**
 * Base for a dev-tools row. It has loading, label and view model variables and two included row
 * bindings.
 */
public abstract class RowBaseBinding extends BindingBase {

    public boolean loading;
    public String label;
    public DevToolsViewModel viewModel;
    public final ImageView iconView;
    public final ConstraintLayout container;
    /**
     * The header and detail rows are included bindings, held so that the subclass can drive their
     * passes.
     */
    public final HeaderRowBinding header;
    public final DetailRowBinding detail;

    public RowBaseBinding(BindingComponent bindingComponent, View root, ImageView iconView, ConstraintLayout container, HeaderRowBinding header, DetailRowBinding detail) {
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.container = container;
        this.header = header;
        this.detail = detail;
    }

    public abstract void setLoading(boolean loading);

    public abstract void reset();

    public abstract void setLabel(String label);

    public abstract void setViewModel(DevToolsViewModel viewModel);
}
