/*
 * Passes its constructor argument unchanged to MeasurementAdapterBase and adds no members.
 */
package app.core;

public final class MeasurementEventAdapter extends MeasurementAdapterBase {
    public MeasurementEventAdapter(com.google.android.gms.internal.measurement.f0 measurement) {
        super(measurement);
    }
}
