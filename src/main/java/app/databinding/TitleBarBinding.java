/*
 * Abstract holder for a title bar made of a TextView label and a ConstraintLayout, both fixed in
 * the constructor, with no bound values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitleBarBinding extends k5.e_2 {
  public final TextView labelView;

  public final ConstraintLayout rootLayout;

  public TitleBarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      TextView labelView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
    this.rootLayout = rootLayout;
  }
}
