/*
 * Supplier whose get() returns the result of GaugeManager.b() as an Object.
 */
package gauges;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeManagerMemorySupplier implements lh.b_2
{

    @Override
    public final Object get()
    {
        return GaugeManager.b();
    }
}
