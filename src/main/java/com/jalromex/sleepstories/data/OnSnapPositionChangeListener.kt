package com.jalromex.sleepstories.data

/**
 * Functional interface, so snap changes can be handled by lambdas.
 */
fun interface OnSnapPositionChangeListener {
  /**
   * Called when the position of SnapHelper is changed.
   *
   * @param position The position of SnapHelper.
   */
  fun onSnapPositionChange(position: Int)
}
