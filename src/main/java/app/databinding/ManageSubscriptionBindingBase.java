/*
 * Base for the manage-subscription binding. It keeps the back button, the title and the three row
 * bindings passed in. It also holds the fragment variable that the subclass's setClickListener
 * fills and that its c() hands to every row as the click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalromex.sleepstories.ui.settings.ManageSubscriptionSettingsFragment;
import androidx.databinding.DataBindingComponent;

public abstract class ManageSubscriptionBindingBase extends k5.e_2 {

    public final ImageView backButton;

    public final ButtonTextBinding promoCodeRow;

    public final ButtonTextBinding restoreRow;

    public final ButtonTextBinding subscribeRow;

    public final TextView titleView;

    public ManageSubscriptionBindingBase(DataBindingComponent bindingComponent,
            View root,
            ImageView backButton,
            ButtonTextBinding promoCodeRow,
            ButtonTextBinding restoreRow,
            ButtonTextBinding subscribeRow,
            TextView titleView) {
        super(bindingComponent, root, 3);
        this.backButton = backButton;
        this.promoCodeRow = promoCodeRow;
        this.restoreRow = restoreRow;
        this.subscribeRow = subscribeRow;
        this.titleView = titleView;
    }

    public ManageSubscriptionSettingsFragment fragment;

    /**
     * Callers must pass a ManageSubscriptionSettingsFragment, because the subclass casts the
     * listener to that type and would throw ClassCastException otherwise.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
