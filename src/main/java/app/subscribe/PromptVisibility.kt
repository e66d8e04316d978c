package app.subscribe

/**
 * Display state of a prompt.
 */
enum class PromptVisibility {
    DISABLED,
    NEEDS_SHOWING,
    SHOWN,
}
