/*
 * Provides one shared LockingCacheHolder through INSTANCE, created at class load; it adds no
 * instance state or methods to Dependencies.
 */
package app.core;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockingCacheHolder extends Dependencies {
    public static final LockingCacheHolder INSTANCE = new LockingCacheHolder();

    static {
        new ReentrantReadWriteLock();
        new WeakHashMap();
    }
}
