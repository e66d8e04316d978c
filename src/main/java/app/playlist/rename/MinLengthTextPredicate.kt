package app.playlist.rename

import sn.p_2

class MinLengthTextPredicate : p_2<String> {
    override fun test(text: String): Boolean {
        // Text passes only with two or more characters: "a" fails and "ab" passes.
        return text.length > 1
    }
}
