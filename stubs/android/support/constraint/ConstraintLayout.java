// Stands for the support library's ConstraintLayout (android.support.constraint, not served; the app builds
// the androidx successor): it is androidx's ConstraintLayout under the older name.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
