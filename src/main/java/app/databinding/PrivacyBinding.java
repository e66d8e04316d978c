/*
 * Concrete binding for the privacy consent screen. It takes 18 views from the inflated layout and
 * attaches one click callback to the icon, which posts a navigate event through the
 * AccountPolicyViewModel. It passes consentGiven to SwitchBinder.setVisible for the marketing
 * text, partner switch and partner text. setConsentGiven marks bit 1 and setViewModel marks bit 2
 * before requesting a rebind, and h() sets bit 4 for a full bind. c() clears the flags under the
 * lock and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalromex.sleepstories.R;

import accountsettings.AccountPolicyViewModel;
import callback.ClickCallback;
import ui.components.SwitchBinder;

import kotlin.Unit;
import androidx.databinding.DataBindingComponent;

public final class PrivacyBinding extends ConsentSwitchesBinding implements ClickCallback.ClickCallbackListener {
    /**
     * Filled by the static block at the end, mapping thirteen layout ids to slots 5 to 17 of the
     * 18-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ClickCallback iconClickCallback;

    public PrivacyBinding(DataBindingComponent dataBindingComponent, View view) {
        // Java runs the static block when the class is initialised, before any constructor, so the
        // table is filled when this call reads it.
        this(dataBindingComponent, view, k5.e_2.j(dataBindingComponent, view, 18, null, sViewsWithIds));
    }

    private PrivacyBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Superclass fields take slots 13, 1, 14, 3, 4, 2 and 15 in constructor order.
        super(dataBindingComponent, view, (SwitchMaterial) bindings[13], (ImageView) bindings[1], (SwitchMaterial) bindings[14], (TextView) bindings[3], (SwitchMaterial) bindings[4], (TextView) bindings[2], (SwitchMaterial) bindings[15]);
        // Each cast throws ClassCastException during construction if the layout puts a different
        // view type in that slot.
        TextView analyticsExplanation = (TextView) bindings[8];
        SwitchMaterial analyticsSwitchView = (SwitchMaterial) bindings[13];
        TextView analyticsTitle = (TextView) bindings[7];
        ImageView iconView = (ImageView) bindings[1];
        ImageView backgroundView = (ImageView) bindings[5];
        Guideline guidelineEnd = (Guideline) bindings[17];
        Guideline guidelineStart = (Guideline) bindings[16];
        TextView marketingExplanation = (TextView) bindings[10];
        SwitchMaterial marketingSwitchView = (SwitchMaterial) bindings[14];
        TextView marketingTitle = (TextView) bindings[9];
        TextView marketingTextView = (TextView) bindings[3];
        SwitchMaterial partnerSwitchView = (SwitchMaterial) bindings[4];
        TextView partnerTextView = (TextView) bindings[2];
        TextView partnerExplanation = (TextView) bindings[12];
        SwitchMaterial notificationSwitchView = (SwitchMaterial) bindings[15];
        TextView partnerTitle = (TextView) bindings[11];
        TextView titleView = (TextView) bindings[6];
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.marketingText.setTag(null);
        this.partnerSwitch.setTag(null);
        this.partnerText.setTag(null);
        n(view);
        // The single callback uses id 1, and onClick does not look at the id.
        this.iconClickCallback = new ClickCallback(this, 1);
        // Comes after the callback exists because the full bind it requests attaches that callback
        // to the icon.
        h();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Replaces every bit with 4 alone. Bit 4 lies in c()'s consent mask 5, so the first
            // bind applies consentGiven, which is false by default, as well as the listener.
            this.mDirtyFlags = 4L;
        }
        l();
    }

    @Override
    public final void onClick(View view, int callbackId) {
        // Posts Unit to navigateEvent for any click. With no view model it does nothing.
        AccountPolicyViewModel accountPolicyViewModel = this.viewModel;
        if (accountPolicyViewModel != null) {
            accountPolicyViewModel.navigateEvent.i(Unit.INSTANCE);
        }
    }

    @Override
    public final void setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
        synchronized (this) {
            // Bit 1 marks consentGiven for the next rebind.
            this.mDirtyFlags |= 1L;
        }
        b();
        l();
    }

    @Override
    public final void setViewModel(AccountPolicyViewModel accountPolicyViewModel) {
        this.viewModel = accountPolicyViewModel;
        synchronized (this) {
            // Bit 2 lies in none of c()'s masks, and onClick reads viewModel at click time.
            this.mDirtyFlags |= 2L;
        }
        b();
        l();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so setters called during the bind mark a fresh pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean consentGiven = this.consentGiven;
        // Mask 5 covers bit 1 and bit 4. For example, setConsentGiven(true) gives flags 1, and 1 &
        // 5 = 1 passes true for all three views. setViewModel gives flags 2, and 2 & 5 = 0 leaves
        // them unchanged.
        long consentDirty = dirtyFlags & 5L;
        if ((dirtyFlags & 4L) != 0L) {
            // The icon listener is attached only on a full bind.
            this.icon.setOnClickListener(this.iconClickCallback);
        }
        if (consentDirty != 0L) {
            SwitchBinder.setVisible(this.marketingText, consentGiven);
            SwitchBinder.setVisible(this.partnerSwitch, consentGiven);
            SwitchBinder.setVisible(this.partnerText, consentGiven);
        }
    }

    static {
        // The title id comes from the com.singular.sdk R class, and every other id comes from the
        // app's R class.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.background_view, 5);
        sparseIntArray.put(com.singular.sdk.R.id.title, 6);
        sparseIntArray.put(R.id.analytics_title, 7);
        sparseIntArray.put(R.id.analytics_explanation, 8);
        sparseIntArray.put(R.id.marketing_title, 9);
        sparseIntArray.put(R.id.marketing_explanation, 10);
        sparseIntArray.put(R.id.partner_title, 11);
        sparseIntArray.put(R.id.partner_explanation, 12);
        sparseIntArray.put(R.id.analytics_switch, 13);
        sparseIntArray.put(R.id.marketing_switch, 14);
        sparseIntArray.put(R.id.partner_switch, 15);
        sparseIntArray.put(R.id.guideline_start_offset, 16);
        sparseIntArray.put(R.id.guideline_end_offset, 17);
    }
}
