/*
 * Returns mg.z_2.INSTANCE from b after first reading ExecutorsRegistrar.a. The companion helper
 * appends reference.b(clazz) to a caller-owned builder.
 */
package app.concurrent

import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.f0_2
import lg.s_2

class ExecutorsComponentRegistrar : lg.e_2 {
    override fun b(container: lg.z_2): Any {
        // Reading the field initialises ExecutorsRegistrar before the instance is handed out.
        val lazyExecutor: s_2<ScheduledExecutorService> = ExecutorsRegistrar.a
        return mg.z_2.INSTANCE
    }

    companion object {
        @JvmStatic
        fun appendClassName(reference: f0_2, clazz: Class<*>, builder: StringBuilder)
                : String {
            // The returned string includes whatever the builder held before, not just the appended
            // part.
            builder.append(reference.b(clazz))
            return builder.toString()
        }
    }
}
