/*
 * Comparator for kotlin Pair elements whose second value is a Double score.
 */
package app.melvoria;

import comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

// Orders pairs by their second (Double) value.
public final class ScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both casts throw ClassCastException for non-Pair elements, as do the Double casts for
        // non-Double seconds.
        Pair pair = (Pair) a;
        Pair pair2 = (Pair) b;
        return ComparisonsKt.compareValues((Double) pair.getSecond(), (Double) pair2.getSecond());
    }
}
