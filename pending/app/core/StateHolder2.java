/*
 * Base class that gives each instance its own new StateStore.
 */
package app.core;

public class StateHolder2 {
    public final StateStore store = new StateStore();
}
