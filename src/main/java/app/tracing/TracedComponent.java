/*
 * Wraps a component's factory so each object it creates is built inside an Android trace section
 * named sectionName. b runs delegate.f and ends the section in finally, so the section closes even
 * when that factory throws.
 */
package app.tracing;

import android.os.Trace;

import lg.e_2;
import lg.z_2;

public final class TracedComponent implements e_2 {
    public final String sectionName;
    public final lg.b_2 delegate;

    public TracedComponent(String sectionName, lg.b_2 component) {
        this.sectionName = sectionName;
        this.delegate = component;
    }

    @Override
    public final Object b(z_2 container) {
        String sectionName = this.sectionName;
        lg.b_2 delegate = this.delegate;
        try {
            Trace.beginSection(sectionName);
            return delegate.f.b(container);
        } finally {
            Trace.endSection();
        }
    }
}
