package app.ui.components

/** Size (dp) of a tile's round button box: the 48 dp minimum touch target. */
@JvmField
val buttonSize: Float = 48f
