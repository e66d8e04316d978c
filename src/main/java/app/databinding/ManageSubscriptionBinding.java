/*
 * Binds the manage-subscription screen, where three included arrow-row bindings serve as the promo
 * code, restore and subscribe rows. setClickListener stores the screen's fragment and marks bit
 * 0x8, while h() marks bit 0x10 and invalidates the three rows. c() applies whatever was marked
 * and then calls d() on each row. g() treats the screen as pending whenever it or any of its rows
 * is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalromex.sleepstories.R;
import com.jalromex.sleepstories.ui.settings.ManageSubscriptionSettingsFragment;
import androidx.databinding.DataBindingComponent;

public final class ManageSubscriptionBinding extends ManageSubscriptionBindingBase {

    public static final k5.e_2.c_2 sIncludes;

    public static final SparseIntArray sViewIds;

    static {
        // Under slot 1 the call lists slots 2, 3 and 4, each paired with the same arrow-row layout
        // id and name.
        sIncludes = new k5.e_2.c_2(9);
        sIncludes.a(1,
                new int[]{2, 3, 4},
                new int[]{R.layout.view_settings_label_arrow_row,
                        R.layout.view_settings_label_arrow_row,
                        R.layout.view_settings_label_arrow_row},
                new String[]{"view_settings_label_arrow_row", "view_settings_label_arrow_row", "view_settings_label_arrow_row"});
        sViewIds = new SparseIntArray();
        sViewIds.put(com.singular.sdk.R.id.title, 5);
        sViewIds.put(R.id.back_button, 6);
        sViewIds.put(R.id.scroll_view, 7);
        sViewIds.put(R.id.subscription_expired, 8);
    }

    /**
     * Bit 0x8 marks a new click listener and bit 0x10 a full refresh. The field starts at 0 and
     * the constructor calls neither h() nor a setter, so no bit is set until one of them runs.
     */
    public long dirtyFlags;

    public ManageSubscriptionBinding(
            DataBindingComponent bindingComponent,
            View root,
            ImageView backButton,
            ButtonTextBinding promoCodeRow,
            ButtonTextBinding restoreRow,
            ButtonTextBinding subscribeRow,
            TextView titleView) {

        super(bindingComponent, root,
                backButton,
                promoCodeRow,
                restoreRow,
                subscribeRow,
                titleView);
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, then applied outside it. A setter that runs
        // meanwhile sets its bit again, so the next pass picks it up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ManageSubscriptionSettingsFragment fragment = this.fragment;

        // The mask 0x18 covers a new listener or a full refresh. After setClickListener alone, 0x8
        // & 0x18 is nonzero, so all three rows get the fragment; the texts below are skipped
        // because 0x8 & 0x10 is 0.
        if ((dirtyFlags & 0x18L) != 0) {
            this.promoCodeRow.setOnClick(fragment);
            this.restoreRow.setOnClick(fragment);
            this.subscribeRow.setOnClick(fragment);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.promoCodeRow.setText(c.getResources().getString(R.string.promo_code));
            this.restoreRow.setText(c.getResources().getString(R.string.restore_subscription));
            this.subscribeRow.setText(c.getResources().getString(R.string.subscribe));
        }

        // The row bindings run their own passes every time, whatever bits were set here.
        this.subscribeRow.d();
        this.restoreRow.d();
        this.promoCodeRow.d();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.subscribeRow.g()) {
            return true;
        }
        if (this.restoreRow.g()) {
            return true;
        }
        if (this.promoCodeRow.g()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigning exactly 0x10 drops any earlier 0x8, which is harmless because 0x10 also
            // passes the 0x18 test and rewires the listener.
            dirtyFlags = 0x10L;
        }
        this.subscribeRow.h();
        this.restoreRow.h();
        this.promoCodeRow.h();
        l();
    }
    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.fragment = (ManageSubscriptionSettingsFragment) ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        b();
        l();
    }

}
