/*
 * Binds a settings screen with three included label-and-arrow rows, titled with the about, privacy
 * policy and promo terms strings. All three rows share one TermsSettingsFragment as their click
 * target. setClickListener stores the listener, cast to TermsSettingsFragment, and sets bit 0x8.
 * invalidateAll sets bit 0x10 and also invalidates the three rows. executeBindings hands the
 * fragment to the rows when 0x8 or 0x10 is set, writes their texts only on the 0x10 pass, and then
 * always runs each row's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.settings.TermsSettingsFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TermsSettingsRowBinding extends ButtonRowHolder {

    /**
     * Eight slots; the layout at slot 1 includes three copies of the same row layout, at slots 2,
     * 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEW_IDS;

    static {
        final String[] includeLayoutNames = new String[]
                {"view_settings_label_arrow_row", "view_settings_label_arrow_row",
                        "view_settings_label_arrow_row"};
        INCLUDES.setIncludes(1,
                new int[]{2, 3, 4},
                new int[]{R.layout.view_settings_label_arrow_row,
                        R.layout.view_settings_label_arrow_row,
                        R.layout.view_settings_label_arrow_row},
                includeLayoutNames);
        VIEW_IDS = new SparseIntArray();
        // Slots 5 to 7 are views looked up by id.
        VIEW_IDS.put(com.singular.sdk.R.id.title, 5);
        VIEW_IDS.put(R.id.back_button, 6);
        VIEW_IDS.put(R.id.scroll_view, 7);
    }

    public long dirtyFlags;

    public TermsSettingsRowBinding(DataBindingComponent bindingComponent, View root, ButtonTextBinding button,
            ImageView title, ButtonTextBinding button1, ButtonTextBinding button2) {
        super(bindingComponent, root, button, title, button1, button2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so that all three rows receive the same target.
        TermsSettingsFragment termsFragment = mTermsFragment;

        if ((dirtyFlags & 0x18L) != 0) {
            this.primaryButton.setOnClick(termsFragment);
            this.secondaryButton.setOnClick(termsFragment);
            this.tertiaryButton.setOnClick(termsFragment);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read @string/about, @string/privacy_policy and @string/promo_terms_word
            this.primaryButton.setText(mRoot.getResources().getString(R.string.about));
            this.secondaryButton.setText(mRoot.getResources().getString(R.string.privacy_policy));
            this.tertiaryButton.setText(mRoot.getResources().getString(R.string.promo_terms_word));
        }
        // The included rows run their own passes after this binding has pushed values to them, so
        // the values set above reach the rows' views within this pass.
        this.tertiaryButton.executePendingBindings();
        this.secondaryButton.executePendingBindings();
        this.primaryButton.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while any included row still has work, even when its own
        // bits are clear.
        if (tertiaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        // Invalidating the rows as well keeps hasPendingBindings true until every row has run its
        // pass.
        tertiaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        // The cast throws ClassCastException for any non-null listener that is not a
        // TermsSettingsFragment; null passes the cast.
        this.mTermsFragment = (TermsSettingsFragment) listener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
    }
}
