package app.assets;

import operators.SingleMap;

public interface InteractivesSource {
    /**
     * Supplies all interactives as a single mapped result.
     */
    public SingleMap getInteractives();
}
