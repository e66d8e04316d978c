package app.matching

/**
 * Top and bottom lists both hold image paths, each shuffled on its own.
 */
data class MatchingInteractiveData(
    val backgroundAudio: String,
    val backgroundImage: String,
    val topImages: List<String>,
    val bottomImages: List<String>,
)
