/*
 * Abstract binding for a contact screen that keeps one label TextView and a ContactActivity
 * reference, and leaves the click-listener setter to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.jalromex.sleepstories.ui.contact.ContactActivity;
import androidx.databinding.DataBindingComponent;

public abstract class ContactBinding extends k5.e_2 {
    public ContactBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.label = textView;
    }
    public abstract void setClickListener(View.OnClickListener onClickListener);
    public ContactActivity contactActivity;
    public final TextView label;
}
