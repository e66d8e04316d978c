/*
 * Creates threads through the platform's default factory, wrapping each task in a TaskWrapper and
 * giving every thread the same fixed name.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Runnable enforcedTask = new TaskWrapper(task);
        Thread thread = defaultFactory.newThread(enforcedTask);
        // Names are not numbered, so every thread from one factory carries an identical name.
        thread.setName(threadName);
        return thread;
    }
}
