/*
 * Captures fifteen arguments for ParentalGateComposables.ParentalGateInputField and, when invoked
 * with a Composer, calls that function again with all of them in the same order. Unlike most of
 * the neighbouring holders, it builds its change flags from a fixed constant rather than from a
 * stored field, and it passes no default-flags argument. The incoming int is unboxed but its value
 * is not used.
 */
package app.ui.components;

import app.codec.FontStyle;
import graphics.Shape;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import shapes.ListItemShape;
import kotlin.Unit;
import listitems.ListItemColors;
import listitems.ListItemElevation;
import androidx.compose.ui.Modifier;
import material.ContentColor;

public final class ListItemContent implements Function2 {

    public final String title;
    public final TextInputChangeListener icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final FontStyle textStyle;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final ListItemShape itemShape;
    public final ListItemColors itemColors;
    public final ListItemElevation elevation;
    public final boolean visible;
    /**
     * minWidth and minHeight are plain ints, forwarded in twelfth and thirteenth position without
     * any range check.
     */
    public final int minWidth;
    public final int minHeight;
    public final Shape padding;
    public final ContentColor contentColor;

    public ListItemContent(String title, TextInputChangeListener icon, Modifier modifier, boolean enabled,
                    FontStyle textStyle, Function2 leadingContent, Function2 trailingContent,
                    ListItemShape itemShape, ListItemColors itemColors, ListItemElevation elevation,
                    boolean visible, int minWidth, int minHeight, Shape padding, ContentColor contentColor, int i) {
        this.title = title;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.itemShape = itemShape;
        this.itemColors = itemColors;
        this.elevation = elevation;
        this.visible = visible;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.padding = padding;
        this.contentColor = contentColor;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // The constant 817889281 goes through updateChangedFlags on every call, so the flags sent
        // do not depend on how this object was built.
        int changed = RecomposeScopeImplKt.updateChangedFlags(817889281);
        ParentalGateComposables.ParentalGateInputField(title, icon, modifier, enabled,
                textStyle, leadingContent, trailingContent, itemShape, itemColors,
                elevation, visible, minWidth, minHeight, padding, contentColor,
                composer, changed);
        return Unit.INSTANCE;
    }
}
