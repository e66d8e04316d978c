/*
 * Runnable that startCollecting schedules at a fixed rate. Each run takes one reading with the
 * stored timer and queues it in the collector's readings if it is non-null.
 */
package gauges;

import com.google.firebase.perf.util.l;

public final class MemoryCollectionTask implements Runnable
{
    public final MemoryGaugeCollector collector;
    public final l timer;

    public MemoryCollectionTask(MemoryGaugeCollector collector, l timer) {
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        l timer = this.timer;
        MemoryGaugeCollector collector = this.collector;
        gi.b_2 reading = collector.collectReading(timer);
        if (reading != null) {
            collector.readings.add(reading);
        }
    }
}
