package app.account.screen;

import n1.i_2;

public final class ComposableSingletons {

    /**
     * One CancelTextButton lambda, created when the class loads and shared by every caller.
     */
    public static final i_2 cachedLambda = new i_2(-1756083099, false, new CancelTextButton());

}
