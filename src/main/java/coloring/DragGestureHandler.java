/*
 * Turns each four-argument transform event (centroid, pan, zoom, rotation) into two calls. The
 * Function3 field $onDragEnd receives zoom, centroid x and centroid y, and the Function1 field
 * $onDrag receives the pan Offset. PointerDragHandler creates it for ScreenTransformGesture, and
 * the rotation value is ignored.
 */
package coloring;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.geometry.Offset;

public final class DragGestureHandler implements Function4 {
    public final Function3 $onDragEnd;
    public final Function1 $onDrag;

    /**
     * The constructor takes the pan callback first and the three-argument callback second, in the
     * opposite order to the fields.
     */
    public DragGestureHandler(Function1 function1, Function3 function3) {
        this.$onDragEnd = function3;
        this.$onDrag = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object centroid, Object pan, Object zoom, Object rotation) {
        Offset centroidOffset = (Offset) centroid;
        Offset panOffset = (Offset) pan;
        Float zoomChange = (Float) zoom;
        float zoomValue = zoomChange.floatValue();
        // the offset packs x into the high 32 bits and y into the low 32 bits
        float centroidX = Float.intBitsToFloat((int) (centroidOffset.getPackedValue() >> 32));
        // With a packed centroid of 0x3F800000_40000000L, the shift yields x = 1.0f and the masked
        // lower half yields y = 2.0f.
        float centroidY = Float.intBitsToFloat((int) (centroidOffset.getPackedValue() & 0xffffffffL));
        this.$onDragEnd.invoke(Float.valueOf(zoomValue), Float.valueOf(centroidX), Float.valueOf(centroidY));
        this.$onDrag.invoke(panOffset);
        return Unit.INSTANCE;
    }
}
