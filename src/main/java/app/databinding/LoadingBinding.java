/*
 * Abstract holder for a single ComposeView whose visibility FragmentContainerBinding drives from
 * the Boolean visible.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public abstract class LoadingBinding extends k5.e_2 {
  public final ComposeView composeView;

  /**
   * Boxed, and stays null until setVisible is called.
   */
  public Boolean visible;

  public LoadingBinding(DataBindingComponent _bindingComponent, View _root, ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }

  public abstract void setVisible(Boolean visible);
}
