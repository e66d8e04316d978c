/*
 * Declares a submit method that takes a value-producing Task and returns a value of the same type.
 */
package app.task;

public interface TaskExecutor {

    interface Task<T> {

        T execute();
    }

    <T> T submit(Task<T> task);
}
