package app.matching

/**
 * Top and bottom lists both hold TopImageData entries.
 */
data class MatchingInteractiveData(
    val backgroundAudio: String,
    val backgroundImage: String,
    val topImages: ArrayList<TopImageData>,
    val bottomImages: ArrayList<TopImageData>,
)
