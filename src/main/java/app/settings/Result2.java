/*
 * Immutable result holder with loading and success flags, an error and a value. failure sets only
 * the error and success only the value, and both leave isLoading false.
 */
package app.settings;

public final class Result2<T> {
    public final T value;
    public final Throwable error;
    public final boolean isSuccess;
    public final boolean isLoading;

    public Result2(boolean loading, boolean success, Throwable error, T value) {
        this.value = value;
        this.error = error;
        this.isSuccess = success;
        this.isLoading = loading;
    }

    public static <T> Result2<T> failure(Throwable error) {
        return new Result2<>(false, false, error, null);
    }

    public static <T> Result2<T> success(T value) {
        return new Result2<>(false, true, null, value);
    }
}
