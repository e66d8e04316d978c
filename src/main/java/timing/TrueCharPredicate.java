package timing;

import kotlin.jvm.functions.Function1;

/**
 * A Function1 that returns Boolean true when a Character is 'T' or 't', and false for any other
 * character.
 */
public final class TrueCharPredicate implements Function1 {

    @Override
    public final Object invoke(Object object) {
        // An argument that is not a Character throws ClassCastException.
        char charValue = ((Character) object).charValue();
        boolean z = false;
        if (charValue == 'T' || charValue == 't') {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
