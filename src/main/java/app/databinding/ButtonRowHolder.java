/*
 * Binding holder for a row of three button bindings and an icon, whose view references are fixed
 * in the constructor; subclasses supply setClickListener to attach one listener to the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.jalromex.sleepstories.ui.settings.TermsSettingsFragment;

public abstract class ButtonRowHolder extends k5.e_2 {
  public final ButtonTextBinding primaryButton;

  public final ImageView icon;

  public final ButtonTextBinding secondaryButton;

  public final ButtonTextBinding tertiaryButton;

  /**
   * Not set by the constructor, so it stays null until a caller assigns it.
   */
  public TermsSettingsFragment mTermsFragment;

  public ButtonRowHolder(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ButtonTextBinding primaryButton, ImageView icon, ButtonTextBinding secondaryButton,
      ButtonTextBinding tertiaryButton) {
    super(_bindingComponent, _root, 3);
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
