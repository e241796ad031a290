/*
 * A LocationEventBus that is also a scope and exposes its source bus.
 */
package app.core;

public interface CombinedSource extends CoroutineScope2, LocationEventBus {
    LocationEventBus getSource();

}
