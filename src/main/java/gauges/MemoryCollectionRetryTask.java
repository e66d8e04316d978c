/*
 * Runnable that takes one reading from the collector via collectReading with its stored timer. It
 * adds the reading to readings unless it is null, which happens only for a null timer.
 */
package gauges;

import com.google.firebase.perf.util.l;

public final class MemoryCollectionRetryTask implements Runnable
{
    public final MemoryGaugeCollector collector;
    public final l timer;

    public MemoryCollectionRetryTask(MemoryGaugeCollector collector, l timer) {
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
