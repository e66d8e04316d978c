/*
 * Holds static helpers: creating a u0_2 through its public no-argument constructor, ASCII-only
 * case comparison and conversion, and an l0_2 implementation whose zza reads through oc_2.b.
 */
package app.viewmodel

import androidx.lifecycle.u0_2
import com.google.android.gms.internal.measurement.oc_2
import java.lang.reflect.Modifier
import app.util3.e2_2
import app.util3.l0_2

object ViewModelCreator : l0_2 {

    @JvmStatic
    fun createViewModel(c: Class<*>): u0_2 {
        val ctor =
            try {
                // getDeclaredConstructor also finds a non-public no-argument constructor, so
                // visibility is checked separately below.
                c.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            }

        // A non-public constructor is refused rather than made accessible, giving the same message
        // without a cause.
        return if (Modifier.isPublic(ctor.modifiers)) {
            try {
                // A class that is not a u0_2 fails this cast with a ClassCastException, which is
                // not wrapped.
                ctor.newInstance() as u0_2
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            }
        } else {
            throw RuntimeException("Cannot create an instance of $c")
        }
    }

    /** Compares [s] with [sequence], ignoring the case of ASCII letters only. */
    @JvmStatic
    fun asciiEqualsIgnoreCase(s: String, sequence: CharSequence): Boolean {
        val length = sequence.length
        // The same object is equal to itself without a scan; strings of different length are never
        // equal.
        if (sequence !== s) {
            if (length == s.length) {
                for (i in 0 until length) {
                    val charAt = sequence[i]
                    val other = s[i]
                    if (charAt != other) {
                        // Position of the lower-cased char after 'a'; 26 or more for non-letters
                        val offset = ((charAt.code or 0x20) - 97).toChar()
                        // Example: 'A' and 'a' both map to offset 0 and match. '@' maps to -1,
                        // which wraps to 0xFFFF, and '[' maps to 26. Both are 26 or more, so they
                        // only ever match themselves exactly.
                        if (offset >= '\u001a' || offset != ((other.code or 0x20) - 97).toChar()) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }
        return true
    }

    /** Lower-cases ASCII letters only; returns [s] itself when nothing changes. */
    @JvmStatic
    fun asciiToLowerCase(s: String): String {
        val length = s.length
        var i = 0
        while (i < length) {
            val charAt = s[i]
            if (charAt >= 'A' && charAt <= 'Z') {
                // The copy is made only at the first uppercase letter. Earlier characters need no
                // change, so the inner loop goes on from the same i.
                val chars = s.toCharArray()
                while (i < length) {
                    val ch = chars[i]
                    if (ch >= 'A' && ch <= 'Z') {
                        // Flipping bit 0x20 turns 'A' (0x41) into 'a' (0x61).
                        chars[i] = (ch.code xor 0x20).toChar()
                    }
                    i++
                }
                return String(chars)
            }
            i++
        }
        // No uppercase letter was found, so no copy is allocated.
        return s
    }

    /** Upper-cases ASCII letters only; returns [s] itself when nothing changes. */
    @JvmStatic
    fun asciiToUpperCase(s: String): String {
        val length = s.length
        var i = 0
        while (i < length) {
            val charAt = s[i]
            if (charAt >= 'a' && charAt <= 'z') {
                val chars = s.toCharArray()
                while (i < length) {
                    val ch = chars[i]
                    if (ch >= 'a' && ch <= 'z') {
                        // Flipping bit 0x20 turns 'a' (0x61) into 'A' (0x41).
                        chars[i] = (ch.code xor 0x20).toChar()
                    }
                    i++
                }
                return String(chars)
            }
            i++
        }
        return s
    }

    override fun zza(): Any? {
        e2_2.a
        return oc_2.b.get().v()
    }
}
