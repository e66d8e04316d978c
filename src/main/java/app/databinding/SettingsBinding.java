/*
 * Concrete binding for the settings screen, built on RowBaseBinding. It takes 12 views, two of
 * them included layouts in slots 5 and 6 that are held as the child bindings trailingView and
 * actionView. It wires three click callbacks to a DevToolsViewModel and binds the label text, the
 * background-music switch's checked state and the action view's visibility. Setters mark bits 4
 * (label), 8 (viewHasActionButton), 0x10 (reset) and 0x20 (view model), and h() sets 0x40 for a
 * full bind. Pending checks, invalidation and execution are passed on to both child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.data.general.AppInfoRepository;

import app.settings.DevToolsViewModel;
import callback.ClickCallback;
import ui.components.SwitchBinder;

import kotlin.Unit;
import androidx.databinding.DataBindingComponent;

public final class SettingsBinding extends RowBaseBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Built in the static block with the two included layouts, view_simple_button and
     * view_settings_label_row, and their slots 5 and 6.
     */
    public static final k5.e_2.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit until the constructor's call to h() replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback buttonClickCallback;
    public final ClickCallback musicRowClickCallback;
    public final ClickCallback unlockClickCallback;
    public final SwitchMaterial backgroundMusicSwitch;
    public final TextView labelText;

    public SettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        // k5.e_2.j fills 12 slots using both the include table and the id table, and the private
        // constructor casts each slot by index.
        this(dataBindingComponent, view, k5.e_2.j(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 8 is the back button's ImageView, slot 2 a ConstraintLayout, and slots 5 and 6 the
        // two included child bindings.
        super(dataBindingComponent, view, (ImageView) bindings[8], (ConstraintLayout) bindings[2], (ToggleRowBinding) bindings[5], (ButtonTextBinding2) bindings[6]);
        this.backgroundMusicRow.setTag(null);
        androidx.databinding.ViewDataBinding trailing = this.trailingView;
        if (trailing != null) {
            // Points the child binding back at this one through mContainingBinding, and is skipped
            // when the slot held no binding.
            trailing.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.backgroundMusicSwitch = (SwitchMaterial) bindings[3];
        this.backgroundMusicSwitch.setTag(null);
        this.labelText = (TextView) bindings[4];
        this.labelText.setTag(null);
        androidx.databinding.ViewDataBinding action = this.actionView;
        if (action != null) {
            action.mContainingBinding = this;
        }
        n(view);
        // Ids select onClick branches: 1 posts clearStorageEvent, 2 toggles background music, 3
        // marks the QA subscription valid and posts refreshEvent.
        this.unlockClickCallback = new ClickCallback(this, 3);
        this.buttonClickCallback = new ClickCallback(this, 1);
        this.musicRowClickCallback = new ClickCallback(this, 2);
        h();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.trailingView.hasPendingBindings()) {
            return true;
        }
        if (this.actionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Both children are invalidated too, so a full bind redraws the included layouts as
            // well as this one.
            this.mDirtyFlags = 64L;
        }
        this.trailingView.invalidateAll();
        this.actionView.invalidateAll();
        l();
    }

    @Override
    public final void onClick(View view, int callbackId) {
        // The branches run as id 1, then any id other than 2 (where only 3 acts), then 2. Each
        // returns early when no view model is set, and other ids do nothing.
        if (callbackId == 1) {
            DevToolsViewModel viewModel = this.mDetailAppCardViewModelDevToolsQ;
            if (viewModel == null) {
                return;
            }
            viewModel.clearStorageEvent.i(Unit.INSTANCE);
        } else if (callbackId != 2) {
            if (callbackId == 3) {
                DevToolsViewModel viewModel = this.mDetailAppCardViewModelDevToolsQ;
                if (viewModel == null) {
                    return;
                }
                // The subscription is changed before refreshEvent fires, so observers of the
                // refresh see the new value.
                viewModel.devTools.setQASubscriptionToValid();
                viewModel.refreshEvent.i(Unit.INSTANCE);
            }
        } else {
            DevToolsViewModel viewModel = this.mDetailAppCardViewModelDevToolsQ;
            if (viewModel == null) {
                return;
            }
            // Toggles background music and publishes the new state
            AppInfoRepository appInfoRepository = viewModel.appInfo;
            // The direction comes from the stored setting, not the switch. Both paths update the
            // repository, then publish the new state.
            if (!appInfoRepository.isBackgroundMusicOn()) {
                appInfoRepository.setBackgroundMusicOn(true);
                viewModel.subscriptionEvent.i(Boolean.TRUE);
                return;
            }
            appInfoRepository.setBackgroundMusicOn(false);
            viewModel.subscriptionEvent.i(Boolean.FALSE);
        }
    }

    @Override
    public final void setViewHasActionButton(boolean hasActionButton) {
        this.mViewHasActionButton = hasActionButton;
        synchronized (this) {
            // Bit 8 marks viewHasActionButton, which c() uses as the music switch's checked state.
            this.mDirtyFlags |= 8L;
        }
        b();
        l();
    }

    @Override
    public final void reset() {
        synchronized (this) {
            // Stores no value; bit 0x10 only makes c() run its action-view step again.
            this.mDirtyFlags |= 0x10L;
        }
        b();
        l();
    }

    @Override
    public final void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            // Bit 4 marks the label for the next rebind.
            this.mDirtyFlags |= 4L;
        }
        b();
        l();
    }

    @Override
    public final void setDevToolsViewModel(DevToolsViewModel devToolsViewModel) {
        this.mDetailAppCardViewModelDevToolsQ = devToolsViewModel;
        synchronized (this) {
            // Bit 0x20 lies in none of c()'s masks, and onClick reads the view model at click
            // time.
            this.mDirtyFlags |= 0x20L;
        }
        b();
        l();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.mLabel;
        boolean checked = this.mViewHasActionButton;
        // Each mask pairs one setter bit with the full-bind bit 0x40. For example, setLabel alone
        // gives flags 4: 4 & 0x44 = 4 updates the label, while 4 & 0x48 and 4 & 0x50 are 0, so the
        // switch and action steps are skipped.
        long labelDirty = dirtyFlags & 0x44L;
        long switchDirty = dirtyFlags & 0x48L;
        long actionDirty = dirtyFlags & 0x50L;
        // Row and button listeners and the unlock text are set only on a full bind.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.backgroundMusicRow.setOnClickListener(this.musicRowClickCallback);
            this.trailingView.getRoot().setOnClickListener(this.buttonClickCallback);
            this.actionView.setOnClick(this.unlockClickCallback);
            this.actionView.setText(this.c.getResources().getString(R.string.unlock_content));
        }
        if (switchDirty != 0L) {
            SwitchMaterial musicSwitch = this.backgroundMusicSwitch;
            // setChecked is called only when the switch's current state differs from the bound
            // value.
            if (musicSwitch.isChecked() != checked) {
                musicSwitch.setChecked(checked);
            }
        }
        if (labelDirty != 0L) {
            l5.a_2.a(this.labelText, label);
        }
        if (actionDirty != 0L) {
            // Passes false to SwitchBinder.setVisible for the action view's root whenever bit 0x10
            // or 0x40 is set, whatever value was stored.
            SwitchBinder.setVisible(this.actionView.getRoot(), false);
        }
        // Both children are flushed after this binding's own updates, on every call to c()
        // whatever bits were set.
        this.trailingView.executePendingBindings();
        this.actionView.executePendingBindings();
    }

    static {
        // The table has 12 slots, and the included layouts sit inside the view in slot 1.
        k5.e_2.c_2 includedLayouts = new k5.e_2.c_2(12);
        sIncludes = includedLayouts;
        includedLayouts.a(1, new int[]{5, 6}, new int[]{R.layout.view_simple_button, R.layout.view_settings_label_row}, new String[]{"view_simple_button", "view_settings_label_row"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.singular.sdk.R.id.title, 7);
        sparseIntArray.put(R.id.back_button, 8);
        sparseIntArray.put(R.id.scroll_view, 9);
        sparseIntArray.put(R.id.delete_downloaded_stories_text, 10);
        sparseIntArray.put(R.id.background_music_text, 11);
    }
}
