/*
 * Abstract holder for one TextView with a text and a nullable selected flag, both set through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public abstract class LabelBinding extends k5.e_2 {
  public final TextView label;

  public String text;

  /**
   * Boxed so it can be null, a case EnabledLabelBinding handles separately.
   */
  public Boolean selected;

  public LabelBinding(DataBindingComponent _bindingComponent, View _root, TextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
  }

  public abstract void setText(String text);

  public abstract void setSelected(Boolean selected);
}
