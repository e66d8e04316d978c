/*
 * Adapts a Function0 to View.OnClickListener. Each click invokes the stored function, ignoring the
 * clicked view and the function's result.
 */
package app.player.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickListener implements View.OnClickListener {
    public final Function0 onClick;

    public ClickListener(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        onClick.invoke();
    }
}
