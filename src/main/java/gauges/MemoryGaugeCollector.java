/*
 * Samples JVM heap usage on a single-thread scheduled executor and queues each sample for other
 * threads to drain. startCollecting schedules a MemoryCollectionTask at a fixed rate and cancels
 * any earlier schedule. Each run calls collectReading with the given timer and appends any
 * non-null result to readings. collectReading builds a gi.b_2 holding a timestamp taken from the
 * timer and the used heap in kilobytes.
 */
package gauges;

import android.annotation.SuppressLint;

import com.google.firebase.perf.util.k_2;
import com.google.firebase.perf.util.l;
import com.google.firebase.perf.util.n_2;
import com.google.protobuf.r_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryGaugeCollector
{
    public static final zh.a_2 logger;
    public final Runtime runtime;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<gi.b_2> readings;
    /**
     * Null until the first successful schedule; replaced each time startCollecting schedules
     * again.
     */
    public ScheduledFuture collectionFuture;
    /**
     * Holds -1 until startCollecting sets it; the new rate is stored even if scheduling then
     * fails.
     */
    public long collectionRateMs;

    @SuppressLint( "ThreadPoolCreation" )
    public MemoryGaugeCollector()
    {
        final Runtime runtime = Runtime.getRuntime();

        this.collectionFuture = null;
        this.collectionRateMs = -1;
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        this.executor = executor;
        this.readings = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final gi.b_2 collectReading(final l timer )
    {
        // A null timer yields no reading, and both collection tasks skip null results.
        if ( timer == null )
        {
            return null;
        }
        else
        {
            final long startMicros = timer.a;
            // For example, timer.a() returning 1000 with the field timer.a at 500 gives 1500.
            final long timestampMicros = timer.a() + startMicros;
            final r_2.a_2 builder = gi.b_2.A();
            builder.m();
            gi.b_2.y( (gi.b_2) builder.b, timestampMicros );
            final k_2 storageUnit = k_2.BYTES;
            final Runtime runtime = this.runtime;
            // Used heap memory, converted from bytes to kilobytes
            final int usedKilobytes = n_2.b( storageUnit.toKilobytes( runtime.totalMemory() - runtime.freeMemory() ) );
            builder.m();
            gi.b_2.z( (gi.b_2) builder.b, usedKilobytes );
            final r_2 reading = builder.k();
            return (gi.b_2) reading;
        }
    }

    /**
     * Synchronized so that concurrent calls cannot both replace collectionFuture.
     */
    public final synchronized void startCollecting( final long rateMs, final l timer )
    {
        this.collectionRateMs = rateMs;
        if ( this.collectionFuture != null )
        {
            // cancel(false) lets a run already in progress finish instead of interrupting it.
            this.collectionFuture.cancel( false );
        }

        try
        {
            // An initial delay of 0 takes the first sample at once; for example, a rate of 100
            // samples at 0, 100 and 200 ms. A non-positive rate makes scheduleAtFixedRate throw
            // IllegalArgumentException, which is not caught here.
            this.collectionFuture = this.executor.scheduleAtFixedRate(
                    new MemoryCollectionTask( this, timer ), 0L, this.collectionRateMs, TimeUnit.MILLISECONDS );
        }
        catch ( final RejectedExecutionException e )
        {
            // A rejection is only logged; collectionFuture keeps its previous value.
            final zh.a_2 log = logger;
            final String prefix = "Unable to start collecting Memory Metrics: ";
            final String detail = e.getMessage();
            final String message = prefix + detail;
            log.f( message );
        }

    }

    static
    {
        logger = zh.a_2.d();
    }
}
