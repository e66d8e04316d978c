/*
 * A text view that also applies a line height when a text appearance is set. setTextAppearance
 * reads the appearance's attributes and asks resolveDimensionPixelSize for the first usable
 * dimension, trying index 2 and then index 4. It sets the result as the line height. The theme
 * flag textAppearanceLineHeightEnabled, which defaults to true, turns this off.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalromex.sleepstories.R;

import app.res.Styleables;
import app.theme.ThemeAttributes;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the pixel size of the first of the given {@code indexes} that yields a non-negative
     * dimension, resolving theme attribute references through {@code context}, or -1 if none does.
     */
    public static int resolveDimensionPixelSize(
            Context context, TypedArray a, int... indexes) {
        int value = -1;
        // The loop stops at the first index that gives a value of 0 or more. For example, if index
        // 2 yields -1 and index 4 is 24px, the result is 24.
        for (int i = 0; i < indexes.length && value < 0; i++) {
            int index = indexes[i];
            TypedValue tv = new TypedValue();
            // A theme attribute reference is resolved against the current theme, and the temporary
            // array is recycled. A reference the theme lacks gives -1, so the loop moves on to the
            // next index.
            if (a.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray resolved =
                        context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                value = resolved.getDimensionPixelSize(0, -1);
                resolved.recycle();
            } else {
                // The index holds the value.
                value = a.getDimensionPixelSize(index, -1);
            }
        }
        return value;
    }

    @Override
    public final void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        if (ThemeAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(resid, Styleables.TEXT_APPEARANCE);
            int lineHeight =
                    resolveDimensionPixelSize(
                            getContext(),
                            ta,
                            2,
                            4);
            ta.recycle();
            // A negative result means neither index held a dimension, so the line height left by
            // the super call is kept.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
