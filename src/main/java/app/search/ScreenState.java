/*
 * Models the search screen's states as subclasses of one base. Empty, Filter, Initial and Loading
 * hold no data, each offering a shared instance and equality by type alone. Error and Loaded carry
 * an optional message, and Loaded also carries a filter flag; these two keep identity equality
 * from Object.
 */
package app.search;

public abstract class ScreenState {
    public static final class EmptyState extends ScreenState {
        public static final EmptyState instance = new EmptyState();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // Any EmptyState equals any other, so a separately constructed one still equals
            // instance.
            if (!(other instanceof EmptyState)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash keeps hashCode consistent with the type-only equality.
            return 1238872690;
        }

        @Override
        public final String toString() {
            return "Empty";
        }
    }


    /**
     * Without an equals override, two ErrorStates with the same message are unequal unless they
     * are the same object.
     */
    public static final class ErrorState extends ScreenState {
        public final String message;

        public ErrorState() {
            // The no-argument form leaves message null.
            this(null);
        }

        public ErrorState(String str) {
            this.message = str;
        }
    }

    public static final class FilterState extends ScreenState {
        public final static FilterState instance = new FilterState();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // As with EmptyState, equality depends only on the type.
            if (!(other instanceof FilterState)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -224836877;
        }

        @Override
        public final String toString() {
            return "Filter";
        }
    }

    public static final class InitialState extends ScreenState {
        public final static InitialState instance = new InitialState();

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // Every InitialState equals instance, whether or not it is the same object.
            if (!(other instanceof InitialState)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return 127913769;
        }

        @Override
        public final String toString() {
            return "Initial";
        }
    }

    public static final class LoadingState extends ScreenState {
        public final static LoadingState instance = new LoadingState();

        @Override
        public final boolean equals(Object other) {
            // Any LoadingState equals instance.
            if (this == other) return true;
            if (!(other instanceof LoadingState)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -1483777759;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }


    /**
     * Like ErrorState, two LoadedStates with equal fields are still unequal unless identical.
     */
    public static final class LoadedState extends ScreenState {
        public final boolean hasFilter;
        public final String message;

        public LoadedState() {
            // Defaults to no filter and a null message.
            this(false, null);
        }

        public LoadedState(boolean flag, String str) {
            this.hasFilter = flag;
            this.message = str;
        }
    }
}
