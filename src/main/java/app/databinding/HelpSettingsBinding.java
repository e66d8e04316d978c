/*
 * Abstract holder for the help settings screen: an icon, two nested ButtonTextBinding rows and the
 * HelpSettingsActivity that handles their clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.jalromex.sleepstories.ui.settings.HelpSettingsActivity;
import androidx.databinding.DataBindingComponent;

public abstract class HelpSettingsBinding extends k5.e_2 {
  public final ImageView icon;

  public final ButtonTextBinding firstRow;

  public final ButtonTextBinding secondRow;

  public HelpSettingsActivity activity;

  public HelpSettingsBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon,
      ButtonTextBinding firstRow, ButtonTextBinding secondRow) {
    super(_bindingComponent, _root, 2);
    this.icon = icon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  /**
   * The field is a HelpSettingsActivity while this method accepts any View.OnClickListener, so an
   * implementation has to cast.
   */
  public abstract void setActivity(View.OnClickListener activity);
}
