/*
 * Holds the subscription screen's view references and two bound variables for a data-binding
 * subclass to fill. The constructor only stores the views it is given, and the state and view
 * model reach the binding later through the two abstract setters, which the concrete binding
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.managesubscription.ManageSubscriptionViewModel;
import app.managesubscription.SubscriptionState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the subscription details binding (fragment_manage_subscription): the views it fills,
 * the included simple button, and the state and view model variables.
 */
public abstract class BaseAccountSubscriptionBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ComposeView composeView;
  public final ComposeView dialogComposeView;
  public final TextView detailValueView;
  public final TextView detailLabelView;
  public final TextView actionView;
  public final TextView dateValueView;
  public final TextView dateLabelView;
  public final TextView noteValueView;
  public final TextView noteLabelView;
  public final TextView headerView;
  /**
   * simpleButton is the included layout's own binding rather than a view, so its views are reached
   * through it.
   */
  public final ToggleRowBinding simpleButton;
  public final TextView secondaryValueView;
  public final TextView secondaryLabelView;
  /** The manage-subscription fragment's cancel button (cancel_button). */
  public TextView cancelButton;
  /**
   * Nothing in this class assigns mState or mViewModel, so they stay null until the concrete
   * setters run.
   */
  public SubscriptionState mState;
  public ManageSubscriptionViewModel mViewModel;

  public BaseAccountSubscriptionBinding(DataBindingComponent component, View root, ImageView backButton,
      ComposeView composeView, ComposeView dialogComposeView, TextView detailValueView, TextView detailLabelView,
      TextView actionView, TextView dateValueView, TextView dateLabelView, TextView noteValueView,
      TextView noteLabelView, TextView headerView, ToggleRowBinding simpleButton, TextView secondaryValueView,
      TextView secondaryLabelView) {
    // The 0 is ViewDataBinding's count of observable local fields, so this base registers none for
    // change tracking.
    super(component, root, 0);
    this.backButton = backButton;
    this.composeView = composeView;
    this.dialogComposeView = dialogComposeView;
    this.detailValueView = detailValueView;
    this.detailLabelView = detailLabelView;
    this.actionView = actionView;
    this.dateValueView = dateValueView;
    this.dateLabelView = dateLabelView;
    this.noteValueView = noteValueView;
    this.noteLabelView = noteLabelView;
    this.headerView = headerView;
    this.simpleButton = simpleButton;
    this.secondaryValueView = secondaryValueView;
    this.secondaryLabelView = secondaryLabelView;
  }

  /**
   * Abstract, so only the concrete binding decides how the state reaches the text views.
   */
  public abstract void setSubscriptionState(SubscriptionState state);

  public abstract void setViewModel(ManageSubscriptionViewModel viewModel);
}
