/*
 * Singleton giving access to one shared WeakHashMap whose keys are held weakly.
 */
package app.core;

import java.util.WeakHashMap;

public final class WeakCacheHolder {
    public static final WeakCacheHolder INSTANCE = new WeakCacheHolder();
    public static final WeakHashMap cache = new WeakHashMap();
}
