// Stands for android.graphics.Rect (Android framework): the coloring tap test's integer bounds
// (left, top, right, bottom fields).
package hittest

typealias HitRect = android.graphics.Rect
