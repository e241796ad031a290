/*
 * Supplies the two fixed keys, a local cache key and a remote key, that identify the fragment
 * sampling percentage setting.
 */
package app.core;

public final class FragmentSamplingRateConfig extends ConfigFlag {
    public static FragmentSamplingRateConfig instance;

    @Override
    public final String getCacheKey() {
        return "com.google.firebase.perf.FragmentSamplingRate";
    }

    @Override
    public final String getRemoteKey() {
        return "fragment_sampling_percentage";
    }
}
