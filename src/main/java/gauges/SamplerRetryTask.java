/*
 * Runnable that asks sampler for one sample through b with the stored timer and adds the result to
 * sampler.a only when it is non-null.
 */
package gauges;

import com.google.firebase.perf.util.l;

import gauges.c_2;
import gi.e_2;

public final class SamplerRetryTask implements Runnable
{

    public final c_2 sampler;
    public final l timer;

    public SamplerRetryTask(final c_2 sampler, final l timer )
    {
        this.sampler = sampler;
        this.timer = timer;
    }

    @Override
    public final void run()
    {
        final l timer = this.timer;
        final c_2 sampler = this.sampler;
        final e_2 sample = sampler.b( timer );
        if ( sample != null )
        {
            sampler.a.add( sample );
        }
    }
}
