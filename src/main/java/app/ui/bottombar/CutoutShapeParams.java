/*
 * Holds four float cradle settings, each starting at 0, as a ShapeTreatment that declares
 * Cloneable.
 */
package app.ui.bottombar;

import app.shape.ShapeTreatment;

public final class CutoutShapeParams extends ShapeTreatment implements Cloneable {

    public float cradleMargin;

    public float cradleRadius;

    public float cradleVerticalOffset;

    public float cradleWidth;
}
