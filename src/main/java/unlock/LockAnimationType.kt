package unlock

/** Where a lock animation shows (written: LockView and StoryUnlockAnimatedView name it, found nowhere). */
enum class LockAnimationType {
    TILE,
    REFERRAL_POPUP,
    GRID_TILE
}
