/*
 * Declares one static boolean flag keyed "measurement.fix_health_monitor_stack_trace", built from
 * FlagUris.defaultUri() with true as its value argument.
 */
package app.core;

public final class HealthMonitorFlags implements FlagSource {
    public static final BooleanFlag fixHealthMonitorStackTrace = new FlagConfig(FlagUris.defaultUri(), true, true).booleanFlag("measurement.fix_health_monitor_stack_trace", true);
}
