/*
 * Wraps a measurement event by handing it unchanged to MeasurementAdapterBase.
 */
package app.core;

public final class AnalyticsEventWrapper
  extends MeasurementAdapterBase
{
  public AnalyticsEventWrapper(
    com.google.android.gms.internal.measurement.f0 event)
  {
    super(event);
  }
}
