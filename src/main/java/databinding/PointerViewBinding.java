/*
 * Holds the pointer's text view and copies the stored error string into it whenever a rebind runs.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalromex.sleepstories.R;

/** Binding of layout/pointer_view (written: PointerView names it, found nowhere): its error text. */
public class PointerViewBinding extends ViewDataBinding {
    public final TextView pointerText;
    private String error;

    public PointerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        pointerText = root.findViewById(R.id.pointer_text);
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
        // Only stores the value and requests a rebind; the text view changes when executeBindings
        // runs, and a null error clears the text.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        pointerText.setText(error);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whatever setError received, so every pending-bindings check reports work to
        // do.
        return true;
    }
}
