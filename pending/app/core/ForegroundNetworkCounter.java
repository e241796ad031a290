/*
 * ConfigFlag subclass whose counter key is a fixed string; instance is a static slot not assigned
 * here.
 */
package app.core;

public final class ForegroundNetworkCounter extends ConfigFlag {
    public static ForegroundNetworkCounter instance;

    @Override
    public final String getCounterKey() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
