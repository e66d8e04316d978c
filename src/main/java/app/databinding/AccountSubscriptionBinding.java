/*
 * Binds the subscription-management account screen, where a SubscriptionState fills the text rows
 * and a ManageSubscriptionViewModel answers the two click sources. Each setter stores its value,
 * sets a dirty bit under the lock and requests a rebind. executeBindings takes and clears those
 * bits, derives each row's text and visibility, and writes them to the views. Click listeners and
 * the included button's enabled flag are applied only on a full invalidation. Clicks reach onClick
 * by callback id: id 1 routes by platform, and id 2 either fires a hand-off event or starts a
 * refund-instructions request tracked in the view model's disposables.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.model.PlatformTypeEnum;
import com.jalromex.sleepstories.data.model.network.Subscription;

import adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import handlers.RefundInstructionsHandler;
import kotlin.Unit;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.managesubscription.ManageSubscriptionViewModel;
import app.managesubscription.SubscriptionState;
import ui.components.DisposableUtils;
import util.ViewBindingAdapters;

public final class AccountSubscriptionBinding extends BaseAccountSubscriptionBinding implements ClickCallback.Listener {

  /**
   * 20 slots. Slots 13 to 19 are found by ID, and the included simple button sits in slot 12
   * inside the root at slot 0.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);

  /**
   * Consulted by mapBindings when the bindings array is built, so it must be filled in the static
   * block before any instance is constructed.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 2 marks a state change, bit 4 a view-model change and bit 8 a full rebind. The starting
   * value of -1 is replaced with 8 by invalidateAll at the end of the constructor.
   */
  public long dirtyFlags = -1L;

  /**
   * Carries source id 1, which onClick routes to routeByPlatform.
   */
  public final ClickCallback buttonClickCallback;

  /**
   * Carries source id 2, which onClick routes to the refund or hand-off branch.
   */
  public final ClickCallback actionClickCallback;

  static {
    String[] layouts = {"view_simple_button"};
    sIncludes.setIncludes(0, new int[] { 12 }, new int[] { R.layout.view_simple_button }, layouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_view, 13);
    sViewsWithIds.put(R.id.top_guideline, 14);
    sViewsWithIds.put(com.singular.sdk.R.id.title, 15);
    sViewsWithIds.put(R.id.back_button, 16);
    sViewsWithIds.put(R.id.scroll_view, 17);
    sViewsWithIds.put(R.id.dialog_compose_view, 18);
    sViewsWithIds.put(R.id.cancel_button, 19);
  }

  public AccountSubscriptionBinding(DataBindingComponent component, View paramView) {
    // Views are collected into 20 slots, and the private constructor then picks them out by index.
    this(component, paramView, ViewDataBinding.mapBindings(component, paramView, 20, sIncludes, sViewsWithIds));
  }

  private AccountSubscriptionBinding(DataBindingComponent component, View paramView, Object[] bindings) {
    // Slot order matters here: for example, slot 16 is the back button, slot 10 the compose view,
    // slot 18 the dialog compose view and slot 12 the included toggle-row binding.
    super(component, paramView, (ImageView) bindings[16], (ComposeView) bindings[10], (ComposeView) bindings[18],
        (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[9],
        (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1],
        (ToggleRowBinding) bindings[12], (TextView) bindings[5], (TextView) bindings[4]);
    // Clears the tag that mapBindings used to find each bound view once the views have been
    // mapped.
    composeView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    detailValueView.setTag(null);
    detailLabelView.setTag(null);
    actionView.setTag(null);
    dateValueView.setTag(null);
    dateLabelView.setTag(null);
    noteValueView.setTag(null);
    noteLabelView.setTag(null);
    headerView.setTag(null);
    // Links the included button binding to this one so that its rebind requests are handled
    // through this containing binding.
    ViewDataBinding simpleButton = this.simpleButton;
    if (simpleButton != null) {
      simpleButton.mContainingBinding = this;
    }
    secondaryValueView.setTag(null);
    secondaryLabelView.setTag(null);
    // The cancel button is a plain id-found view in slot 19, so it is assigned here rather than
    // passed to the superclass.
    cancelButton = (TextView) bindings[19];
    setRootTag(paramView);
    buttonClickCallback = new ClickCallback(this, 1);
    actionClickCallback = new ClickCallback(this, 2);
    // Sets the dirty bits to 8 and invalidates the included button, so the first pass applies
    // text, visibility and listeners.
    invalidateAll();
  }

  @Override
  public final void onClick(View view, int sourceId) {
    // Any source id other than 1 or 2 does nothing. A null view model or a null subscription also
    // ends the click silently.
    if (sourceId != 1) {
      if (sourceId == 2) {
        ManageSubscriptionViewModel viewModel = mViewModel;
        if (viewModel != null) {
          Subscription subscription = viewModel.accountManager.getAccount().getSubscription();
          if (subscription != null) {
            PlatformTypeEnum provider = subscription.getProvider();
            // A provider whose switch-map entry is 3 is handed off through manageBraintreeSubscription,
            // without showing loading or calling the refund service. A null provider maps to -1
            // and takes the refund path.
            if ((provider == null ? -1
                : ManageSubscriptionViewModel.WhenMappings.$SwitchMap$com$jalromex$sleepstories$data$model$PlatformTypeEnum[provider.ordinal()])
                == 3) {
              viewModel.manageBraintreeSubscription.setValue(Unit.INSTANCE);
              return;
            }
            // The loading flag is raised before the request is subscribed, so it is already set
            // while the instructions are being fetched.
            viewModel.refundInProgress.setValue(Boolean.TRUE);
            CompositeDisposable disposables = viewModel.disposables;
            // The repository call is subscribed on the io scheduler, and its success and error
            // callbacks are paired into one ConsumerSingleObserver.
            Single single = viewModel.planRepository.getRefundSubscriptionInstructions().subscribeOn(Schedulers.io());
            RefundInstructionsHandler instructionsHandler = new RefundInstructionsHandler(viewModel, 1);
            bc.h_2 successConsumer = new bc.h_2(instructionsHandler);
            al.f0_2 errorHandler = new al.f0_2(0, viewModel);
            io.reactivex.rxjava3.functions.Consumer errorConsumer = errorHandler::invoke;
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
            single.subscribe(observer);
            // Adding the observer to the view model's CompositeDisposable lets the pending request
            // be disposed together with the view model's other work.
            DisposableUtils.add(disposables, observer);
            return;
          }
        }
      }
    } else {
      ManageSubscriptionViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.routeByPlatform();
      }
    }
  }

  @Override
  public final void executeBindings() {
    long flags;
    // The bits are read and reset in one locked step, so a setter that runs during this pass
    // raises fresh bits for the next pass.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    SubscriptionState state = mState;
    // Mask 0xa covers bit 2 (state) and bit 8 (full rebind). A change to the view model alone (bit
    // 4) updates no view.
    long stateFlags = flags & 0xaL;
    boolean useDefaultDateLabel = false;
    String headerText;
    String noteText;
    int composeVisibility;
    int secondaryVisibility;
    String detailText;
    int headerVisibility;
    String dateText;
    boolean actionEnabled;
    int dateVisibility;
    int noteVisibility;
    String secondaryText;
    String dateLabel;
    int detailVisibility;
    if (stateFlags != 0L) {
      boolean composeVisible;
      // The state maps to the views as follows: subscriptionType to the secondary row, provider to
      // the detail row, endDate to the date row, startDate to the note row and statusDetails to
      // the header.
      if (state != null) {
        secondaryText = state.subscriptionType;
        dateLabel = state.renewalDateLabel;
        dateText = state.endDate;
        detailText = state.provider;
        composeVisible = state.canCancel;
        headerText = state.statusDetails;
        actionEnabled = state.canRequestRefund;
        noteText = state.startDate;
      } else {
        // With no state, every text becomes null, so every row is hidden, the compose view turns
        // invisible and the action is disabled.
        actionEnabled = false;
        composeVisible = false;
        noteText = null;
        headerText = null;
        secondaryText = null;
        dateLabel = null;
        dateText = null;
        detailText = null;
      }
      if (stateFlags != 0L) {
        flags |= composeVisible ? 32768L : 16384L;
      }
      boolean secondaryEmpty = TextUtils.isEmpty(secondaryText);
      boolean dateLabelEmpty = TextUtils.isEmpty(dateLabel);
      boolean dateEmpty = TextUtils.isEmpty(dateText);
      boolean detailEmpty = TextUtils.isEmpty(detailText);
      // The compose view uses INVISIBLE (4) rather than GONE, so it keeps its layout space when
      // the subscription cannot be cancelled.
      composeVisibility = composeVisible ? 0 : 4;
      boolean headerEmpty = TextUtils.isEmpty(headerText);
      boolean noteEmpty = TextUtils.isEmpty(noteText);
      if ((flags & 0xaL) != 0L) {
        flags |= secondaryEmpty ? 128L : 64L;
      }
      if ((flags & 0xaL) != 0L) {
        flags |= dateLabelEmpty ? 8192L : 4096L;
      }
      if ((flags & 0xaL) != 0L) {
        flags |= dateEmpty ? 32L : 16L;
      }
      if ((flags & 0xaL) != 0L) {
        flags |= detailEmpty ? 2048L : 1024L;
      }
      if ((flags & 0xaL) != 0L) {
        flags |= headerEmpty ? 131072L : 65536L;
      }
      if ((flags & 0xaL) != 0L) {
        flags |= noteEmpty ? 512L : 256L;
      }
      // An empty or null string gives GONE (8) and hides both the label and the value of its row.
      // For example, a provider of "" sets detailVisibility to 8 for detailValueView and
      // detailLabelView.
      secondaryVisibility = secondaryEmpty ? 8 : 0;
      dateVisibility = dateEmpty ? 8 : 0;
      detailVisibility = detailEmpty ? 8 : 0;
      headerVisibility = headerEmpty ? 8 : 0;
      noteVisibility = noteEmpty ? 8 : 0;
      // Only the label text depends on this flag. The date label's visibility still follows the
      // date value.
      useDefaultDateLabel = dateLabelEmpty;
    } else {
      // These defaults are never written, because the view updates below run only when mask 0xa is
      // set.
      dateVisibility = 0;
      secondaryVisibility = 0;
      noteVisibility = 0;
      detailVisibility = 0;
      actionEnabled = false;
      headerVisibility = 0;
      composeVisibility = 0;
      noteText = null;
      detailText = null;
      headerText = null;
      secondaryText = null;
      dateLabel = null;
      dateText = null;
    }
    long updateFlags = flags & 0xaL;
    if (updateFlags != 0L) {
      // An empty label falls back to the default expiration text
      if (useDefaultDateLabel) {
        // For example, a state with an empty renewalDateLabel and an endDate shows the resource
        // string expiration_date next to that date.
        dateLabel = dateLabelView.getResources().getString(R.string.expiration_date);
      }
    } else {
      dateLabel = null;
    }
    if (updateFlags != 0L) {
      composeView.setVisibility(composeVisibility);
      TextViewBindingAdapter.setText(detailValueView, detailText);
      detailValueView.setVisibility(detailVisibility);
      detailLabelView.setVisibility(detailVisibility);
      ViewBindingAdapters.setEnabledState(actionView, actionEnabled);
      TextViewBindingAdapter.setText(dateValueView, dateText);
      dateValueView.setVisibility(dateVisibility);
      TextViewBindingAdapter.setText(dateLabelView, dateLabel);
      dateLabelView.setVisibility(dateVisibility);
      TextViewBindingAdapter.setText(noteValueView, noteText);
      noteValueView.setVisibility(noteVisibility);
      noteLabelView.setVisibility(noteVisibility);
      headerView.setVisibility(headerVisibility);
      TextViewBindingAdapter.setText(headerView, headerText);
      TextViewBindingAdapter.setText(secondaryValueView, secondaryText);
      secondaryValueView.setVisibility(secondaryVisibility);
      secondaryLabelView.setVisibility(secondaryVisibility);
    }
    // Only a full invalidation (bit 8) reattaches listeners and re-enables the button, so state
    // changes leave them in place.
    if ((flags & 8L) != 0L) {
      actionView.setOnClickListener(actionClickCallback);
      simpleButton.mRoot.setOnClickListener(buttonClickCallback);
      simpleButton.setEnabled(Boolean.TRUE);
    }
    // Runs on every pass so that the included button applies its own pending changes in step with
    // this binding.
    simpleButton.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports pending work if this binding has dirty bits or the included button has unapplied
    // changes.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (simpleButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any state or view-model bits are folded into the full rebind.
      dirtyFlags = 8L;
    }
    simpleButton.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setSubscriptionState(SubscriptionState account) {
    mState = account;
    synchronized (this) {
      // Bit 2 makes the next pass recompute every text and visibility from the new state,
      // including a null state.
      dirtyFlags |= 2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void setViewModel(ManageSubscriptionViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      // Bit 4 alone changes no view, because the view model is read only when a click arrives.
      dirtyFlags |= 4L;
    }
    notifyChange();
    requestRebind();
  }
}
