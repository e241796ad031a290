/*
 * Wraps a MeasurementEventListener for the zzch base: j forwards each event's time, bundle, source
 * and name unchanged, and B returns the listener's identity hash, so delegates around one listener
 * report equal values.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzch;

public final class ListenerDelegate extends zzch {
    public final MeasurementEventListener listener;

    public ListenerDelegate(EventSource eventSource) {
        this.listener = eventSource;
    }

    @Override
    public final int B() {
        return System.identityHashCode(this.listener);
    }

    @Override
    public final void j(long time, Bundle bundle, String source, String name) {
        this.listener.onEvent(time, bundle, source, name);
    }
}
