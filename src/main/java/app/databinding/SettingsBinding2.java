/*
 * Binds a settings list of three included label-arrow rows. A full rebind (bit 16) clears each
 * row's click listener and sets its text from resources: about, privacy policy and promo terms.
 * Every pass then flushes the three rows, so values passed to them take effect at once. The
 * includes occupy slots 2 to 4 inside slot 1, and the title, back button and scroll view are found
 * by id in slots 5 to 7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalromex.sleepstories.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingsBinding2 extends ThreeButtonBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at 0 and the constructor does not invalidate, so the rows get no text until
   * invalidateAll runs.
   */
  public long dirtyFlags;

  static {
    String[] layouts = {"view_settings_label_arrow_row", "view_settings_label_arrow_row",
        "view_settings_label_arrow_row"};
    // All three rows use the same label-arrow layout, placed in slots 2, 3 and 4 of the container
    // in slot 1.
    sIncludes.setIncludes(1, new int[] { 2, 3, 4 },
        new int[] { R.layout.view_settings_label_arrow_row, R.layout.view_settings_label_arrow_row,
            R.layout.view_settings_label_arrow_row }, layouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.singular.sdk.R.id.title, 5);
    sViewsWithIds.put(R.id.back_button, 6);
    sViewsWithIds.put(R.id.scroll_view, 7);
  }

  public SettingsBinding2(DataBindingComponent component, View paramView, ButtonTextBinding paramButtonTextBinding1, ButtonTextBinding paramButtonTextBinding2, ButtonTextBinding paramButtonTextBinding3) {
    super(component, paramView, paramButtonTextBinding1, paramButtonTextBinding2, paramButtonTextBinding3);
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Mask 0x18 includes bit 16, so the full rebind from invalidateAll meets this condition as
    // well as the text condition below.
    if ((0x18L & l) != 0L) {
      this.firstButton.setOnClick(null);
      this.secondButton.setOnClick(null);
      this.thirdButton.setOnClick(null);
    }
    if ((l & 0x10L) != 0L) {
      // Strings are loaded from the root view's resources on each full rebind, so they follow the
      // current configuration.
      this.firstButton.setText(this.mRoot.getResources().getString(R.string.about));
      this.secondButton.setText(this.mRoot.getResources().getString(R.string.privacy_policy));
      this.thirdButton.setText(this.mRoot.getResources().getString(R.string.promo_terms_word));
    }
    // Flushing the rows here applies the listener and text values passed to them above in the same
    // pass.
    thirdButton.executePendingBindings();
    this.secondButton.executePendingBindings();
    this.firstButton.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    // Any child row with unapplied changes counts as pending for the whole screen.
    if (this.thirdButton.hasPendingBindings())
      return true;
    if (this.secondButton.hasPendingBindings())
      return true;
    if (this.firstButton.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns bit 16 and invalidates each row, so the texts and listeners are reapplied on the
      // next pass.
      this.dirtyFlags = 16L;
    }
    this.thirdButton.invalidateAll();
    this.secondButton.invalidateAll();
    this.firstButton.invalidateAll();
    requestRebind();
  }
}
