/*
 * Binds an option to a two-argument submit callback, so a text field can call it with only the
 * entered text.
 */
package galneza.ui

import com.jalromex.sleepstories.domain.galneza.GalneZaOption

class GalneZaTextSubmitFunction(private val onSubmit: Function2<GalneZaOption?, String?, Unit?>, private val option: GalneZaOption?) : Function1<String, Unit> {
    override fun invoke(text: String) {
        this.onSubmit.invoke(this.option, text)
    }
}
