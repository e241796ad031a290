/*
 * Lazily holds app-wide SharedPreferences and offers write helpers that apply each value
 * asynchronously. getInstance creates one shared object with a single-thread executor, and
 * initPreferences only queues a TaskRunnable2 on that executor. Each put method tries
 * initialization when preferences is null and skips the write if the field is still null right
 * after, so a write is dropped whenever the field has not been assigned yet.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PreferenceCache {
    public static PreferenceCache instance;
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final ExecutorService executor;
    /**
     * volatile, so an assignment made on one thread is seen by put calls on other threads.
     */
    public volatile SharedPreferences preferences;

    public PreferenceCache(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Probes DefaultApp.getInstance once and returns null if it throws IllegalStateException;
     * otherwise it returns the application context after checkNotDeleted.
     */
    public static Context getAppContext() {
        try {
            DefaultApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        DefaultApp app = DefaultApp.getInstance();
        app.checkNotDeleted();
        return app.applicationContext;
    }

    public static synchronized PreferenceCache getInstance() {
        PreferenceCache preferenceCache;
        synchronized (PreferenceCache.class) {
            if (instance == null) {
                instance = new PreferenceCache(Executors.newSingleThreadExecutor());
            }
            preferenceCache = instance;
        }
        return preferenceCache;
    }

    public final synchronized void initPreferences(Context context) {
        // A null context, such as one from getAppContext when no app exists, queues nothing.
        if (this.preferences == null && context != null) {
            this.executor.execute(new TaskRunnable2(11, this, context));
        }
    }

    public final void putBoolean2(String str, boolean z) {
        if (this.preferences == null) {
            initPreferences(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        this.preferences.edit().putBoolean(str, z).apply();
    }

    public final void putDouble(String str, double d) {
        if (this.preferences == null) {
            initPreferences(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        // Doubles are stored as their raw IEEE bits in a long, so 1.0 is saved as
        // 4607182418800017408, and reading one back needs Double.longBitsToDouble.
        this.preferences.edit().putLong(str, Double.doubleToRawLongBits(d)).apply();
    }

    public final void putLong2(long j, String str) {
        if (this.preferences == null) {
            initPreferences(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        this.preferences.edit().putLong(str, j).apply();
    }

    public final void putString2(String str, String str2) {
        if (this.preferences == null) {
            initPreferences(getAppContext());
            if (this.preferences == null) {
                return;
            }
        }
        // A null value removes the key instead of storing anything.
        if (str2 == null) {
            this.preferences.edit().remove(str).apply();
        } else {
            this.preferences.edit().putString(str, str2).apply();
        }
    }
}
