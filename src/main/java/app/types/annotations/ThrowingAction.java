package app.types.annotations;

public final class ThrowingAction implements fp.a_2 {
    public final Object invoke() {
        // throw null raises a NullPointerException on every call.
        throw null;
    }
}
