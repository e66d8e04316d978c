package app.ui2

/**
 * The four load states; a when over this enum must handle every one of them.
 */
enum class LoadState {
    LOADING, ERROR, EMPTY, DONE
}
