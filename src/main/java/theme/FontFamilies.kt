package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.jalromex.sleepstories.R

/** Lato, the app's text font. */
val latoFamily = FontFamily(
    Font(R.font.lato_regular, FontWeight.Normal),
    Font(R.font.lato_semibold, FontWeight.SemiBold),
    Font(R.font.lato_bold, FontWeight.Bold),
    Font(R.font.lato_black, FontWeight.Black),
)

/** Chromatica, the app's heading font. */
val chromaticaFamily = FontFamily(
    Font(R.font.chromatica_regular, FontWeight.Normal),
    Font(R.font.chromatica_bold, FontWeight.Bold),
    Font(R.font.chromatica_black, FontWeight.Black),
)

/** Poppins, used on buttons. */
val poppinsFamily = FontFamily(
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_bold, FontWeight.Bold),
)

val AppFontFamily = latoFamily

val BrandFontFamily = chromaticaFamily

/** Font families by role, for the Java callers. */
object AppFonts {
    @JvmField val title: FontFamily = chromaticaFamily
}

/** The body font family, for the Java callers. */
object Fonts {
    @JvmField val fontFamily: FontFamily = latoFamily
}
