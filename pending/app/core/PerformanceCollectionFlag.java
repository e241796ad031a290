/*
 * Lazily creates one shared instance under the class lock, so concurrent first calls get the same
 * object. It gives its ConfigFlag base the key isEnabled and the setting name
 * firebase_performance_collection_enabled.
 */
package app.core;

public final class PerformanceCollectionFlag extends ConfigFlag {
    public static PerformanceCollectionFlag instance;

    public static synchronized PerformanceCollectionFlag getInstance() {
        if (instance == null) {
            instance = new PerformanceCollectionFlag();
        }
        return instance;
    }

    @Override
    public final String getEnabledKey() {
        return "isEnabled";
    }

    @Override
    public final String getEnabledSettingName() {
        return "firebase_performance_collection_enabled";
    }
}
