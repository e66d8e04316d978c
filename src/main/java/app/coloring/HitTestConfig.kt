package app.coloring

/**
 * How much of a layer's box a tap test leaves out: insetFraction / 2 of the width and height on
 * every side. With 0 the whole box is tested and only the layer's opaque pixels decide.
 */
class HitTestConfig(val insetFraction: Float)
