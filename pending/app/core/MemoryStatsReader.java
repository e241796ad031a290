/*
 * Captures a one-time snapshot of system memory through ActivityManager when constructed, keeping
 * the process Runtime alongside it.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryStatsReader {
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final Runtime runtime;

    static {
        PlatformChecks.ensureInitialized();
    }

    public MemoryStatsReader(Context context) {
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // Fills memoryInfo once; this class does not refresh the snapshot afterwards.
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }
}
