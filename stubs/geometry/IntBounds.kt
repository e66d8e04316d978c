// Stands for android.graphics.Rect (Android framework): the coloring tap test's integer bounds
// (left, top, right, bottom fields).
package geometry

typealias IntBounds = android.graphics.Rect
