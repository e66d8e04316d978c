/*
 * Issues DrawScope calls for a background box and a three-point mark each time it is invoked.
 * Colors, progress and morph are read from Compose State objects at draw time, so each draw uses
 * their current values. The box comes from fillColor, borderColor and borderStroke. The mark's
 * points are placed as fractions of the width and built into the path held by arrowPaths, then
 * measured. Only the leading progress share of the path's length is copied into
 * arrowPaths.segment, which is drawn with markColor and markStroke.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.google.android.gms.internal.cast.ua_2;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import b2.Colors;

public final class ProgressIndicatorDrawer implements Function1 {
    public final State markProgress;
    public final State markMorph;
    public final Stroke markStroke;
    /**
     * Reused across calls rather than allocated per draw; invoke rewrites its path and segment on
     * every call.
     */
    public final ArrowPaths arrowPaths;
    public final State fillColor;
    public final State borderColor;
    public final Stroke borderStroke;
    public final State markColor;

    public ProgressIndicatorDrawer(State fillColor, State borderColor, Stroke borderStroke, State markColor, w.u1_2.d_2 markProgress, w.u1_2.d_2 markMorph, Stroke markStroke, ArrowPaths arrowPaths) {
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.borderStroke = borderStroke;
        this.markColor = markColor;
        this.markProgress = markProgress;
        this.markMorph = markMorph;
        this.markStroke = markStroke;
        this.arrowPaths = arrowPaths;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        DrawScope drawScope = (DrawScope) drawScopeArg;
        long fill = Colors.value(((Color) this.fillColor.getValue()));
        long border = Colors.value(((Color) this.borderColor.getValue()));
        float radius = drawScope.T0(SessionState.radius);
        Stroke stroke = this.borderStroke;
        float strokeWidth = stroke.a;
        float halfStrokeWidth = strokeWidth / 2.0f;
        // Only the first packed float of c() is read, and it serves as both width and height
        // below, so every size passed to the draw calls is square.
        float width = Float.intBitsToFloat((int) (drawScope.c() >> 32));
        int colorStability = Color.k;
        // Two floats are packed into one long: the first in the high 32 bits, the second in the low 32 bits.
        if (ULong.equals_impl0(fill, border)) {
            DrawScope.O(drawScope, fill, 0L, (Float.floatToRawIntBits(width) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32), (Float.floatToRawIntBits(radius) & 4294967295L) | ((long) Float.floatToRawIntBits(radius) << 32), Fill.INSTANCE, 226);
        } else {
            // With width 48 and strokeWidth 2, the fill is inset to offset (2,2) and size 44 by
            // 44. Its corner radius shrinks by 2 but is clamped at 0, so a radius under 2 does not
            // turn negative.
            long topLeft = (Float.floatToRawIntBits(strokeWidth) & 4294967295L) | ((long) Float.floatToRawIntBits(strokeWidth) << 32);
            float innerWidth = width - (2 * strokeWidth);
            long innerSize = (Float.floatToRawIntBits(innerWidth) & 4294967295L) | ((long) Float.floatToRawIntBits(innerWidth) << 32);
            float innerRadius = Math.max(0.0f, radius - strokeWidth);
            DrawScope.O(drawScope, fill, topLeft, innerSize, (4294967295L & Float.floatToRawIntBits(innerRadius)) | ((long) Float.floatToRawIntBits(innerRadius) << 32), Fill.INSTANCE, 224);
            // The border call is inset by only half the stroke: width 48 and strokeWidth 2 give
            // offset (1,1), size 46 and a corner radius of radius minus 1.
            long borderTopLeft = (Float.floatToRawIntBits(halfStrokeWidth) & 4294967295L) | ((long) Float.floatToRawIntBits(halfStrokeWidth) << 32);
            float borderWidth = width - strokeWidth;
            long borderSize = (Float.floatToRawIntBits(borderWidth) & 4294967295L) | ((long) Float.floatToRawIntBits(borderWidth) << 32);
            float borderRadius = radius - halfStrokeWidth;
            long borderCorner = (Float.floatToRawIntBits(borderRadius) & 4294967295L) | ((long) Float.floatToRawIntBits(borderRadius) << 32);
            DrawScope.O(drawScope, border, borderTopLeft, borderSize, borderCorner, stroke, 224);
        }
        long mark = Colors.value(((Color) this.markColor.getValue()));
        float progress = ((Number) this.markProgress.getValue()).floatValue();
        float morph = ((Number) this.markMorph.getValue()).floatValue();
        // size is read from c() the same way as width, so the mark is scaled to the same side
        // length as the box.
        float size = Float.intBitsToFloat((int) (drawScope.c() >> 32));
        // midX, midY, startY and endY each come from ua_2.b given a fixed first fraction, 0.5 and
        // morph; the x of the first and last points is not passed through ua_2.b and stays at 0.2
        // and 0.8 of size.
        float midX = ua_2.b(0.4f, 0.5f, morph);
        float midY = ua_2.b(0.7f, 0.5f, morph);
        float startY = ua_2.b(0.5f, 0.5f, morph);
        float endY = ua_2.b(0.3f, 0.5f, morph);
        ArrowPaths arrowPaths = this.arrowPaths;
        // The three points are scaled by size, so with size 100 the mark runs from x 20 through x
        // midX times 100 to x 80.
        arrowPaths.path.E();
        arrowPaths.path.l(0.2f * size, startY * size);
        arrowPaths.path.r(midX * size, midY * size);
        arrowPaths.path.r(0.8f * size, size * endY);
        // measure.b is given the path only after all three points are added, and segment has E
        // called on it before pathMeasure.a writes into it.
        arrowPaths.measure.b(arrowPaths.path);
        arrowPaths.segment.E();
        b2.m0_2 pathMeasure = arrowPaths.measure;
        // progress scales the measured length: progress 0 asks for an empty piece, progress 1 for
        // the whole path, and 0.5 of a reported length of 80 gives 40.
        float length = pathMeasure.a.getLength() * progress;
        b2.l0_2 segment = arrowPaths.segment;
        pathMeasure.a(0.0f, length, segment);
        // Only the measured segment is drawn, not the full path.
        DrawScope.k1(drawScope, segment, mark, this.markStroke, 52);
        return Unit.INSTANCE;
    }
}
