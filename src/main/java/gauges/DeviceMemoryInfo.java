/*
 * Captures the process Runtime and the system ActivityManager, and fills a MemoryInfo once in the
 * constructor. memoryInfo is therefore a snapshot from construction time and is not refreshed
 * here.
 */
package gauges;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceMemoryInfo
{
    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    static
    {
        zh.a_2.d();
    }

    public DeviceMemoryInfo(final Context context )
    {
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.activityManager.getMemoryInfo( this.memoryInfo );
    }


}
