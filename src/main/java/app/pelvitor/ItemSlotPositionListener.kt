package app.pelvitor

/** The overlay's name for the slot position callback. */
typealias ItemSlotPositionListener = SelectedItemCallback
