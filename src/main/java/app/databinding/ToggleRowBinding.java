/*
 * Abstract base for a button row, holding its background view, layout and text view together with
 * an enabled flag and a SimpleButtonViewModel item that the implementing class turns into colors
 * and text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.viewmodel.SimpleButtonViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBinding extends ViewDataBinding {

  /**
   * Nullable. The implementation unboxes null as false.
   */
  public Boolean mEnabled;

  public SimpleButtonViewModel mItem;

  public final View buttonBackground;

  public final ConstraintLayout buttonLayout;

  public final AppCompatTextView buttonText;

  /**
   * Parameters arrive in the order root, background, text, layout, component. They are stored to
   * fields, and the superclass gets a field count of 0.
   */
  public ToggleRowBinding(View paramView, View paramView1, AppCompatTextView paramAppCompatTextView, ConstraintLayout paramConstraintLayout, DataBindingComponent component) {
    super(component, paramView, 0);
    this.buttonBackground = paramView1;
    this.buttonLayout = paramConstraintLayout;
    this.buttonText = paramAppCompatTextView;
  }

  public abstract void setEnabled(Boolean paramBoolean);

  public abstract void setItem(SimpleButtonViewModel paramSimpleButtonViewModel);
}
