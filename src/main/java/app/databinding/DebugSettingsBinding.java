/*
 * Binds a settings screen with developer views to an AboutViewData item and an AboutViewModel
 * controller. mapBindings gathers nineteen views and the base class receives ten of them. Five
 * ClickCallback instances route clicks back into onCallbackClick with ids 1 to 5, and that method
 * forwards each click to the controller. setItem sets dirty bit 0x1, setController sets 0x2 and
 * invalidateAll sets 0x4. executeBindings refreshes texts and visibilities when 0x1 or 0x4 is set,
 * and it attaches the click callbacks only on the 0x4 pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.about.AboutViewData;
import app.about.AboutViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.binding.adapters.TextBinder;
import app.callback.ClickCallback;
import app.ui.VisibilityBinder;
import com.jalromex.sleepstories.R;
import kotlin.Unit;

public final class DebugSettingsBinding extends FeatureBaseBinding implements ClickCallback.ClickCallbackListener {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 11 to 18 are views found by id, and mapBindings places them at these indices; for
        // example, slot 17 becomes screenSizeText.
        VIEW_IDS.put(R.id.popup_1, 11);
        VIEW_IDS.put(R.id.feature_flags_label, 12);
        VIEW_IDS.put(R.id.analytics_status_label, 13);
        VIEW_IDS.put(R.id.config_id_title, 14);
        VIEW_IDS.put(R.id.purchase_id_label, 15);
        VIEW_IDS.put(R.id.screen_size_label, 16);
        VIEW_IDS.put(R.id.screen_size_text, 17);
        VIEW_IDS.put(R.id.fcm_label, 18);
    }

    public long dirtyFlags;
    public final LinearLayoutCompat devViewsLayout;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback4;

    public DebugSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots in all: indices 0 to 10 are the views whose tags the constructor clears,
        // and 11 to 18 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
    }

    private DebugSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[9], (LinearLayoutCompat) bindings[4], (Button) bindings[6],
                (LinearLayoutCompat) bindings[7], (AppCompatImageView) bindings[1], (Button) bindings[5],
                (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.flagsLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.devViewsLayout = (LinearLayoutCompat) bindings[8];
        this.devViewsLayout.setTag(null);
        this.logoView.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleView.setTag(null);
        this.infoView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);

        // Each callback carries its id, and the id chooses the branch in onCallbackClick. From the
        // listeners attached in executeBindings: 1 is the logo, 2 the info view, 3 the action
        // view, 4 the secondary button and 5 the primary button.
        this.mCallback3 = new ClickCallback(this, 3);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback4 = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // Every branch reads controller at click time, so a controller set after the listeners
        // were attached is still used. While controller is null the click does nothing. Ids 1 and
        // 2 both call onLogoTapped.
        switch (sourceId) {
            case 1: {
                AboutViewModel controller = this.controller;
                if (controller != null) {
                    controller.onLogoTapped(view);
                }
                break;
            }
            case 2: {
                AboutViewModel controller = this.controller;
                if (controller != null) {
                    controller.onLogoTapped(view);
                }
                break;
            }
            case 3: {
                AboutViewModel controller = this.controller;
                if (controller != null) {
                    controller.navigationEvents.emit(Unit.INSTANCE);
                }
                break;
            }
            case 4: {
                AboutViewModel controller = this.controller;
                if (controller != null) {
                    controller.messageEvents.emit(Unit.INSTANCE);
                }
                break;
            }
            case 5: {
                AboutViewModel controller = this.controller;
                if (controller != null) {
                    // The data cache is reset before the unlock event is emitted.
                    controller.dataCacheManager.reset();
                    controller.unlockEvents.emit(Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutViewData item = this.item;
        Boolean itemShowFeatureFlags = null;
        String itemAnalyticsStateText = null;
        String itemSecondaryText = null;
        boolean itemShowDevViews = false;
        boolean featureFlagsVisible = false;
        // These defaults remain when item is null. The texts are then written as null, both
        // setVisible calls get false, and devViewsLayout becomes GONE.
        int devViewsVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemAnalyticsStateText = item.analyticsStateText;
                itemSecondaryText = item.subscriptionText;
                itemShowFeatureFlags = item.showFeatureFlags;
                itemShowDevViews = item.showDevViews;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemShowDevViews ? 0x10L : 0x8L;
            }
            // safeUnbox turns a null Boolean into false, so a missing showFeatureFlags passes
            // false to setVisible for the flags layout.
            featureFlagsVisible = ViewDataBinding.safeUnbox(itemShowFeatureFlags);
            // Example: showDevViews true makes devViewsLayout VISIBLE, and the same flag drives
            // contentLayout through setVisible.
            devViewsVisibility = itemShowDevViews ? View.VISIBLE : View.GONE;
        }
        // Runs on item changes (0x1) and on full invalidation (0x4). A controller change alone
        // (0x2) writes nothing, because the clicks read the controller when they happen.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBinder.setText(this.titleView, itemAnalyticsStateText);
            VisibilityBinder.setVisible(this.contentLayout, itemShowDevViews);
            VisibilityBinder.setVisible(this.flagsLayout, featureFlagsVisible);
            this.devViewsLayout.setVisibility(devViewsVisibility);
            TextBinder.setText(this.subtitleView, itemSecondaryText);
        }
        // Listeners are attached only on the full pass after invalidateAll, which the constructor
        // triggers, and they stay fixed afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(this.mCallback5);
            this.logoView.setOnClickListener(this.mCallback1);
            this.secondaryButton.setOnClickListener(this.mCallback4);
            this.infoView.setOnClickListener(this.mCallback2);
            this.actionView.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of OR-ing into them; 0x4 alone makes the next pass run
            // both the item block and the listener block.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(AboutViewData item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setController(AboutViewModel controller) {
        this.controller = controller;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
}
