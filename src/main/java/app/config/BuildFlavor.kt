package app.config

/**
 * The app of the family this build is; [value] is what the app-name header carries.
 */
enum class BuildFlavor(val value: String) {
    LISTEN("listen"),
    PLAY("play"),
    COLORING_WORLD("coloring-world"),
    MOSHI_COLORING_FLUTTERCUP("coloring-fluttercup"),
    MOSHI_DRAWING_TODDLERS("drawing-toddlers"),
}
