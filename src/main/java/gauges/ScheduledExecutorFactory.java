/*
 * Each get() call creates and returns a new single-thread scheduled executor.
 */
package gauges;

import java.util.concurrent.Executors;

public final class ScheduledExecutorFactory implements lh.b_2
{
    @Override
    public final Object get()
    {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
